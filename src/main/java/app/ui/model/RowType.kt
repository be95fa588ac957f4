package app.ui.model

/**
 * Marks an Int that holds a row's view type (1 home menu row, 2 hot deal row, ...).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class RowType
