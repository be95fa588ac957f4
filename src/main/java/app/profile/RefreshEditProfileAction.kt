/*
 * Ignores its Unit argument and calls refresh on the view model that
 * EditProfileFragment.sharedViewModel returns for this fragment.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment

class RefreshEditProfileAction(private val fragment: EditProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        EditProfileFragment.sharedViewModel(fragment).refresh()
    }
}
