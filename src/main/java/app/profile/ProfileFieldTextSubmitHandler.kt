package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ProfileFieldTextSubmitHandler(private val fragment: EditProfileFragment): Function1<@ParameterName("text") kotlin.String, Any?> {

    /**
     * Uses the same name validation as ProfileFieldTextHandler and returns the result unchanged.
     */
    override fun invoke(text: String) = fragment.getSettings().validateName(text)
}
