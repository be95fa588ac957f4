/*
 * Shows an error dialog saying the product from a deep link was not found each time it is invoked,
 * whatever value the event carries.
 */
package app.menu4

import app.support.showErrorDialog
import com.talnenor.universal.R
import kotlin.jvm.internal.Lambda

internal class DeeplinkErrorLambda(private val fragment: MenuPageFragment) : Lambda<Unit>(1), Function1<Unit?, Unit> {
    override fun invoke(argh: Unit?) {
        fragment.showErrorDialog(
            message = fragment.getString(R.string.error_deeplink_not_found_product)
        )
    }
}
