/*
 * Implements StringProvider over a Context's resources: plain lookup, format arguments spread into
 * getString, and getQuantityString, where quantity picks the plural form and args fill it.
 */
package app.support

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class ResourceStringProvider(private val context: Context) : StringProvider {

    override fun getString(@StringRes resId: Int): String =
        context.resources.getString(resId)

    override fun format(@StringRes resId: Int, vararg args: Any?): String =
        context.resources.getString(resId, *args)

    override fun formatPlural(@PluralsRes resId: Int, quantity: Int, vararg args: Any?): String =
        context.resources.getQuantityString(resId, quantity, *args)
}
