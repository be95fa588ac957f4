/*
 * Default DiffableItem checks: same item by type, same content by hash code.
 */
package app.ui.model

interface Matchable : DiffableItem {

    fun hashMatches(new: DiffableItem): Boolean =
        hashCode() == new.hashCode()

    fun typeMatches(new: DiffableItem): Boolean =
        type == new.type

}
