/*
 * Holds login and password-reset state and exposes one-shot events for the screen. resetPassword
 * starts a chain on viewModelScope in which each result handler starts the next step: reset, then
 * sign-in, then loading the user. The loading state stays on until a step fails or the chain ends.
 * handleBack picks which back event to fire.
 */
package login

import account.usecase.ForgotPasswordUseCase
import account.usecase.LoginUseCase
import account.usecase.ResetPasswordUseCase
import account.usecase.UpdateUserUseCase
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class LoginViewModel(
    val resetPasswordUserUseCase: ResetPasswordUseCase,
    val sendOtpToResetPasswordUserUseCase: ForgotPasswordUseCase,
    val passwordSignInUserUseCase: LoginUseCase,
    val getUserUseCase: UpdateUserUseCase,
    val resetPasswordUiMapper: LoginErrorMapper
) : BaseViewModel() {

    val accountExists = SingleLiveEvent<Boolean>()

    val backEvent = SingleLiveEvent<Unit>()
    val cartBackEvent = SingleLiveEvent<Unit>()
    val userAccountEvent = SingleLiveEvent<UserAccount?>()

    /**
     * Must be set before resetPassword for the sign-in step to run; when it is null, the chain
     * stops after the reset with loading cleared.
     */
    var email: UserAccount.Email? = null
    var loginBackState: LoginBackState? = null

    /**
     * When logged in, CartState fires cartBackEvent and any other state, null included, fires
     * backEvent; when not logged in, userAccountEvent carries email, which may be null.
     */
    fun handleBack(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            when (loginBackState) {
                is LoginBackState.CartState -> {
                    cartBackEvent.onUpdate(null)
                }

                else -> {
                    backEvent.onUpdate(null)
                }
            }
        } else {
            userAccountEvent.onUpdate(email)
        }
    }

    /**
     * Sets [password] with the reset [code] the user was sent; on success ResetPasswordResultHandler
     * signs in with the stored email and the new password.
     */
    fun resetPassword(code: String, password: String) {
        loadingState.onUpdate(true)
        resetPasswordUserUseCase(
            viewModelScope,
            ResetPasswordUseCase.Param(newPassword = password, confirmationCode = code),
            ResetPasswordResultHandler(this, password)
        )
    }

    /** The reset's success dialog closed: [accountExists] is what loading the user found. */
    fun onSuccessDialogClosed(accountExists: Boolean) = handleBack(accountExists)

}
