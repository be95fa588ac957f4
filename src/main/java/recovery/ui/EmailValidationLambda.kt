package recovery.ui

import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import app.validation.RuleSet

class EmailValidationLambda(
    val fragment: AccountRecoveryFragment
) : (String) -> RuleSet<String> {
    /**
     * Passes the raw text unchanged to recoveryService.emailField and returns its result
     * untyped.
     */
    override fun invoke(text: String) = fragment.recoveryService.emailField(text)
}
