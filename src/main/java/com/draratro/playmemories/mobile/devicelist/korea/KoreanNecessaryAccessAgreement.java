/*
 * A KoreanAccessAgreement subclass that declares no members of its own.
 */
package com.draratro.playmemories.mobile.devicelist.korea;

public final class KoreanNecessaryAccessAgreement extends KoreanAccessAgreement {
}
