package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DialogFactory

internal class ConfirmChangeDialog(private val fragment: HomeFragment) : Function0<DialogFactory> {
    override fun invoke(): DialogFactory {
        val title = fragment.getString(R.string.localization_popup_confirm_change_tittle)
        val description = fragment.getString(R.string.localization_popup_confirm_change_description)
        // The actions go in as exit, keep-order-details and start-order-again; the two labels are
        // keep-it-as-is and start-order-again.
        return DialogFactory.build(title, description, fragment.getString(R.string.localization_keep_it_as_is), fragment.getString(R.string.localization_start_order_again), ExitAction(fragment), KeepOrderDetailsAction(fragment), StartOrderAgainAction(fragment), 97)
    }
}
