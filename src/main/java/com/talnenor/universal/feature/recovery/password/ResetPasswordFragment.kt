/*
 * Shows the password reset form and starts the reset code request for the account passed in the
 * fragment arguments. The parameters are copied into the LoginViewModel, which the handler
 * objects, the toolbar setup and the event observers all work through. Each handler receives this
 * fragment and can reach navigation through getPresenter. The code request is sent at most once
 * per fragment instance, and only on a first creation.
 */
package com.talnenor.universal.feature.recovery.password

import android.os.Bundle
import android.view.View
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentResetPasswordBinding
import androidx.lifecycle.viewModelScope
import app.lifecycle.scopeOf
import login.ErrorResultHandler
import login.LoginViewModel
import app.marketconfig.api.FieldValidators
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resetpassword.AccountEmailHandler
import app.resetpassword.ConfigureFieldsHandler
import app.resetpassword.CreateEmailPasswordHandler
import app.resetpassword.ResetCodeTextHandler
import app.resetpassword.ResetPasswordNavigator
import app.resetpassword.ResetSuccessDialogHandler
import app.resetpassword.ToCartHandler
import app.resetpassword.ToMainHandler
import app.support.fragmentViewBinding
import app.toolbar.TitleToolbarState as ToolbarState
import account.usecase.ForgotPasswordUseCase

/**
 * As a NoticeProvider, the fragment shows its error notices through an ErrorNoticePresenter, with
 * the view model as the owner list.
 */
class ResetPasswordFragment : BaseFragment(R.layout.fragment_reset_password), NoticeProvider {
        override fun presenter(): NoticePresenter =
                ErrorNoticePresenter()
        override fun ownerList(): NoticePresenter.OwnerList =
                NoticePresenter.OwnerList(viewModel)
        private val binding by fragmentViewBinding(FragmentResetPasswordBinding::bind)
        val viewModel: LoginViewModel by viewModel()
        private val presenterLazy = inject<ResetPasswordNavigator>()
        val serviceLazy = inject<FieldValidators>()
        var params: ResetPasswordFragmentParams? = null
        /**
         * This flag lives only in the field and is not written to the Bundle, so it lasts only as
         * long as this fragment instance.
         */
        private var resetRequested = false
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // If the arguments are missing, or have no value under this key, params stays
                // null. Then email and back state become null and no request is sent.
                params = arguments?.getParcelable("fragment:params")
                viewModel.email = params?.emailAccount
                viewModel.loginBackState = params?.loginBackState
                with(binding) {
                        toolbar.applyState(ToolbarState::class, ConfigureFieldsHandler(this, this@ResetPasswordFragment))
                        resetCodeField.onValidator = ResetCodeTextHandler(this@ResetPasswordFragment)
                        passwordField.onValidator = CreateEmailPasswordHandler(this@ResetPasswordFragment)
                        btnRequestReset.setOnClickListener {
                                // The field texts are read when the button is clicked, not when
                                // the listener is set up.
                                viewModel.resetPassword(resetCodeField.getString(), passwordField.getString())
                        }
                }
                // The observers are tied to viewLifecycleOwner, so they are removed when the view
                // is destroyed and added again on the next onViewCreated.
                viewModel.accountExists.observe(viewLifecycleOwner, ResetSuccessDialogHandler(this))
                viewModel.cartBackEvent.observe(viewLifecycleOwner, ToCartHandler(this))
                viewModel.backEvent.observe(viewLifecycleOwner, ToMainHandler(this))
                viewModel.userAccountEvent.observe(viewLifecycleOwner, AccountEmailHandler(this))
                // Start the password reset for the passed e-mail account, if there is one.
                val emailAccount = viewModel.email
                // The request is sent only once per screen, not again on recreation or when
                // coming back to this screen from the back stack.
                if (emailAccount != null && savedInstanceState == null && !resetRequested) {
                        // The flag is set before execute, so a later onViewCreated skips the
                        // request even while the first one is still running.
                        resetRequested = true
                        // The call runs in viewModelScope, so it can outlive this view. Failures
                        // go to ErrorResultHandler with the view model.
                        viewModel.sendOtpToResetPasswordUserUseCase.execute(
                                viewModel.viewModelScope,
                                ForgotPasswordUseCase.Param(emailAccount.email),
                                ErrorResultHandler(viewModel)
                        )
                }
        }
        companion object {
                @JvmStatic
                fun getPresenter(fragment: ResetPasswordFragment): ResetPasswordNavigator {
                        // The first call resolves the navigator from Koin, and later calls on the
                        // same fragment return that same instance.
                        return fragment.presenterLazy.value
                }
        }
}
