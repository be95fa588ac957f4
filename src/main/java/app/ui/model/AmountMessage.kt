/*
 * Pairs message text with an amount string as one UI model.
 */
package app.ui.model

class AmountMessage(val message: CharSequence, val amount: String) : UiModel
