/*
 * Sets the title toolbar state, imported as MyProfileSheetBuilder, to the my-profile title. Its
 * navigation callback becomes MyProfileBackAction, which navigates back from this fragment.
 */
package app.profile

import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.MyProfileFragment
import app.toolbar.TitleToolbarState as MyProfileSheetBuilder

class MyProfileOptionsSheet(private val fragment: MyProfileFragment): Function1<MyProfileSheetBuilder, Unit> {

    override fun invoke(builder: MyProfileSheetBuilder) {

        builder.title = fragment.getString(R.string.text_account_my_profile)
        builder.onNavigate = MyProfileBackAction(fragment)
    }
}
