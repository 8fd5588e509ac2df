/*
 * Checks that a Mode entry, built from the dialog's static tables and put into mModes before
 * show(), turns into a button inside the layout slot it was given. It also checks that clicking
 * that button hands the clicked view to the listener passed in.
 */
package com.draratro.playmemories.mobile.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shoot mode switch dialog as the multi-camera controllers fill it: a press tells them the mode's button id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchModeDialogTest {
    @Test
    public void pressReportsTheModesButtonFromItsSlot() {
        // The dialog needs a real Activity context, and setup() takes the Robolectric activity
        // through create, start and resume before the dialog is built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchModeDialog dialog = new SwitchModeDialog(activity);
        // A lambda may only capture effectively final locals, so a one-slot array carries the
        // clicked view out of the listener.
        final View[] pressed = new View[1];
        EnumShootMode mode = EnumShootMode.movie;
        // The entry is put in mModes before show() and given mLayouts[1] as its slot; the asserts
        // below expect the movie button under exactly that layout.
        dialog.mModes.put(mode, dialog.new Mode(SwitchModeDialog.mLayouts[1], SwitchModeDialog.mButtons.get(mode),
                SwitchModeDialog.mDrawables.get(mode), SwitchModeDialog.mDrawableSelecteds.get(mode),
                SwitchModeDialog.mTexts.get(mode), v -> pressed[0] = v));
        dialog.show();

        View button = dialog.findViewById(R.id.switch_movie_btn);
        // The parent is compared by identity, so the button must sit directly in the slot's layout
        // view, not in a wrapper.
        assertSame(dialog.findViewById(SwitchModeDialog.mLayouts[1]), button.getParent());
        button.performClick();
        assertEquals(R.id.switch_movie_btn, pressed[0].getId());
    }
}
