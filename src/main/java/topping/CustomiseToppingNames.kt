package topping

import app.caltadex.AnalyticsInteractor
import app.livedata.SingleLiveEvent
import com.talnenor.universal.domain.model.OptionConfig
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.VariantOffer

/*
 * The names under which CustomiseToppingViewModel reaches the product analytics, the sauce and
 * cheese selector and the option model: each one is the member it stands for.
 */

/** Publishes a value to the event's observers. */
internal operator fun <T> SingleLiveEvent<T>.invoke(value: T) {
    this.value = value
}

internal val AnalyticsInteractor.tracker get() = analytics

internal fun AnalyticsInteractor.variantName(offer: VariantOffer?) = getVariantName(offer)

internal fun ToppingSelector.getToppingItems(): List<app.ui.model.ListItemUi> = toppingItems

internal val PizzaOption.config: OptionConfig get() = optionConfig

internal val OptionConfig.defaultOffers get() = defaults
