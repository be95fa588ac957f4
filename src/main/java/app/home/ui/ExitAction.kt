/*
 * Records "exit" as the order-details change when the confirm-change dialog is dismissed.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ExitAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.screenTracker.trackOrderDetailsChange("exit")
    }
}
