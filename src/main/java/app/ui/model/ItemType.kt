package app.ui.model

/**
 * Marks an Int as a list item's view type, the value that DiffableItem.type gives the adapter.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ItemType
