/*
 * A no-argument callback that runs the companion navigateBack extension on the held
 * MyProfileFragment.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.MyProfileFragment
import com.talnenor.universal.feature.myprofile.MyProfileFragment.Companion.navigateBack

class MyProfileBackAction(private val fragment: MyProfileFragment): Function0<kotlin.Unit> {

    override fun invoke() = fragment.navigateBack()
}
