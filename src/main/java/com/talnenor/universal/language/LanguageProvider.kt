/*
 * Contract for supplying the selectable languages and the default one.
 */
package com.talnenor.universal.language

interface LanguageProvider {

    fun getLanguages(): List<Language>

    fun getDefault(): Language

}
