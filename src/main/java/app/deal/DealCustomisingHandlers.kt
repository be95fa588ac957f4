package app.deal

import app.livedata.SingleLiveEvent
import app.sizecrust.SizeCrustDialog
import app.support.showFragmentDialog
import app.bundle.toArguments
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg

/** The deal option screen's item action hands the chosen product back to the deal builder. */
typealias DealOptionClickHandler = DealOptionClickHandler2

/** Posts [value] to the event's observer. */
internal fun <T> SingleLiveEvent<T>.send(value: T) {
    this.value = value
}

/** A pizza was chosen for the deal's option: its pizza screen opens for that option. */
class CustomisingOptionSelectHandler(private val fragment: DealCustomisingFragment) : (Triple<String?, String, Int>) -> Unit {
    override fun invoke(chosen: Triple<String?, String, Int>) {
        val (dealId, productId, index) = chosen
        fragment.lazyService.value.selectDealOption(dealId ?: return, productId, index)
    }
}

/** A product without pizza offers was chosen for the deal's option: its screen opens for that option. */
class CustomisingOptionUpdateHandler(private val fragment: DealCustomisingFragment) : (Triple<String?, String, Int>) -> Unit {
    override fun invoke(chosen: Triple<String?, String, Int>) {
        val (dealId, productId, index) = chosen
        fragment.lazyService.value.selectOption(dealId ?: return, productId, index)
    }
}

/** The size and crust sheet of a listed pizza; the one picked re-maps the listed products to it. */
class SizeCrustSheetOpenHandler(private val fragment: DealCustomisingFragment) : (OnChangeSizeCrustArg) -> Unit {
    override fun invoke(arg: OnChangeSizeCrustArg) {
        fragment.showFragmentDialog("SizeCrustBottomSheetDialogFragment") {
            SizeCrustDialog().apply {
                arguments = arg.toArguments()
                listener = { sizeCrust ->
                    val viewModel = fragment.viewModel
                    viewModel.productsLiveData.value?.let { items ->
                        viewModel.productsLiveData.value = viewModel.menuItemUiMapper.applySizeCrust(items, sizeCrust)
                    }
                }
            }
        }
    }
}
