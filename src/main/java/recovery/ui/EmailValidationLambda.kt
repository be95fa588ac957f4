package recovery.ui

import com.talnenor.universal.feature.recovery.AccountRecoveryFragment

class EmailValidationLambda(
    val fragment: AccountRecoveryFragment
) : (String) -> Any? {
    /**
     * Passes the raw text unchanged to recoveryService.passwordField and returns its result
     * untyped.
     */
    override fun invoke(text: String) = fragment.recoveryService.passwordField(text)
}
