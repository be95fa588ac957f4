package signup

import com.talnenor.universal.presentation.model.UserAccount

import app.ui.model.MessageUi
import app.ui.model.SignUpUi

interface SignUpUiMapper {
    /**
     * The account may be null and isNewUser may be null; the callbacks run when the terms or the
     * privacy link in the agreement text is tapped.
     */
    fun mapSignUpState(
        currentAccount: UserAccount?,
        isNewUser: Boolean?,
        termClick: () -> Unit,
        privacyClick: () -> Unit
    ): SignUpUi

    /**
     * Maps any sign-up failure to a user-facing message.
     */
    fun mapError(throwable: Throwable): MessageUi
}
