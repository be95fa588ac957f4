package app.signup.callbacks

import app.helpers.emptyIfNull
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment

class TermConditionHandler(private val fragment: SignupFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.signupStore.openWebView(
            fragment.getString(R.string.text_term_condition),
            fragment.analyticsTracker.get()?.termCondition.emptyIfNull()
        )
    }
}
