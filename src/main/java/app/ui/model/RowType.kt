package app.ui.model

/**
 * The type numbers of the list rows (RowItem's type).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class RowType
