package signup

import com.talnenor.universal.presentation.model.UserAccount

import app.ui.model.MessageUi
import app.ui.model.SignUpUi

interface SignUpUiMapper {
    /**
     * isCheckedAgreement may be null, and the callbacks let the mapper toggle the sign-up action.
     */
    fun mapSignUpState(
        userAccount: UserAccount,
        isCheckedAgreement: Boolean?,
        enableSignUpCallback: () -> Unit,
        disableSignUpCallback: () -> Unit
    ): SignUpUi

    /**
     * Maps any sign-up failure to a user-facing message.
     */
    fun mapError(throwable: Throwable): MessageUi
}
