/*
 * Lists supported locales, each holding a language_COUNTRY key that toString returns.
 */
package com.draratro.playmemories.mobile.common.locale;

public enum EnumLocale
{
    locale_NL("nl_NL"),
    locale_EN("en_US"),
    locale_ES("es_ES"),
    locale_FR("fr_FR"),
    locale_DE("de_DE"),
    locale_IT("it_IT"),
    locale_JA("ja_JP"),
    locale_KO("ko_KR"),
    locale_PT("pt_BR"),
    locale_RU("ru_RU"),
    locale_SV("sv_SE"),
    locale_PL("pl_PL"),
    locale_ZH("en_US");

    /**
     * The key string given to the constant, returned unchanged by toString.
     */
    public final String mKey;

    private EnumLocale(final String key)
    {
        mKey = key;
    }

    @Override
    public final String toString()
    {
        return mKey;
    }
}
