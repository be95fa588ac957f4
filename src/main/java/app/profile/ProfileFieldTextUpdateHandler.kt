package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ProfileFieldTextUpdateHandler(private val fragment: EditProfileFragment): Function1<@ParameterName("text") kotlin.String, Any?> {

    /**
     * Validates text as an email and returns the validator's result unchanged.
     */
    override fun invoke(text: String) = fragment.getSettings().validateEmail(text)
}
