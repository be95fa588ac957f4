/*
 * Turns the typed password into a RuleSet by passing it to the fragment's service with the
 * CreateEmailPassword auth type; the caller reads the returned rules.
 */
package app.registration.ui

import app.validation.RuleSet
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordSubmitAction(
    private val fragment: RegistrationCreatePasswordFragment
) : (String) -> RuleSet<String> {
    override operator fun invoke(password: String): RuleSet<String> {
        return fragment.service.authPasswordField(password, AuthType.CreateEmailPassword)
    }
}
