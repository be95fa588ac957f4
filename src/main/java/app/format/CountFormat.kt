package app.format

import java.text.NumberFormat

/** The count written with the digits and grouping of the device's language. */
val Int.display: String
    get() = NumberFormat.getIntegerInstance().format(this)
