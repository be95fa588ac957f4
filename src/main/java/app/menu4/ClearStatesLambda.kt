/*
 * Ignores its Boolean argument and resets the shared cartRefreshEvents and cartErrorEvents by
 * setting both to null.
 */
package app.menu4

import kotlin.jvm.internal.Lambda

internal class ClearStatesLambda(private val fragment: MenuPageFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(orEmpty: Boolean) {
            fragment.sharedViewModel.cartRefreshEvents.value = null
            fragment.sharedViewModel.cartErrorEvents.value = null
    }
}
