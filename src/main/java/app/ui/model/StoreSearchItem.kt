/*
 * Wraps a store search address as a diffable list item of type 2, passing the item check to
 * typeMatches and the content check to hashMatches, both from Matchable.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.SearchStoreAddress

class StoreSearchItem(val searchStoreAddress: SearchStoreAddress): Matchable {
    override val type: Int = 2

    override fun isSameItem(other: DiffableItem): Boolean = typeMatches(other)

    override fun isSameContent(other: DiffableItem): Boolean = hashMatches(other)
}
