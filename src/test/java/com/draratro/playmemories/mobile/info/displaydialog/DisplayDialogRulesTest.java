/*
 * Builds a DisplayDialog by hand: one filter holding one condition with two check items, an app
 * name that must be equal and an app version that must be lower. canFire takes a camera category,
 * model, firmware and the list of installed camera apps. The second test shows that versions
 * compare number by number at each dot, not as text: 1.9 is below 1.10 because 9 < 10.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A news dialog about a camera app fires only while the camera holds that app below the version the news names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayDialogRulesTest {
    /**
     * The check item's fields are set directly, with no parsing involved.
     */
    private static CheckItem item(EnumCategory category, EnumType type, String value) {
        CheckItem item = new CheckItem();
        item.mCategory = category;
        item.mType = type;
        item.mValue = value;
        return item;
    }

    private static ArrayList<InstalledPlayMemoriesCameraApps> apps(String name, String version) {
        // A mutable list holding one app with the given name and version.
        return new ArrayList<>(Arrays.asList(new InstalledPlayMemoriesCameraApps("1", name, version)));
    }

    @Test
    public void appBelowTheNamedVersionFiresOthersDoNot() {
        Condition condition = new Condition();
        condition.mCheckItems.add(item(EnumCategory.X_PlayMemoriesCameraApps_AppName, EnumType.Equal, "AppA"));
        condition.mCheckItems.add(item(EnumCategory.X_PlayMemoriesCameraApps_AppVersion, EnumType.LessThan, "2.1"));
        Filter filter = new Filter();
        filter.mConditions.add(condition);
        DisplayDialog dialog = new DisplayDialog();
        dialog.mFilterList = new FilterList();
        dialog.mFilterList.mFilters.add(filter);

        // 2.0 < 2.1 fires. 2.1 is equal, not less, so it does not. AppB fails the name check.
        // All-null input gives false rather than an exception.
        assertTrue(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppA", "2.0")));
        assertFalse(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppA", "2.1")));
        assertFalse(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppB", "1.0")));
        assertFalse(dialog.canFire(null, null, null, null));
    }

    @Test
    public void versionsCompareByTheirParts() {
        Condition condition = new Condition();
        condition.mCheckItems.add(item(EnumCategory.X_PlayMemoriesCameraApps_AppName, EnumType.Equal, "AppA"));
        condition.mCheckItems.add(item(EnumCategory.X_PlayMemoriesCameraApps_AppVersion, EnumType.LessThan, "1.10"));
        Filter filter = new Filter();
        filter.mConditions.add(condition);
        DisplayDialog dialog = new DisplayDialog();
        dialog.mFilterList = new FilterList();
        dialog.mFilterList.mFilters.add(filter);

        assertTrue(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppA", "1.9")));
        // Against 1.10 the second parts decide, 9 < 10, so the extra .2 does not matter.
        assertTrue(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppA", "1.9.2")));
        // 1.10.0 equals 1.10 part by part, with the missing part counted as nothing lower, so it
        // is not less.
        assertFalse(dialog.canFire("ILC", "CAM-1", "1.00", apps("AppA", "1.10.0")));
    }
}
