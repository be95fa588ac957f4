/*
 * Forwards a query to the sheet's fetchSuggestions lambda, read at each call, and returns its
 * RuleSet unchanged.
 */
package delivery.searchzipcode.ui

import app.validation.RuleSet

internal class SearchZipcodeQueryMapper(private val sheet: LocalisationAddressSheet) : Function1<String, RuleSet<String>> {
    override fun invoke(query: String): RuleSet<String> = sheet.fetchSuggestions(query)
}
