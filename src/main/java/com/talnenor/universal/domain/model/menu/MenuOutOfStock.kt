/*
 * Records, per hut id, a nullable list of excluded categories whose ids are nullable.
 */
package com.talnenor.universal.domain.model.menu

data class MenuOutOfStock(
    val hutId: String,
    val excludedCategories: List<ExcludedCategory>?
) {
        data class ExcludedCategory(val id: String?)
}
