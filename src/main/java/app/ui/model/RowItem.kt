/*
 * Base class for list rows; the type is fixed when the row is built and subclasses cannot override
 * it.
 */
package app.ui.model

abstract class RowItem(@RowType final override val type: Int) : DiffableItem {
}
