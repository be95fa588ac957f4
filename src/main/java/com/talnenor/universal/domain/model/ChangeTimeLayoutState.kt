package com.talnenor.universal.domain.model

/**
 * Where the cart shows the order-time change button: as usual, not at all, or moved to the bottom
 * of the cart.
 */
sealed class ChangeTimeLayoutState {
    object Normal : ChangeTimeLayoutState()
    object RemoveChangeButtonInNormal : ChangeTimeLayoutState()
    object MoveChangeButtonInBottom : ChangeTimeLayoutState()
}
