package app.profile

import app.helpers.emptyIfNull
import app.marketconfig.api.MarketSettings
import app.product.topping.CheckChangeHandler
import app.support.setVisibleOrGone
import app.ui.model.MyProfileUi
import com.talnenor.universal.feature.myprofile.EditProfileFragment

/**
 * Bind the profile state to the UI
 */
class BindProfileState(private val fragment: EditProfileFragment) : (MyProfileUi) -> Unit {
    /**
     * Fills every edit-profile field from one MyProfileUi snapshot. Email and phone get a
     * validator and change listener only when they are editable.
     */
    override fun invoke(myProfileUi: MyProfileUi) {
        val binding = fragment.binding

        binding.firstNameField.setTextSilent(myProfileUi.name?.firstName.emptyIfNull())
        binding.lastNameField.setTextSilent(myProfileUi.name?.lastName.emptyIfNull())
        binding.genderField.setText(myProfileUi.gender.name)
        // A null birthday leaves the field as it was, so any date shown earlier stays.
        myProfileUi.birthday?.let { binding.birthdayField.setDate(it) }
        binding.marketingCheckBox.isChecked = myProfileUi.receiveMarketing

        // Attached after isChecked is set, so restoring the value on the first bind does not fire
        // the change handler.
        binding.marketingCheckBox.setOnCheckedChangeListener(CheckChangeHandler(fragment, 1))

        binding.emailField.setText(myProfileUi.email)
        binding.emailField.isEnabled = myProfileUi.emailEnabled
        if (myProfileUi.emailEnabled) {
            binding.emailField.setOnValidator(ProfileFieldTextUpdateHandler(fragment))
            binding.emailField.setOnTextChanged(SaveProfileSnapshotAction(fragment))
        }

        binding.phoneField.setPrefix(
            (fragment.marketSettingsDependency.value as MarketSettings).phoneFormatter.phonePrefixes().firstOrNull()
        )
        binding.phoneField.setText(myProfileUi.phone.phoneNumber)
        binding.phoneField.isEnabled = myProfileUi.phoneEnabled
        if (myProfileUi.phoneEnabled) {
            binding.phoneField.setOnValidator(ProfileFieldTextSetHandler(fragment))
            binding.phoneField.setOnTextChanged(SaveProfileStateAction(fragment))
        }
        // The change-password entry is gone unless password sign-in is enabled for the market.
        binding.viewChangePass.setVisibleOrGone(myProfileUi.passwordEnabled)
    }
}
