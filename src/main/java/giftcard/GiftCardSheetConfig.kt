package giftcard

import com.talnenor.universal.R
import com.talnenor.universal.feature.giftcard.GiftCardFragment
import androidx.navigation.fragment.findNavController as getNavController
import app.toolbar.TitleToolbarState as ActionContext

/** Sets the title and the back action of the gift card screen. */
internal class GiftCardSheetConfig(
    private val fragment: GiftCardFragment,
) : (ActionContext) -> Unit {
    /**
     * run makes the ActionContext the receiver, so title and callback are its properties; callback
     * navigates up.
     */
    override fun invoke(action: ActionContext) = action.run {
        title = fragment.getString(R.string.cart_gift_card)
        onNavigate = { fragment.getNavController().navigateUp() }
    }
}
