/*
 * Receives the promotions requested for one day. Success maps them into hotDealsState, and failure
 * sends a HOTDEAL_REQUEST_API_FAILED analytics event and then raises hotDealErrorEvent. The day
 * string passed in by loadHomeConfig is kept so the failure event can report which day was
 * requested.
 */
package jr

import com.talnenor.universal.domain.model.Promotion
import app.helpers.emptyIfNull
import app.event.PromotionTracking

class HotDealErrorCallback(
    private val viewModel: HomeViewModel,
    private val dayOfWeek: String
) : Function1<Result<List<*>>, Unit> {
    override fun invoke(outcome: Result<List<*>>) {
        val ex = outcome.exceptionOrNull()
        if (ex == null) {
            val list = outcome.getOrNull()!!
            viewModel.hotDealsState.value = viewModel.homeMapper.mapPromotions(list as List<Promotion>)
        } else {
            val message = ex.message
            viewModel.analyticInteractor.apply {
                // Sector and locale go through emptyIfNull before sending, while customer_id and
                // error may still be null in the map.
                val sector = marketConfigManager.get()?.sectorId.emptyIfNull()
                val locale = marketConfigManager.locale.emptyIfNull()
                analytics.track(
                    PromotionTracking(
                        hashMapOf(
                            "event_name" to "HOTDEAL_REQUEST_API_FAILED",
                            "customer_id" to userManager.getUser()?.id,
                            "day_of_week" to dayOfWeek,
                            "sector" to sector,
                            "locale" to locale,
                            "error" to message
                        )
                    )
                )
            }
            viewModel.hotDealErrorEvent.value = null
        }
    }
}
