package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import extensions.findNavigator

class OnPhoneFieldDone(
    private val fragment: SignInFragment
) : () -> Unit {

    /**
     * Acts on the phone field first, then navigates back one step.
     */
    override fun invoke() {
        com.google.gson.internal.b_2.n0(fragment.binding.phoneNumberField)
        fragment.findNavigator().navigateBack()
    }

}
