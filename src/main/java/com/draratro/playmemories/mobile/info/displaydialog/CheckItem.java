/*
 * One test inside a display-dialog condition, made of a category, a comparison type and a string
 * value. isAppNameIncludedIn checks that value against the names of the installed apps.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class CheckItem
  implements Serializable
{
  public EnumCategory mCategory;
  public String mValue;
  public EnumType mType;

  /**
   * Starts with Unknown values and an empty string, so toString and comparisons never meet null
   * fields.
   */
  public CheckItem()
  {
    mCategory = EnumCategory.Unknown;
    mValue = "";
    mType = EnumType.Unknown;
    StringsKt__AppendableKt.trace$1();
  }

  public final boolean isAppNameIncludedIn(ArrayList<InstalledPlayMemoriesCameraApps> installedApps)
  {
    StringsKt__AppendableKt.trace$1();

    // Returns true on an exact, case-sensitive name match. An empty list gives false.
    // installedApps must be non-null.
    for (InstalledPlayMemoriesCameraApps app : installedApps)
    {
      if (app.getAppName().equals(mValue))
        return true;
    }
    return false;
  }

  public final String toString()
  {
    return mCategory + " " + mType + " " + mValue;
  }

  // Leaves all fields unset
  public CheckItem(int unused)
  {
  }
}
