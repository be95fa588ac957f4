package app.profile

import com.talnenor.universal.feature.myprofile.MyProfileFragment

class MyProfileBackAction(private val fragment: MyProfileFragment) : () -> Unit {
    /**
     * Leaves the profile screen by navigating back from this fragment.
     */
    override fun invoke() {
        fragment.navigateBack()
    }
}
