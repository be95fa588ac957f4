/*
 * Reacts to a Unit signal for the account fragment by combining a dialog, shown through the
 * fragment, with a logout use case owned by the fragment's home view model.
 */
package app.account3

import androidx.lifecycle.viewModelScope
import app.account2.LoadAccountOnSuccess
import app.support.showFragmentDialog
import app.usecase.UseCase
import com.talnenor.universal.R
import com.talnenor.universal.feature.account.AccountFragment
import dialogs.DialogFactory

internal class AccountInitializer(
    private val fragment: AccountFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Tell the user the session has expired, then run the use case and reload the account.
        fragment.showFragmentDialog("InfoDialog") {
            DialogFactory.newInstance(
                fragment.getString(R.string.oops_2),
                fragment.getString(R.string.text_account_session_expired),
                fragment.getString(R.string.close)
            )
        }
        val viewModel = fragment.homeViewModel
        // Runs in viewModelScope, so the call is tied to the view model's lifetime rather than the
        // fragment's; the new UseCaseCompanion is the use case's parameter.
        viewModel.logoutUseCase.execute(viewModel.viewModelScope, UseCase.UseCaseCompanion(), LoadAccountOnSuccess(viewModel))
    }
}
