/*
 * Holds the dialog's alternative filters, read by DisplayDialog.canFire; toString prints them.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterList
  implements Serializable
{
  public final ArrayList mFilters = new ArrayList();

  public final String toString()
  {
    return mFilters.toString();
  }
}
