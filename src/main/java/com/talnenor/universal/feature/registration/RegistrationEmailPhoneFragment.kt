/*
 * Runs the registration step that asks for an email or phone identifier. Params from the fragment
 * arguments can prefill the field with an existing account's identifier. Pressing Next validates
 * the text and passes it to the view model's register. Five view-model streams go to action
 * objects: a prefix update driven by the market name, an existing account, a sent OTP, a failed
 * OTP and an already-exists dialog. The view model, validators and navigator are fetched lazily
 * from Koin on first access.
 */
package com.talnenor.universal.feature.registration

import android.os.Bundle
import android.view.View
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentRegistrationEmailPhoneBinding
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.getKoin
import app.registration.ui.EmailPhoneAccountExistedAction
import app.registration.ui.EmailPhoneAccountReadyAction
import app.registration.ui.EmailPhoneButtonBindingAction
import app.registration.ui.EmailPhoneErrorAction
import app.registration.ui.EmailPhoneInfoDialogAction
import app.registration.ui.EmailPhonePrefixUpdateAction
import app.registration.ui.EmailPhoneSubmitAction
import app.registration.ui.RegistrationNavigator
import app.toolbar.TitleToolbarState
import com.fullstory.FS
import app.support.fragmentViewBinding
import app.support.hideKeyboard
import app.marketconfig.api.FieldValidators
import registration2.RegistrationEmailPhoneViewModel

class RegistrationEmailPhoneFragment : BaseFragment(R.layout.fragment_registration_email_phone), NoticeProvider {
    /**
     * Filled in onViewCreated from the arguments and null when the screen was opened without
     * params.
     */
    var params: RegistrationParams? = null
    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(viewModel)
    }

    val viewModel: RegistrationEmailPhoneViewModel by lazy {
        getKoin().get<RegistrationEmailPhoneViewModel>()
    }

    internal val service: FieldValidators by lazy {
        getKoin().get<FieldValidators>()
    }

    internal val repository: RegistrationNavigator by lazy {
        getKoin().get<RegistrationNavigator>()
    }

    val binding: FragmentRegistrationEmailPhoneBinding by fragmentViewBinding(
        FragmentRegistrationEmailPhoneBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideKeyboard()
        // Uses the same "fragment:params" key as the password step, so the caller must store
        // RegistrationParams under it.
        params = arguments?.getParcelable("fragment:params")
        binding.toolbar.applyState(
            TitleToolbarState::class,
            EmailPhoneButtonBindingAction(this)
        )
        // Next validates the phone field with the validator registered on it; a valid entry registers.
        binding.btnNext.setOnClickListener {
            if (binding.phoneNumberField.validateText()) viewModel.register(binding.phoneNumberField.getString())
        }
        // Masks the inner input view from FullStory session recording, not the wrapping field
        // component.
        FS.mask(binding.phoneNumberField.binding.etInput)
        // The click handler above only runs validateText on a click, so setting the validator
        // after the listener still takes effect before any press.
        binding.phoneNumberField.onValidator =
            EmailPhoneSubmitAction(this, binding.phoneNumberField)
        // The field is prefilled only when the params carry an account; with no params or no
        // account it keeps its default content.
        val userAccount = params?.userAccount
        if (userAccount != null) {
            binding.phoneNumberField.setText(userAccount.identifier)
        }

        // Every market name the view model emits drives an update of the field's prefix.
        viewModel.marketName.observe(viewLifecycleOwner, EmailPhonePrefixUpdateAction(this))
        viewModel.userAccountEvent.observe(viewLifecycleOwner, EmailPhoneAccountExistedAction(this))
        viewModel.otpSentEvent.observe(viewLifecycleOwner, EmailPhoneAccountReadyAction(this))
        // The error action gets the view model as well as the fragment.
        viewModel.otpFailedEvent.observe(viewLifecycleOwner, EmailPhoneErrorAction(viewModel, this))
        viewModel.userAlreadyExistsEvent.observe(viewLifecycleOwner, EmailPhoneInfoDialogAction(this))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
