package app.signinpassword

import android.view.View
import account.usecase.LoginUseCase
import androidx.lifecycle.viewModelScope
import app.login3.VerifyResultLambda
import com.talnenor.universal.databinding.FragmentSigninPasswordBinding
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment

/**
 * Sign-in button: the password field is validated first, and only a valid password is sent with
 * the account's identifier to the password sign-in use case. The result goes to
 * VerifyResultLambda, which stops loading and raises the screen's events.
 */
internal class SubmitSignInAction(
    private val binding: FragmentSigninPasswordBinding,
    private val fragment: SignInPasswordFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val passwordField = binding.edtPassword
        if (!passwordField.validate()) return
        val viewModel = fragment.signInViewModel
        viewModel.loadingState.value = true
        viewModel.passwordSignInUserUseCase.execute(
            viewModel.viewModelScope,
            LoginUseCase.Param(
                userName = viewModel.userAccount?.identifier.orEmpty(),
                password = passwordField.getString()
            ),
            VerifyResultLambda(viewModel)
        )
    }
}
