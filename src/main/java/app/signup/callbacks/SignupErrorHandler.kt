/*
 * Reports a failed registration by posting an Info message with the register-error string through
 * viewModel.onSuccess, and ignores its argument.
 */
package app.signup.callbacks

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment
import signup.SignupViewModel

class SignupErrorHandler(
    private val viewModel: SignupViewModel,
    private val fragment: SignupFragment
) : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        viewModel.onSuccess(MessageUi.Info(fragment.getString(R.string.signup_error_register)))
    }
}
