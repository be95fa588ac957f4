package app.account3

import app.ui.model.BasketUi
import app.ui.state.BasketStateListener
import com.talnenor.universal.feature.account.AccountFragment

internal class AccountStateDispatcher(
    private val fragment: AccountFragment
) : (BasketUi) -> Unit {
    /**
     * Renders only when the basket view's state is a BasketStateListener. Otherwise the update is dropped.
     */
    override fun invoke(p1: BasketUi) {
        (fragment.binding.basketView.state as? BasketStateListener)?.onBasketChanged(p1)
    }
}
