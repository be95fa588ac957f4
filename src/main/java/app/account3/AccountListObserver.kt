/*
 * Passes each emitted menu item list to the account fragment's adapter through submitList.
 */
package app.account3

import app.ui.model.MenuItem2
import com.talnenor.universal.feature.account.AccountFragment

internal class AccountListObserver(
    private val fragment: AccountFragment
) : (List<MenuItem2>) -> Unit {
    override fun invoke(p1: List<MenuItem2>) {
        fragment.adapter.submitList(p1)
    }
}
