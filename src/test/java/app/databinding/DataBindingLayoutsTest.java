/*
 * Iterates over DataBinderMapperImpl.layoutIdMap and inflates each layout through DataBindingUtil.
 * For each it checks that a binding is produced, that it is registered on its root view, and that
 * every instance View field is set. Each failure message starts with the layout's resource name.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the app's mapper knows inflates into its binding, with each view field found. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsWithItsViews() throws Exception {
        // Wraps the app in a MaterialComponents theme, because Material widgets in the layouts
        // refuse to inflate under a theme that is not Material.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        SparseIntArray layouts = DataBinderMapperImpl.layoutIdMap;
        // Pins the mapped layout count at 28, so adding or removing a data-bound layout fails here
        // until the number is changed.
        assertEquals(28, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            // Inflated with no parent and not attached, so each root stands alone.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // Getting back the same instance from the root shows the binding was tagged onto its
            // root view.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks up from the generated class to, but not including, ViewDataBinding. This
            // checks view fields declared both on the binding base class and on its
            // implementation. Static fields are skipped because they are not per-inflation views.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(name + " " + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
