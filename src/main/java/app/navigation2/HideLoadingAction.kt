/*
 * When invoked, sets the main view model's loading flag to false, undoing ShowLoadingAction.
 */
package app.navigation2

import com.talnenor.universal.feature.main.MainActivity

internal class HideLoadingAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.loading.value = false
    }
}
