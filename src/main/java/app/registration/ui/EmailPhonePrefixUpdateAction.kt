/*
 * On each call, sets the given prefix string on the phone number field in the email/phone screen's
 * binding.
 */
package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhonePrefixUpdateAction(
    private val fragment: RegistrationEmailPhoneFragment
) : (String) -> Unit {
    override operator fun invoke(prefix: String) {
        fragment.binding.phoneNumberField.setPrefix(prefix)
    }
}
