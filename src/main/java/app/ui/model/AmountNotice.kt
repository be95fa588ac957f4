/*
 * Same shape as AmountMessage, but a separate UiModel type.
 */
package app.ui.model

class AmountNotice(val message: CharSequence, val amount: String) : UiModel
