/*
 * Extension helpers that compare Language values and convert between Language and Locale; Java
 * callers reach them through LanguageKt.
 */
@file:JvmName("LanguageKt")

package com.talnenor.universal.language

import java.util.Locale

/**
 * Ignores languageName and letter case, so "EN"/"gb" matches "en"/"GB".
 */
fun Language.isSame(with: Language) =
    with.language.equals(language, ignoreCase = true) && with.country.equals(
        country,
        ignoreCase = true
    )

fun Language.isDifferent(with: Language) =
    !isSame(with)

fun Locale.toLanguage(): Language {
    return Language("", language, country)
}

fun Language.toLocale(): Locale {
    return Locale(language, country)
}
