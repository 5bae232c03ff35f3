/*
 * Runs under Robolectric and uses reflection over the generated id classes of two packages to
 * check every raw and drawable id. For each id it confirms that the resource type and entry name
 * match the field, that the resource actually loads, and that the application icon is the icon
 * drawable.
 */
package sybevan.pixelfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Each public field must be a static int id. Its name doubles as the failure message, and the
     * resolved entry name must equal it exactly.
     */
    private void checkNames(Class<?> ids, String type) throws Exception {
        for (Field field : ids.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), type, res.getResourceTypeName(id));
            assertEquals(field.getName(), res.getResourceEntryName(id));
        }
    }

    @Test
    public void rawIdsOpenTheirFiles() throws Exception {
        for (Class<?> ids : new Class<?>[] {R.raw.class, sybevan.robrain.R.raw.class}) {
            checkNames(ids, "raw");
            for (Field field : ids.getFields()) {
                // Try-with-resources closes each stream before the next field is opened.
                try (InputStream in = res.openRawResource(field.getInt(null))) {
                    assertNotNull(in);
                }
            }
        }
    }

    @Test
    public void drawableIdsLoadTheirImages() throws Exception {
        for (Class<?> ids : new Class<?>[] {R.drawable.class, sybevan.robrain.R.drawable.class}) {
            checkNames(ids, "drawable");
            for (Field field : ids.getFields()) {
                // A null theme loads the drawable without theme attributes.
                assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
            }
        }
    }

    @Test
    public void applicationIconIsTheIconDrawable() {
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        // Both packages' icon fields must hold the same id as the application's icon.
        assertEquals(sybevan.robrain.R.drawable.icon, app.getApplicationInfo().icon);
    }
}
