/*
 * Handles the disposition lookup at startup and clears the transaction when no store sector is
 * known.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import auth2.SignInOptionUseCase
import com.talnenor.universal.domain.model.localisation.Disposition

class DispositionCallback(private val viewModel: StartupViewModel) : (Result<Disposition?>) -> Unit {
    override fun invoke(result: Result<Disposition?>) {
        val disposition = result.getOrNull()
        // A failed lookup, a null disposition, a missing store and a missing sector all count as
        // no sector here.
        if (disposition?.store?.sector == null) {
            viewModel.clearTransactionUseCase(viewModel.viewModelScope, SignInOptionUseCase.SignInOptionResult.SignInOptionSuccess)
        }
    }
}
