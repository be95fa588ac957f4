/*
 * A listener that ignores every item and is AddressResultAdapter's default click action.
 */
package app.delivery.location

import app.ui.model.Matchable

object NoOpLocationAction : (Matchable) -> Unit {
    override fun invoke(item: Matchable) = Unit
}
