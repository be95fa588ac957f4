/*
 * When invoked, sets the main view model's loading flag to true; HideLoadingAction clears it.
 */
package app.navigation2

import com.talnenor.universal.feature.main.MainActivity

internal class ShowLoadingAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.loading.value = true
    }
}
