/*
 * Groups the conditions of one filter; canFire accepts the filter only if every condition holds.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class Filter
  implements Serializable
{
  public final ArrayList mConditions = new ArrayList();

  public final String toString()
  {
    return this.mConditions.toString();
  }
}
