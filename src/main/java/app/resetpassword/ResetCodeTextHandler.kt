/*
 * Validates the reset-code text by returning the service's required-field rule set for it.
 */
package app.resetpassword

import app.validation.RuleSet
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ResetCodeTextHandler(private val fragment: ResetPasswordFragment) : (String) -> RuleSet<String> {
    override fun invoke(string: String) =
        fragment.serviceLazy.value.requiredField(string)
}
