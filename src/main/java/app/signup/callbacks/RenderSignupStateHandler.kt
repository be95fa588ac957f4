/*
 * Pushes a SignUpUi state into the sign-up screen's views and then posts a status message through
 * the view model. Fields that already hold account data are filled in and disabled, while enabled
 * fields get validators from the fragment's fieldValidators. The message kind depends on whether
 * the user is new.
 */
package app.signup.callbacks

import strings.hasText
import app.ui.model.MessageUi
import app.ui.model.SignUpUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment
import signup.SignupViewModel

class RenderSignupStateHandler(
    private val fragment: SignupFragment,
    private val viewModel: SignupViewModel
) : (SignUpUi) -> Unit {

    override fun invoke(p1: SignUpUi) {
        fragment.binding.run {
            // The account's own prefix wins, and the market default carried in the state is used
            // only when there is no phone.
            phoneNumberField.setPrefix(p1.phone?.prefix ?: p1.defaultPrefix)
            // The phone is written only when present, so a state without one leaves the field's
            // current number in place.
            p1.phone?.apply {
                phoneNumberField.phone = this
            }
            phoneNumberField.isEnabled = p1.isEnablePhone
            // Validators are attached only to enabled fields, and a disabled field keeps whatever
            // validator it had before.
            if (p1.isEnablePhone) {
                // phoneField builds the market's phone rules.
                phoneNumberField.onValidator = { phone ->
                    fragment.fieldValidators.phoneField(phone)
                }
            }
            p1.email?.apply {
                edtEmail.setText(this)
            }
            edtEmail.isEnabled = p1.isEnableEmail
            if (p1.isEnableEmail) {
                // emailField builds the e-mail rules.
                edtEmail.onValidator = { email ->
                    fragment.fieldValidators.emailField(email)
                }
            }
            // Names that fail hasText are skipped rather than written, so the field keeps its
            // current text.
            val tmpFirstName = p1.firstName.takeIf { it.hasText() }
            tmpFirstName?.apply {
                edtFirstName.setText(this)
            }
            val tmpLastName = p1.lastName.takeIf { it.hasText() }
            tmpLastName?.apply {
                edtLastName.setText(this)
            }
            tvTitle.text = p1.title
            tvTerm.text = p1.termAndCondition
        }
        // A new user gets a Success message and an existing user an Info message; both are sent
        // through viewModel.onSuccess.
        val state = when {
            p1.isNewUser -> {
                MessageUi.Success(fragment.getString(R.string.signup_profile_required_new_user))
            }
            else -> {
                MessageUi.Info(fragment.getString(R.string.signup_profile_required_existing_user))
            }
        }
        viewModel.onSuccess(state)
    }
}
