package app.signup.callbacks

import app.helpers.emptyIfNull
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment

class TermConditionHandler(private val fragment: SignupFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.signupStore.openWebView(
            fragment.getString(R.string.text_term_condition),
            fragment.amplifyTracker.value.get()?.termCondition.emptyIfNull()
        )
    }
}
