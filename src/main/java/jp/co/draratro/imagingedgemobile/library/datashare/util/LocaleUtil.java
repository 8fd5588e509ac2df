/*
 * A final class with no fields or methods.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.util;

public final class LocaleUtil {
}
