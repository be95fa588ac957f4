package talmeno

import app.deal.CustomiseOptionCallbacks
import app.support.setVisibleOrGone
import com.talnenor.universal.feature.menu.deal.TalmeNoFragment

/** What the deal builder opens a deal option's screens with: the deal option navigator. */
typealias CustomiseOptionDependency = CustomiseOptionCallbacks

/** While the deal loads, its (still empty) options are hidden; they show once its options are there. */
class DealLoadingShimmerHandler(private val fragment: TalmeNoFragment) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        fragment.binding.rcDealOption.setVisibleOrGone(isLoading != true || fragment.viewModel.dealItemsState.value != null)
    }
}
