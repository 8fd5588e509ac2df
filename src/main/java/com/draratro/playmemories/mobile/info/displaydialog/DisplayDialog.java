/*
 * Describes a dialog with a title, description, score and filters, and decides whether it should
 * be shown for the apps installed on a camera. canFire walks from FilterList to Filter to
 * Condition to CheckItem. A condition with one item tests whether an app with a given name is
 * installed. A condition with several items pairs a name item with a version item and compares the
 * installed version against the required one. A condition counts as met only when one of these
 * branches sets it true.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class DisplayDialog
  implements Serializable
{
  public FilterList mFilterList;
  public int mScore;
  public String mTitle;
  public String mDescription;

  public final boolean canFire(String deviceCategory, String modelName, String firmwareVersion, ArrayList<InstalledPlayMemoriesCameraApps> installedApps)
  {
    StringsKt__AppendableKt.trace$1();

    ArrayList filters = mFilterList.mFilters;
    // Without filters the dialog always fires
    if (filters.isEmpty())
      return true;

    // Fires as soon as one filter has all of its conditions met
    for (Filter filter : (ArrayList<Filter>) filters)
    {
      StringsKt__AppendableKt.trace$1();
      ArrayList conditions = filter.mConditions;
      if (!AdbAssert.isFalse(conditions.isEmpty()))
        continue;

      boolean allMet = true;
      for (Condition condition : (ArrayList<Condition>) conditions)
      {
        // Starting at false means an empty item list, an unhandled category or type, or a missing
        // app leaves the condition unmet, which fails its filter.
        boolean met = false;
        ArrayList checkItems = condition.mCheckItems;
        if (AdbAssert.isFalse(checkItems.isEmpty()))
        {
          StringsKt__AppendableKt.trace$1();
          if (checkItems.size() == 1)
          {
            CheckItem checkItem = (CheckItem) checkItems.get(0);
            EnumType type = checkItem.mType;
            StringsKt__AppendableKt.trace$1();
            EnumCategory category = checkItem.mCategory;
            // Only the category whose ordinal is 1 is evaluated for a single item. Any other
            // category leaves the condition unmet.
            switch (category.ordinal())
            {
              case 1:
                if (AdbAssert.isNotNull(installedApps))
                {
                  // Type ordinal 2 requires an installed app named mValue, and ordinal 3 requires
                  // that no such app is installed.
                  switch (type.ordinal())
                  {
                    case 2:
                      met = checkItem.isAppNameIncludedIn(installedApps);
                      break;
                    case 3:
                      met = !checkItem.isAppNameIncludedIn(installedApps);
                      break;
                    default:
                      type.toString();
                      AdbAssert.shouldNeverReachHere();
                      break;
                  }
                }
                break;
              default:
                category.toString();
                AdbAssert.shouldNeverReachHere();
                break;
            }
          }
          else
          {
            StringsKt__AppendableKt.trace();
            // A condition with several items is evaluated only when it has both an app-name item
            // and an app-version item and the installed list is non-empty.
            HashSet<EnumCategory> categories = new HashSet<>();
            for (CheckItem checkItem : (ArrayList<CheckItem>) checkItems)
            {
              categories.add(checkItem.mCategory);
            }
            EnumCategory appNameCategory = EnumCategory.X_PlayMemoriesCameraApps_AppName;
            EnumCategory appVersionCategory = EnumCategory.X_PlayMemoriesCameraApps_AppVersion;
            if (AdbAssert.isTrue(categories.contains(appNameCategory) && categories.contains(appVersionCategory))
                && installedApps != null && !installedApps.isEmpty())
            {
              StringsKt__AppendableKt.trace();
              // If several items share a category, only the first of each is used.
              CheckItem nameItem = null;
              for (CheckItem checkItem : (ArrayList<CheckItem>) checkItems)
              {
                if (checkItem.mCategory == appNameCategory)
                {
                  nameItem = checkItem;
                  break;
                }
              }
              StringsKt__AppendableKt.trace();
              CheckItem versionItem = null;
              for (CheckItem checkItem : (ArrayList<CheckItem>) checkItems)
              {
                if (checkItem.mCategory == appVersionCategory)
                {
                  versionItem = checkItem;
                  break;
                }
              }

              if (AdbAssert.isNotNull(nameItem) && AdbAssert.isNotNull(versionItem))
              {
                EnumType nameType = nameItem.mType;
                // Only the Equal type on the name item is handled. Any other name type leaves the
                // condition unmet.
                boolean isEqual = nameType == EnumType.Equal;
                Objects.toString(nameType);
                if (AdbAssert.isTrue(isEqual))
                {
                  InstalledPlayMemoriesCameraApps installedApp = null;
                  // Takes the first installed app with exactly that name. If none is installed,
                  // the condition stays unmet.
                  for (InstalledPlayMemoriesCameraApps app : installedApps)
                  {
                    if (app.getAppName().equals(nameItem.mValue))
                    {
                      installedApp = app;
                      break;
                    }
                  }

                  // Versions compare part by part as whole numbers, a missing part counting as 0:
                  // "1.10" sorts above "1.9" and "2" equals "2.0". A non-numeric part that the
                  // comparison reaches throws NumberFormatException out of canFire.
                  if (installedApp != null)
                  {
                    // Compare the installed app version against the required one
                    String[] requiredParts = versionItem.mValue.split("\\.");
                    String[] installedParts = installedApp.getAppVersion().split("\\.");
                    int order = 0;
                    // The loop stops at the first part that differs. For example, required "1.10"
                    // and installed "1.9": part 0 compares 1 with 1, giving 0; part 1 compares 9
                    // with 10, giving -1. So order is -1, meaning the installed version is lower.
                    for (int i = 0; order == 0 && i < Math.max(requiredParts.length, installedParts.length); i++)
                    {
                      order = Integer.compare(i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0, i < requiredParts.length ? Integer.parseInt(requiredParts[i]) : 0);
                    }
                    EnumType versionType = versionItem.mType;
                    StringsKt__AppendableKt.trace$1();
                    // Type ordinal 1 is met when the installed version is below the required one,
                    // ordinal 2 when they are equal, and ordinal 3 when they differ.
                    switch (versionType.ordinal())
                    {
                      case 1:
                        met = order < 0;
                        break;
                      case 2:
                        met = order == 0;
                        break;
                      case 3:
                        met = order != 0;
                        break;
                      default:
                        versionType.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }
                  }
                }
              }
            }
          }
        }

        // The first unmet condition rejects this filter, and canFire moves on to the next filter.
        if (!met)
        {
          allMet = false;
          break;
        }
      }

      if (allMet)
        return true;
    }

    return false;
  }

  public final String toString()
  {
    // Produces text such as "[3] Title", with the score in brackets before the title.
    return "[" + mScore + "] " + mTitle;
  }
}
