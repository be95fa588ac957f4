package app.signup.callbacks

import app.helpers.defaultIfNull
import app.helpers.hasText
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
            // The account's own prefix wins; otherwise the market default is shown.
            phone.setPrefix(p1.phone?.prefix.defaultIfNull(p1.defaultPrefix))
            p1.phone?.apply {
                phone.setPhone(this)
            }
            phone.isEnabled = p1.isEnablePhone
            // Validators attach only to editable fields, so locked values are never revalidated.
            if (p1.isEnablePhone) {
                phone.setOnValidator { phone ->
                    fragment.stateHolder.validatePhone(phone)
                }
            }
            p1.email?.apply {
                email.text = this
            }
            email.isEnabled = p1.isEnableEmail
            if (p1.isEnableEmail) {
                email.setOnValidator { email ->
                    fragment.stateHolder.validateEmail(email)
                }
            }
            // Blank names leave the field's current text instead of clearing it.
            val tmpFirstName = p1.firstName.takeIf { it.hasText() }
            tmpFirstName?.apply {
                firstName.text = this
            }
            val tmpLastName = p1.lastName.takeIf { it.hasText() }
            tmpLastName?.apply {
                lastName.text = this
            }
            title.text = p1.title
            termAndCondition.text = p1.termAndCondition
        }
        // New users get a success banner, existing users an info banner; both go through
        // onSuccess.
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
