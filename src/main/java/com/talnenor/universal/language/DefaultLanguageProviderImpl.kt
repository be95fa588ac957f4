/*
 * Supplies a fixed two-entry language list; the default has the same language and country as the
 * second entry but a different display name.
 */
package com.talnenor.universal.language

import java.util.Locale

class DefaultLanguageProviderImpl : LanguageProvider {

    override fun getLanguages(): List<Language> {
        return listOf(
            Language("GB", Locale.UK.language, Locale.UK.country),
            Language("India(EN)", "en", "IN")
        )
    }

    override fun getDefault(): Language {
        return Language("India", "en", "IN")

    }


}
