/*
 * Holds a market config store, a user store and a date-time formatter, plus a SingleLiveEvent of
 * String named cache.
 */
package app.market2

import app.base.BaseViewModel
import timepicker.DateTimeFormatter
import app.livedata.SingleLiveEvent
import app.store.MarketConfigStore
import app.store.UserStore

class MarketViewModel(
    val marketConfigManager: MarketConfigStore,
    val userManager: UserStore,
    val dateTimeFormatter: DateTimeFormatter
) : BaseViewModel() {
    val cache = SingleLiveEvent<String>()
}
