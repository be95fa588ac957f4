/*
 * Builds the delete-account confirmation dialog with a title, a description, a confirm button and
 * a keep-account button. Confirming sets the view model's loading state to true. It then runs
 * deleteAccountUseCase in the view model scope with empty use case parameters, and
 * ResetSuccessCallback receives the outcome.
 */
package app.profile

import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import androidx.lifecycle.viewModelScope
import dialogs.DialogFactory
import app.usecase.UseCase
import profile.viewmodel.ResetSuccessCallback

class DeleteAccountDialogFactory(private val fragment: EditProfileFragment): Function0<DialogFactory> {
    override fun invoke() = DialogFactory.newInstance(
        primaryText = fragment.getString(R.string.text_delete_account_title),
        secondaryText = fragment.getString(R.string.text_delete_account_description),
        primaryPositiveText = fragment.getString(R.string.text_delete_account_yes),
        primaryNegativeText = fragment.getString(R.string.text_delete_account_keep_account),
        onPrimaryActionClick = {
            val viewModel = fragment.viewModel
            viewModel.loadingState.setValue(true)
            viewModel.deleteAccountUseCase.execute(
                viewModel.viewModelScope,
                UseCase.UseCaseCompanion(),
                ResetSuccessCallback(viewModel)
            )
        },
    )
}
