/*
 * Returns the RuleSet that the fragment's giftCardPinField validator builds for the given text,
 * adding no rules.
 */
package app.profile

import app.validation.RuleSet
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ProfileFieldTextSetHandler(private val fragment: EditProfileFragment): Function1<@ParameterName("text") kotlin.String, RuleSet<String>> {

    override fun invoke(text: String) = fragment.fieldValidators.giftCardPinField(text)
}
