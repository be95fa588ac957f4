package app.signup.callbacks

import app.validation.RuleSet
import com.talnenor.universal.feature.signup.SignupFragment

internal class TextInputRelay(
    private val fragment: SignupFragment
) : (String) -> RuleSet<String> {

    /**
     * Passes the text to the name validator (nameField builds the name rules) and returns its
     * rule set unchanged.
     */
    override fun invoke(input: String): RuleSet<String> = fragment.fieldValidators.nameField(input)
}
