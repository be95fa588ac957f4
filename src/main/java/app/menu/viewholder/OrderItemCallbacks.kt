package app.menu.viewholder

import app.ui.model.ChoiceItem

/**
 * Holds two required ChoiceItem handlers; neither is invoked by this class.
 */
class OrderItemCallbacks(
    val primaryCallback: (ChoiceItem) -> Unit,
    val secondaryCallback: (ChoiceItem) -> Unit
)
