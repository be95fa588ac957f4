package util

/** The key of the cart item a customisation updates: its cart item id (empty when there is none). */
fun cartItemKeyOf(cartItemId: String?): String = cartItemId.orEmpty()
