/*
 * Sets up a toolbar for the account screen by hiding its back button and pointing the toolbar's
 * back action at the fragment presenter's logout call.
 */
package app.account3

import androidx.appcompat.widget.AppCompatImageView
import app.support.setGone
import app.widget.ToolbarConfig
import com.talnenor.universal.feature.account.AccountFragment

internal class AccountBackButtonSetup(
    private val fragment: AccountFragment
) : (ToolbarConfig) -> Unit {
    override fun invoke(p1: ToolbarConfig) {
        fun backClick() {
            fragment.presenter.logout()
        }
        val btnBack: AppCompatImageView = p1.binding.btnBack
        btnBack.setGone()
        p1.onBack = ::backClick
    }
}
