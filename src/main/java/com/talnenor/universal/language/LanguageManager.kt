/*
 * Singleton that delegates to the default provider and maps any Language onto one of the supported
 * entries.
 */
package com.talnenor.universal.language

object LanguageManager {

    private var languageProvider = DefaultLanguageProviderImpl()

    fun getLanguages() = languageProvider.getLanguages()

    fun getDefault() = languageProvider.getDefault()

    fun find(language: Language): Language = getLanguages().run {
        // Falls back to the last supported entry; last() throws NoSuchElementException if the list
        // is empty.
        firstOrNull { it.isSame(language) } ?: last()
    }
}
