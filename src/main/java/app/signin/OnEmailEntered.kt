/*
 * Sends an account_login interaction event to the view model's analytics tracker when an email or
 * phone is entered, but only while isFirstLaunch is true.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import app.event.InteractionEvent

class OnEmailEntered(private val fragment: SignInFragment) : () -> Unit {

    override fun invoke() = with(fragment) {
        if (viewModel.isFirstLaunch) {
            // Cleared before tracking, so later calls send nothing until the flag is set again.
            viewModel.isFirstLaunch = false
            val tracker = viewModel.analytic.analytics
            HashMap<String, Any>()
            tracker.track(
                InteractionEvent(
                    hashMapOf(
                        "event_name" to "account_login",
                        "interaction" to "entered email or phone"
                    )
                )
            )
        }
    }

}
