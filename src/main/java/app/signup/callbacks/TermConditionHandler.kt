/*
 * Opens the terms and conditions in the in-app web view, titled from a string resource, with the
 * market configuration's termCondition passed through emptyIfNull because the configuration itself
 * may be null.
 */
package app.signup.callbacks

import app.helpers.emptyIfNull
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment

class TermConditionHandler(private val fragment: SignupFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigator.openWebView(
            fragment.getString(R.string.text_term_condition),
            fragment.marketConfigStore.get()?.termCondition.emptyIfNull()
        )
    }
}
