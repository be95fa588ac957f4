/*
 * Sealed base that gives every picker entry its display text.
 */
package timepicker

sealed interface PickerItem {

    val text: CharSequence
}
