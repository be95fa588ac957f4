/*
 * Refreshes the fragment's continue button when invoked, exactly as the primary step action does.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

internal class ShowSecondaryStepAction(
    private val fragment: SignupFragment
) : () -> Unit {

    override fun invoke() {
        fragment.updateContinueButton()
    }
}
