package formatting

import java.text.NumberFormat

/**
 * A count of items written in the user's locale, e.g. 1,200 or 1.200.
 */
fun formatQuantity(quantity: Int): String = NumberFormat.getIntegerInstance().format(quantity)
