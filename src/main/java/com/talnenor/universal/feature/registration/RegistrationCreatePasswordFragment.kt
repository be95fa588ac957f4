/*
 * Runs the registration step where the user chooses a password. On view creation it reads its
 * params from the fragment arguments, gives the account to the view model, and connects the
 * toolbar and password field to action objects. Pressing Next validates the field and asks the
 * view model to register with the entered text. The result comes back through three view-model
 * events, and each event goes to its own action for success, failure or an existing user. The view
 * model, validators and navigator are fetched from Koin the first time each is used.
 */
package com.talnenor.universal.feature.registration

import android.os.Bundle
import android.view.View
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentRegistrationPasswordBinding
import com.talnenor.universal.presentation.model.LoginBackState
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.getKoin
import app.registration.ui.CreatePasswordAccountSuccessAction
import app.registration.ui.CreatePasswordButtonBindingAction
import app.registration.ui.CreatePasswordErrorAction
import app.registration.ui.CreatePasswordInfoDialogAction
import app.registration.ui.CreatePasswordSubmitAction
import app.registration.ui.RegistrationNavigator
import app.toolbar.TitleToolbarState
import com.fullstory.FS
import app.support.fragmentViewBinding
import app.support.hideKeyboard
import app.marketconfig.api.FieldValidators
import registration2.RegistrationCreatePasswordViewModel

class RegistrationCreatePasswordFragment : BaseFragment(R.layout.fragment_registration_password), NoticeProvider {

    /**
     * Set from the arguments in onViewCreated and left null when no params were passed.
     */
    var params: CreatePasswordParams? = null

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Notices shown by this screen are owned by the view model.
     */
    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(viewModel)
    }

    val viewModel: RegistrationCreatePasswordViewModel by lazy {
        getKoin().get<RegistrationCreatePasswordViewModel>()
    }

    internal val service: FieldValidators by lazy {
        getKoin().get<FieldValidators>()
    }

    internal val repository: RegistrationNavigator by lazy {
        getKoin().get<RegistrationNavigator>()
    }

    internal val binding: FragmentRegistrationPasswordBinding by fragmentViewBinding(
        FragmentRegistrationPasswordBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideKeyboard()
        // Params are read under the key "fragment:params", so whoever opens this screen must store
        // them under that key.
        params = arguments?.getParcelable("fragment:params")
        val currentParams = params
        val userAccount = currentParams?.userAccount
        val loginBackState = currentParams?.loginBackState ?: LoginBackState.HomeState
        // The view model gets the account before any click can reach register, and the account is
        // null when no params arrived.
        viewModel.userAccount = userAccount

        binding.toolbar.applyState(
            TitleToolbarState::class,
            CreatePasswordButtonBindingAction(this)
        )

        // Hides the password field's contents from FullStory session recording.
        FS.mask(binding.passwordField)
        binding.passwordField.onValidator = CreatePasswordSubmitAction(this)
        // Next validates the password field with the validator set above; a valid password registers.
        binding.btnNext.setOnClickListener {
            if (binding.passwordField.validate()) viewModel.register(binding.passwordField.getString())
        }
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // a re-created view does not add a second copy.
        viewModel.otpSentEvent.observe(viewLifecycleOwner, CreatePasswordAccountSuccessAction(this))
        viewModel.otpFailedEvent.observe(viewLifecycleOwner, CreatePasswordErrorAction(viewModel, this))
        viewModel.userAlreadyExistsEvent.observe(viewLifecycleOwner, CreatePasswordInfoDialogAction(this))
    }

    companion object
}
