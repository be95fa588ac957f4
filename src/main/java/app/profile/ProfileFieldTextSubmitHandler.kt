/*
 * Delegates to userNamePhoneField in the fragment's validators and returns that RuleSet for the
 * text unchanged.
 */
package app.profile

import app.validation.RuleSet
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ProfileFieldTextSubmitHandler(private val fragment: EditProfileFragment): Function1<@ParameterName("text") kotlin.String, RuleSet<String>> {

    override fun invoke(text: String) = fragment.fieldValidators.userNamePhoneField(text)
}
