/*
 * Fills the profile toolbar state, imported as ProfileSheetBuilder, with the my-profile title.
 * ReloadProfileAction becomes the primary action and SaveProfileAction2 the secondary action, and
 * both are bound to the same fragment.
 */
package app.profile

import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import app.toolbar.ProfileToolbarState as ProfileSheetBuilder

class EditProfileOptionsSheet(private val fragment: EditProfileFragment): Function1<ProfileSheetBuilder, Unit> {

    override fun invoke(builder: ProfileSheetBuilder) {

        builder.title = fragment.getString(R.string.text_account_my_profile)
        builder.primaryAction = ReloadProfileAction(fragment)
        builder.secondaryAction = SaveProfileAction2(fragment)
    }
}
