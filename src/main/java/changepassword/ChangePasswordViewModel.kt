package changepassword

import account.usecase.ChangePasswordUseCase
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.exception.Failure

internal class ChangePasswordViewModel(
    val changePasswordUseCase: ChangePasswordUseCase,
    val changePasswordUiMapper: ChangePasswordErrorMapper
) : BaseViewModel() {

    /**
     * Fired once after a successful change. It carries no value, so observers receive null.
     */
    val changePasswordEvent = SingleLiveEvent<Unit>()

    /**
     * Changes the signed-in user's password from [oldPassword] to [newPassword]. The password
     * service answers false rather than failing when the old password is wrong, so a false answer
     * is reported as WrongPassword.
     */
    fun validateForm(newPassword: String, oldPassword: String) {
        loadingState.onUpdate(true)
        changePasswordUseCase(viewModelScope, ChangePasswordUseCase.Param(oldPassword, newPassword)) { result ->
            ChangePasswordResultHandler(this)(result.mapCatching { changed ->
                if (!changed) throw Failure.AuthException.WrongPassword
                changed
            })
        }
    }

}
