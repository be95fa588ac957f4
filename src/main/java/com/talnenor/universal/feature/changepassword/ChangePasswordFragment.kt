/*
 * Change-password screen that wires the toolbar, both password fields and the save button to a
 * view model resolved from the fragment's Koin scope. Errors reach the user through an
 * ErrorNoticePresenter bound to that same view model. On view creation it applies the toolbar
 * state, sends change-password events to ShowSuccessDialogAction, and turns off validate-on-typing
 * for both fields. A form is submitted only after the save tap has logged its event and the new
 * password has passed its validator.
 */
package com.talnenor.universal.feature.changepassword

import app.changepassword.action.ConfigureDialogAction
import app.changepassword.action.ShowSuccessDialogAction
import app.changepassword.action.SubmitSecondPasswordAction
import android.os.Bundle
import android.view.View
import ui.base.BaseFragment
import changepassword.ChangePasswordViewModel
import com.talnenor.universal.R
import app.binding.FragmentChangePasswordBinding
import app.marketconfig.api.FieldValidators
import com.talnenor.universal.domain.model.authorization.AuthType
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.toolbar.TitleToolbarState as ToolbarState
import app.support.fragmentViewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.talnenor.universal.widget.textfield.getPassword
import com.talnenor.universal.widget.textfield.setOnValidator
import com.talnenor.universal.widget.textfield.setValidateOnTextChange

@OptIn(KoinInternalApi::class)
class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password), NoticeProvider {

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Reading viewModel here triggers its lazy lookup, so the notice presenter watches the same
     * instance the view code later uses.
     */
    override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(viewModel)

    private val viewBinding by fragmentViewBinding(FragmentChangePasswordBinding::bind)

    /**
     * Looked up in the fragment's Koin scope on first access and cached afterwards; the
     * synchronized lazy yields one instance even if two threads read it first at once.
     */
    private val viewModel: ChangePasswordViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ChangePasswordViewModel::class, null, null)
    }

    /**
     * Resolved the same lazy way and typed FieldValidators; it serves both for logging the save
     * tap and as the new-password validator.
     */
    internal val analytics: FieldValidators by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(FieldValidators::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // ConfigureDialogAction receives the fragment, so the toolbar's behaviour can act on
            // this screen.
            toolbar.applyState(ToolbarState::class, ConfigureDialogAction(this@ChangePasswordFragment))
            viewModel.changePasswordEvent.observe(
                viewLifecycleOwner,
                ShowSuccessDialogAction(this@ChangePasswordFragment)
            )

            // Logs the tap before validating. The new password must pass its rules; both values are
            // read at click time and passed with the new field first, then the old field.
            btnChangePassword.setOnClickListener {
                analytics.logEventChangePassordSaveTapped()
                if (newPassField.validate()) viewModel.validateForm(
                    newPassField.getPassword(),
                    oldPassField.getPassword()
                )
            }
            // With checking on typing off, an error shows only when validate() runs, such as on
            // the save tap.
            newPassField.setValidateOnTextChange(false)
            // Each entered value is judged against the AuthType.CreateEmailPassword rules.
            newPassField.setOnValidator { analytics.authPasswordField(it, AuthType.CreateEmailPassword) }
            oldPassField.setValidateOnTextChange(false)
            // This validator is given the fragment and the whole binding, not only the old field.
            oldPassField.setOnValidator(SubmitSecondPasswordAction(this@ChangePasswordFragment, this@apply))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
