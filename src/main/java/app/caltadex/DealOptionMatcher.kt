/*
 * Matches any DealOptionUi whose id equals the held option's id.
 */
package app.caltadex

import app.ui.model.DealOptionUi

class DealOptionMatcher(
    private val dealOption: DealOptionUi
) : (DealOptionUi) -> Boolean {
    override fun invoke(it: DealOptionUi) = it.id == dealOption.id
}
