/*
 * When invoked, triggers the host activity's back handling, or does nothing without an activity.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

internal class OnBackPressedAction(
    private val fragment: SignupFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
