/*
 * Checks that resources built by aapt reach the code under Robolectric. One test reads an integer
 * through R. The other resolves lists of literal ids and checks that each one resolves to a string
 * or drawable with usable content.
 */
package com.draratro.playmemories.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources, made by aapt, reach the code through R under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(4, context.getResources().getInteger(R.integer.image_grid_view_column_num));
    }

    /** Every resource id the code writes as a number is loaded as the kind the code asks for. */
    @Test
    public void numericIdsInTheCodeResolveToTheirKind() {
        // These ids are plain literals, so the compiler cannot check them; a resource build that
        // assigns them differently shows up only as a failed kind check here.
        int[] strings = {2131100002, 2131100123, 2131165506, 2131165514, 2131165617, 2131165628, 2131165779,
                2131165861, 2131165875, 2131165885};
        int[] drawables = {2131165898, 2131165900, 2131165922, 2131165953, 2131165954, 2131165955, 2131165984,
                2131166033, 2131166127, 2131166128, 2131166129};
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // A string must also be non-empty and a drawable must load, so an id of the right kind
        // with broken content still fails.
        for (int id : strings) {
            assertEquals("string", kindOf(res, id));
            assertFalse(res.getString(id).isEmpty());
        }
        for (int id : drawables) {
            assertEquals("drawable", kindOf(res, id));
            assertNotNull(res.getDrawable(id, null));
        }
    }

    private static String kindOf(Resources res, int id) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so the type name comes from the
        // resourceId finally reached rather than from the id passed in.
        res.getValue(id, value, true);
        return res.getResourceTypeName(value.resourceId);
    }
}
