/*
 * Flags for five sign-in options, plus a phone prefix that may be null.
 */
package app.ui.model

data class SignInUi(
    val isEnableGoogleSignIn: Boolean,
    val isEnableFacebookSignIn: Boolean,
    val isEnableAppleSignIn: Boolean,
    val isEnableLoginWithOtp: Boolean,
    val isEnableLoginWithPassWord: Boolean,
    val phonePrefix: String?
)
