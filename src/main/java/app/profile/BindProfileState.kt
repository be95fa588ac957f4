/*
 * Pushes a MyProfileUi snapshot into the edit-profile screen's views: name fields, gender,
 * birthday, marketing box, email, phone and the change-password row. Email and phone get their
 * validator and text-change handlers only when their enabled flag is set. The marketing box gets
 * its listener only after its checked value is written.
 */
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
    override fun invoke(myProfileUi: MyProfileUi) {
        val binding = fragment.binding

        binding.edtFirstName.setTextSilent(myProfileUi.name?.firstName.emptyIfNull())
        binding.edtLastName.setTextSilent(myProfileUi.name?.lastName.emptyIfNull())
        binding.customGenderView.setText(myProfileUi.gender.name)
        // A null birthday leaves the birthday view untouched, so it keeps whatever date it showed
        // before.
        myProfileUi.birthday?.let { binding.customBirthdayView.setDate(it) }
        binding.marketingCheckBox.isChecked = myProfileUi.receiveMarketing

        // Attached after isChecked is written, so this new handler does not fire for the value
        // loaded here.
        binding.marketingCheckBox.setOnCheckedChangeListener(CheckChangeHandler(fragment, 1))

        binding.edtEmail.setText(myProfileUi.email)
        binding.edtEmail.isEnabled = myProfileUi.emailEnabled
        if (myProfileUi.emailEnabled) {
            binding.edtEmail.onValidator = ProfileFieldTextUpdateHandler(fragment)
            binding.edtEmail.onTextChanged = SaveProfileSnapshotAction(fragment)
        }

        // Only the first prefix from the market's phone formatter is used; with no prefixes, null
        // is passed.
        binding.phoneField.setPrefix(
            fragment.marketSettings.getPhoneFormatter().getPhonePrefixes().firstOrNull()
        )
        binding.phoneField.setText(myProfileUi.phone.phoneNumber)
        binding.phoneField.isEnabled = myProfileUi.phoneEnabled
        if (myProfileUi.phoneEnabled) {
            binding.phoneField.onValidator = ProfileFieldTextSetHandler(fragment)
            binding.phoneField.onTextChanged = SaveProfileStateAction(fragment)
        }
        // passwordEnabled comes from the market config's signInPassword flag, so this row is gone
        // unless that flag is true.
        binding.viewChangePass.setVisibleOrGone(myProfileUi.passwordEnabled)
    }
}
