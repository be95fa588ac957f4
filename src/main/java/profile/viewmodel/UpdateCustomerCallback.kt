/*
 * Handles a fetched user for ProfileItemsViewModel. Loading stops either way, and an error only
 * fires errorEvents. On success the user is passed to the checkout customer update and the profile
 * sections are rebuilt from the factory.
 */
package profile.viewmodel

import androidx.lifecycle.viewModelScope
import auth2.UpdateUserUseCase
import com.talnenor.universal.domain.model.User
import kotlin.Result

class UpdateCustomerCallback(private val viewModel: ProfileItemsViewModel) : (Result<User>) -> Unit {

    override fun invoke(result: Result<User>) {
        val user = result.getOrNull()
        viewModel.loadingState.value = false
        result.exceptionOrNull()?.let {
            viewModel.errorEvents.value = null
        } ?: run {
            viewModel.updateCheckoutCustomerUseCase(
                viewModel.viewModelScope,
                UpdateUserUseCase.UpdateUserParams(user as User)
            )
            viewModel.profileItems.value = viewModel.profileItemFactory.get()
        }
    }
}
