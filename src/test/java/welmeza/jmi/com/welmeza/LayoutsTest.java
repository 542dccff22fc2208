/*
 * Inflates every layout resource in the generated R.layout class into a throwaway FrameLayout
 * under Robolectric, failing with the field's name when inflation returns null.
 */
package welmeza.jmi.com.welmeza;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(AppHost.app());
        // Reading R.layout's public fields by reflection covers each layout, so a newly added
        // layout is tested without editing this class.
        for (Field layout : R.layout.class.getFields()) {
            assertNotNull(layout.getName(), inflater.inflate(layout.getInt(null), new FrameLayout(AppHost.app()), true));
        }
    }
}
