/*
 * Sends the fragment's navigator to the main screen; the Unit? argument is ignored.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment

class OnContinueClick(
    private val fragment: SignInFragment
) : (Unit?) -> Unit {

    override fun invoke(state: Unit?) = with(fragment) {
        navigator.navigateToMain()
    }

}
