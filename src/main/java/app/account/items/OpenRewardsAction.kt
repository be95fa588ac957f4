/*
 * Callable that hands its rewards item to the adapter's onItemClick, which may be null.
 */
package app.account.items

import app.ui.model.MenuItem2.HutRewards as Rewards

class OpenRewardsAction(private val adapter: AccountAdapter, private val item: Rewards) :
    () -> Unit {

    override fun invoke() {
        adapter.onItemClick?.invoke(item)
    }

}
