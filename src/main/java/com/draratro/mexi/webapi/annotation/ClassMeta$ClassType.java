/*
 * Lists the seven kinds of class that a ClassMeta annotation can tag, ranging from API styles to
 * data and document types.
 */
package com.draratro.mexi.webapi.annotation;

public enum ClassMeta$ClassType
{
  STANDARD_API, LONG_POLLING_API, NOTIFICATION_ENABLER_API, CALLBACK, NOTIFICATION_HANDLER, DATA, DOCUMENT_META;

  private ClassMeta$ClassType()
  {
  }
}
