package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import androidx.navigation.fragment.findNavController

class OnSignInCancel(
    private val fragment: SignInFragment
) : (Unit?) -> Unit {

    /**
     * Goes back one step through findNavController(), not through fragment.navigator.
     */
    override fun invoke(state: Unit?) {
        fragment.findNavController().navigateUp()
    }

}
