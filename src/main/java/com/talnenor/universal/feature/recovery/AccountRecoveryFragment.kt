/*
 * Lets the user request a reset for an account e-mail. On view creation it reads
 * AccountRecoveryFragmentParams from the arguments and prefills the e-mail field from the passed
 * account. It also sets an e-mail input type and a validator, and passes the reset button click to
 * RequestResetHandler.
 */
package com.talnenor.universal.feature.recovery

import android.os.Bundle
import android.text.InputType
import android.view.View
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentAccountRecoveryBinding
import com.talnenor.universal.presentation.model.UserAccount
import app.helpers.emptyIfNull
import recovery.ui.RequestResetHandler
import app.marketconfig.api.FieldValidators
import org.koin.android.ext.android.inject
import recovery.ui.AccountRecoveryNavigator
import recovery.ui.EmailValidationLambda
import recovery.ui.RecoveryActionConfigurator
import app.toolbar.TitleToolbarState as BackToolbarState
import app.support.fragmentViewBinding

class AccountRecoveryFragment : BaseFragment(R.layout.fragment_account_recovery) {

    /**
     * Stays null until onViewCreated runs, and stays null if there are no arguments or nothing is
     * stored under the key.
     */
    var params: AccountRecoveryFragmentParams? = null

    val tracker: AccountRecoveryNavigator by inject()
    val recoveryService: FieldValidators by inject()
    val viewBinding: FragmentAccountRecoveryBinding by fragmentViewBinding(
        FragmentAccountRecoveryBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one used when the arguments bundle was built.
        params = arguments?.getParcelable<AccountRecoveryFragmentParams>("fragment:params")

        viewBinding.run {
            toolbar.applyState(BackToolbarState::class,
                RecoveryActionConfigurator(viewBinding, this@AccountRecoveryFragment))
            // Prefill the field with the e-mail of the passed account, if any
            val account = params?.userAccount
            // Email and SocialAccount both supply an e-mail; any other account type, or a null
            // account, gives null.
            val email = when (account) {
                is UserAccount.Email -> account.email
                is UserAccount.SocialAccount -> account.email
                else -> null
            }
            emailField.setTextSilent(email.emptyIfNull())
            // The or combines the text class flag with the e-mail variation flag.
            emailField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            emailField.onValidator = EmailValidationLambda(this@AccountRecoveryFragment)
            btnRequestReset.setOnClickListener(RequestResetHandler(viewBinding, this@AccountRecoveryFragment))
        }
    }

    companion object {}
}
