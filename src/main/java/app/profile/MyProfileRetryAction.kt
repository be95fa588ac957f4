/*
 * Navigates back from the my-profile screen by calling navigateBack inside the MyProfileFragment
 * companion scope.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.MyProfileFragment

class MyProfileRetryAction(private val fragment: MyProfileFragment) : () -> Unit {
    override fun invoke() {
        with(MyProfileFragment) { fragment.navigateBack() }
    }
}
