package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

internal class TextInputRelay(
    private val fragment: SignupFragment
) : (String) -> Any? {

    /**
     * Passes the text to validateText and returns its result unchanged as Any?.
     */
    override fun invoke(input: String): Any? = fragment.stateHolder.validateText(input)
}
