/*
 * Turns account menu items into view holders: create picks an inflater by view type, wraps the
 * binding in a holder, and each holder's bind fills its views from the item. Clicks go back out
 * through the two constructor callbacks: onSignIn from the sign-in button, and onItemClick from
 * the titled cards and from the rewards view through OpenRewardsAction. The holders that read
 * these callbacks are inner classes so they can reach this adapter instance.
 */
package app.account.items

import android.view.View
import android.view.ViewGroup
import app.adapter.TypedViewHolder
import app.binding.CardTextBinding
import app.binding.ConstraintButtonBinding2 as ConstraintButtonBinding
import app.binding.HutRewardsLevelBinding as RewardsLevelBinding
import app.binding.TextOnlyBinding
import app.binding.TextPairBinding
import app.ui.model.MenuItem2 as MenuItem
import app.ui.model.MenuItem2.AppVersion
import app.ui.model.MenuItem2.BlankItem
import app.ui.model.MenuItem2.PlaceholderItem
import app.ui.model.MenuItem2.HutRewards as Rewards
import app.ui.model.MenuItem2.TitledItem
import app.support.inflateBinding

class AccountAdapter(
    val onSignIn: (() -> Unit)? = null,
    val onItemClick: ((MenuItem) -> Unit)? = null
) {

    abstract class BaseViewHolder<D : MenuItem>(view: View) : TypedViewHolder<D>(view)

    /**
     * Builds the holder for an item's type: 1 the title, 2 the sign-in section, 4 the rewards
     * card, 5 the app version, and 3, every titled entry, the card that opens it.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuItem> = when (viewType) {
        /**
         * Each holder is typed to a narrower MenuItem subtype, so the result is cast unchecked,
         * and the items later bound must be of the class that matches their view type.
         */
        1 -> TitleViewHolder(parent.inflateBinding(TitleInflater))
        2 -> SignInViewHolder(parent.inflateBinding(SignInInflater))
        4 -> RewardsViewHolder(parent.inflateBinding(RewardsInflater))
        5 -> AppVersionViewHolder(parent.inflateBinding(AppVersionInflater))
        else -> AccountItemViewHolder(parent.inflateBinding(AccountItemInflater))
    } as BaseViewHolder<MenuItem>

    class TitleViewHolder(binding: TextOnlyBinding) : BaseViewHolder<PlaceholderItem>(
        binding.root
    ) {

        // Nothing is bound, so the row shows whatever its layout holds.
        override fun bind(item: PlaceholderItem, position: Int) {}
    }

    inner class AccountItemViewHolder(val binding: CardTextBinding) :
        BaseViewHolder<TitledItem>(binding.root) {

        init {
            // The bound item is kept in the root's tag
            binding.root.setOnClickListener { view ->
                val tag = view.tag as? MenuItem ?: return@setOnClickListener
                // A tag that is not a MenuItem, as before the first bind, is ignored, and a null
                // onItemClick makes the tap do nothing.
                onItemClick?.invoke(tag)
            }
        }

        override fun bind(item: TitledItem, position: Int) {
            // The tag is set on every bind so that the listener from init reports the current item
            // after the holder is reused for another position.
            binding.root.tag = item
            binding.textView.text = item.title
        }
    }

    inner class SignInViewHolder(
        val binding: ConstraintButtonBinding
    ) : BaseViewHolder<BlankItem>(binding.root) {

        override fun bind(item: BlankItem, position: Int) {
            // Each bind replaces the previous listener, and onSignIn is read at click time, so a
            // null callback leaves the button inert.
            binding.button.setOnClickListener { onSignIn?.invoke() }
        }

    }

    class AppVersionViewHolder(val binding: TextPairBinding) :
        BaseViewHolder<AppVersion>(binding.root) {

        override fun bind(item: AppVersion, position: Int) {
            binding.subtitleText.text = item.version
        }
    }

    inner class RewardsViewHolder(val binding: RewardsLevelBinding) :
        BaseViewHolder<Rewards>(binding.root) {

        override fun bind(item: Rewards, position: Int) {
            // The rewards card reports its tap through onItemClick with this item, just as a
            // titled entry does.
            binding.hutRewardsView.onOpenRewards = OpenRewardsAction(this@AccountAdapter, item)
            binding.hutRewardsView.setSlices(item.slicesString)
        }
    }
}
