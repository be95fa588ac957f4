/*
 * Abstracts string resource lookup, formatting and plural formatting by resource id, so callers
 * need no Context.
 */
package app.support

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes resId: Int): String
    fun format(@StringRes resId: Int, vararg args: Any?): String
    fun formatPlural(@PluralsRes resId: Int, quantity: Int, vararg args: Any?): String
}
