package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import extensions.findNavigator

class OnSignInCancel(
    private val fragment: SignInFragment
) : (Unit) -> Unit {

    /**
     * Goes back one step through findNavigator(), not through fragment.navigator.
     */
    override fun invoke(state: Unit) {
        fragment.findNavigator().navigateBack()
    }

}
