package app.account3

import app.ui.model.BasketUi
import app.widget.BasketState
import com.talnenor.universal.feature.account.AccountFragment

internal class AccountStateDispatcher(
    private val fragment: AccountFragment
) : (BasketUi) -> Unit {
    /**
     * Renders only when the basket view's state is a BasketState. Otherwise the update is dropped.
     */
    override fun invoke(p1: BasketUi) {
        (fragment.binding.basketView.state as? BasketState)?.render(p1)
    }
}
