/*
 * Groups the check items of one condition, which DisplayDialog.canFire tests as a unit.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class Condition
  implements Serializable
{
  public final ArrayList mCheckItems = new ArrayList();

  public final String toString()
  {
    return mCheckItems.toString();
  }
}
