/*
 * Shows or hides the save button's loading indicator, and does nothing when the button's state is
 * not a LoadingViewState.
 */
package app.profile

import app.viewstate.LoadingViewState
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class SetLoadingState(private val fragment: EditProfileFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        val state = fragment.binding.saveButton.state
        if (state is LoadingViewState) {
            state.showLoading(isLoading)
        }
    }
}
