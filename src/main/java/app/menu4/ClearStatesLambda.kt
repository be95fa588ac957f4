package app.menu4

import kotlin.jvm.internal.Lambda

internal class ClearStatesLambda(private val fragment: MenuPageFragment) : Lambda(1), Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored, and both pending shared events are always cleared.
     */
    override fun invoke(orEmpty: Boolean) {
            fragment.sharedViewModel.pendingEvent.value = null
            fragment.sharedViewModel.pendingResultEvent.value = null
    }
}
