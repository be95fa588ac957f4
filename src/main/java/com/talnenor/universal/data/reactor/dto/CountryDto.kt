/*
 * Holds a country's flag, name, code and a list of its languages.
 */
package com.talnenor.universal.data.reactor.dto

data class CountryDto(
    val flag: String,
    val name: String,
    val code: String,
    val languages: List<LanguageDto>
) {
    /**
     * Each language pairs its own name and code.
     */
    data class LanguageDto(
        val name: String,
        val code: String
    )
}
