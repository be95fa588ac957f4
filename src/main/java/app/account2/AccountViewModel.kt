/*
 * Holds account screen state in LiveData fields that the package's top-level result handlers also
 * read and write. loadAccount publishes the provider's items at once, then again after the loyalty
 * balance has been applied as a discount, so observers receive two lists.
 */
package app.account2

import account.usecase.DeleteAccountUseCase
import account.usecase.LogoutUseCase
import account.usecase.UpdateUserUseCase
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.caltadex.CartPriceMapper
import app.livedata.SingleLiveEvent
import extensions.orZero
import app.loyalty.LoyaltyUseCase
import app.store.UserStore
import androidx.lifecycle.viewModelScope
import app.ui.model.BasketUi
import app.ui.model.MenuItem2
import app.usecase.UseCase
import cart.usecase.CartUseCaseAlt

class AccountViewModel(
    val userManager: UserStore,
    val accountItemFactory: AccountItemProvider,
    val analyticInteractor: AccountPresenter,
    val getLoyaltyUseCase: LoyaltyUseCase,
    val clearUserDataIfTokenIsExpiredUseCase: DeleteAccountUseCase,
    val checkUserLoginUseCase: LogoutUseCase,
    val getFlowCartDetailUseCase: CartUseCaseAlt,
    val basketUiMapper: CartPriceMapper,
    val getUserUseCase: UpdateUserUseCase,
) : BaseViewModel() {

    val basketState: SingleLiveEvent<BasketUi> = SingleLiveEvent()
    val items = MutableLiveData<List<MenuItem2>>()
    /**
     * Carries no data: LoyaltyCheck fires it with null when the user refresh fails.
     */
    val logoutEvent = SingleLiveEvent<Unit?>()

    /** Clears the user's data when the session has expired. */
    val logoutUseCase get() = clearUserDataIfTokenIsExpiredUseCase

    /**
     * The state of clearing the basket; the screen goes home once it is cleared.
     */
    val clearBasketState = SingleLiveEvent<BasketUseCaseState>()

    fun loadAccount() {
        items.value = accountItemFactory.get()
        // A failed result or a missing balance goes through orZero before the provider applies it.
        getLoyaltyUseCase(this.viewModelScope, UseCase.UseCaseCompanion()) { result ->
            val balance = result.getOrNull()?.newBalance.orZero()
            accountItemFactory.applyDiscount(balance)
            // Re-read after applyDiscount so the published list reflects the balance.
            items.value = accountItemFactory.get()
        }
    }

}
