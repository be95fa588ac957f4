/*
 * Binds reward list rows for two item types that share the ItemDordaVanBinding layout: plain
 * reward rows, and a header row that also shows the slice info block. Both view holders finish by
 * calling the shared bindRewardItem. That method fills the reward fields and wires clicks to the
 * adapter's optional listener.
 */
package reward

import app.adapter.TypedViewHolder
import android.view.View
import com.talnenor.universal.databinding.ItemDordaVanBinding
import app.ui.model.ListItem2
import app.support.loadImageCenterCrop

class RewardAdapter(
    private val listener: ((ListItem2) -> Unit)? = null
) {
    companion object {
        /**
         * Redeemable items get a click handler that passes the item to the listener. Other items
         * have their handler cleared, because a reused row may still hold one from a previous
         * item.
         */
        private fun bindRewardItem(adapter: RewardAdapter, binding: ItemDordaVanBinding, item: ListItem2.RewardItem) {
            binding.tvTitle.text = item.title
            binding.tvSliceCost.text = item.sliceDisplay
            binding.ivReward.loadImageCenterCrop(item.url)
            binding.btnRedeem.isEnabled = item.isRedeemable
            binding.root.isEnabled = item.isRedeemable

            if (item.isRedeemable) {
                binding.root.setOnClickListener {
                    adapter.listener?.invoke(item)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    abstract class BaseRewardViewHolder<D : ListItem2>(view: View) : TypedViewHolder<D>(view)

    inner class RewardViewHolder(
        private val binding: ItemDordaVanBinding
    ) : BaseRewardViewHolder<ListItem2.RewardItem>(binding.root) {
        override fun bind(data: ListItem2.RewardItem, position: Int) {
            // Hides the spacer and the info block, which only the header row shows.
            binding.spacer.visibility = View.GONE
            binding.vDordaVanInfo.visibility = View.GONE

            bindRewardItem(this@RewardAdapter, binding, data)
        }
    }

    inner class SlicesViewHolder(
        private val binding: ItemDordaVanBinding
    ) : BaseRewardViewHolder<ListItem2.HeaderItem>(binding.root) {
        override fun bind(data: ListItem2.HeaderItem, position: Int) {
            binding.spacer.visibility = View.VISIBLE
            binding.vDordaVanInfo.visibility = View.VISIBLE
            // The header fills the slice info, then binds its embedded reward like a plain row.
            binding.vDordaVanInfo.setSlices(data.slicesString)

            bindRewardItem(this@RewardAdapter, binding, data.reward)
        }
    }

}
