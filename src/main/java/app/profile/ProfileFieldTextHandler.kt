/*
 * Returns the RuleSet from the fragment's userNamePhoneField validator for the given text, adding
 * no checks of its own.
 */
package app.profile

import app.validation.RuleSet
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ProfileFieldTextHandler(private val fragment: EditProfileFragment): Function1<@ParameterName("text") kotlin.String, RuleSet<String>> {

    override fun invoke(text: String) = fragment.fieldValidators.userNamePhoneField(text)
}
