/*
 * Holds bottom-nav UI state together with the mapper and use cases it works with.
 * BottomNavResultHandler reads bottomNavItemUiMapper and writes bottomNavItems.
 */
package app.home.bottomnav

import account.usecase.DeleteAccountUseCase
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.ui.model.BottomNavTab
import cart.usecase.CartQueryUseCase
import navigation.BottomNavUseCase

internal class BottomNavViewModel(
    internal val bottomNavItemUiMapper: BottomNavItemMapper,
    val getBottomNavItemUseCase: BottomNavUseCase,
    val clearUserDataIfTokenIsExpiredUseCase: DeleteAccountUseCase,
    val refreshCartUseCase: CartQueryUseCase
) : BaseViewModel() {
    internal var isRefreshing = false
    /**
     * This is set from the mapper's output, which may be null, so observers must handle a null
     * list.
     */
    val bottomNavItems = MutableLiveData<List<BottomNavTab>>()
    val bottomNavVisible = SingleLiveEvent<Boolean>()
    /**
     * Whether the network is available, as MainActivity's network monitor last reported.
     */
    val loading = MutableLiveData<Boolean>()
}
