/*
 * Lists the selectable app languages, each with a numeric id, a language code, and string and
 * drawable resources for its name and flag. The ids are what PreferencesManager stores and maps
 * back by hand.
 */
package com.calvobex.wtupdated.locale;

import com.calvobex.wtupdated.R;

import java.util.Locale;

public enum Language {
    /**
     * DEFAULT's code is read from the device locale once, when the enum is first loaded, so a
     * later change of default locale is not reflected.
     */
    DEFAULT(0, Locale.getDefault().getLanguage(), R.string.language_default, R.drawable.empty),
    EN(1, "en", R.string.language_en, R.drawable.ic_uk_flag),
    RU(2, "ru", R.string.language_ru, R.drawable.ic_ru_flag),
    UA(3, "uk", R.string.language_uk, R.drawable.ic_ua_flag),
    DE(4, "de", R.string.language_de, R.drawable.ic_ge_flag),
    NL(5, "nl", R.string.language_nl, R.drawable.ic_ne_flag),
    PT(6, "pt", R.string.language_pt, R.drawable.pt_flag),
    ES(7, "es", R.string.language_es, R.drawable.ic_es_flag);

    public final int id;
    public final String code;
    public final int flagResId;
    public final int nameResId;

    Language(int id, String code, int nameResId, int flagResId) {
        this.id = id;
        this.code = code;
        this.nameResId = nameResId;
        this.flagResId = flagResId;
    }
}
