package di.modules

import app.support.StringProvider
import app.validation.FieldRule
import app.validation.PhoneRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.AddressLine

/**
 * A null line passes null as text, so the required check sees it as absent.
 */
class AddressLineValidator(stringRes: StringProvider, line: AddressLine?) :
    RuleSet<String?>(line?.toString()) {

    private val string: StringProvider = stringRes

    override val rules: List<Rule<String?>> get() {
        return listOf(
            PhoneRule(string.getString(R.string.text_input_validate_required), 1),
            FieldRule(string.getString(R.string.text_validate_address_line_1), 0)
        )
    }
}
