/*
 * Configures a title toolbar for the signup fragment: back navigation goes through
 * OnBackPressedAction, and the title comes from the my-profile string resource.
 */
package app.signup.callbacks

import app.toolbar.TitleToolbarState
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment

internal class ProfileMenuConfigurator(
    private val fragment: SignupFragment
) : (TitleToolbarState) -> Unit {

    override fun invoke(build: TitleToolbarState) {
        with(build) {
            onNavigate = OnBackPressedAction(fragment)
            title = fragment.getString(R.string.text_account_my_profile)
        }
    }
}
