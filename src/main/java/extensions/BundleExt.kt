package extensions

import android.os.Bundle
import android.os.Parcelable

/**
 * A screen's arguments holding one value under its class's simple name, e.g. "UpdateCartItemArg",
 * the key the screen reads it back with.
 */
fun argumentsOf(value: Parcelable): Bundle = Bundle().apply {
    putParcelable(value.javaClass.simpleName, value)
}
