/*
 * Configures a TitleToolbarState so that its onNavigate runs OnPhoneFieldDone, which hides the
 * keyboard and goes back one step.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import app.toolbar.TitleToolbarState as NavigationOptions

class SetupNavigationAction(
    private val fragment: SignInFragment
) : (NavigationOptions) -> Unit {

    override fun invoke(receiver: NavigationOptions) = with(receiver) {
        onNavigate = OnPhoneFieldDone(fragment)
    }

}
