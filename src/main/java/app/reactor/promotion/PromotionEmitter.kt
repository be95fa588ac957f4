/*
 * Sits between the upstream promotion response flow and a downstream list collector: each response
 * is logged as an analytics event, then its data list is forwarded.
 */
package app.reactor.promotion

import app.event.PromotionTracking
import com.google.gson.Gson
import com.talnenor.universal.data.reactor.dto.PromotionDto
import com.talnenor.universal.data.reactor.dto.PromotionResponse
import kotlinx.coroutines.flow.FlowCollector

class PromotionEmitter(
    private val downstream: FlowCollector<List<PromotionDto>>,
    private val dependencies: ReactorPromotionRepositoryImpl,
    private val dayOfWeek: String,
    private val sector: String,
    private val locale: String
) : FlowCollector<PromotionResponse> {

    override suspend fun emit(value: PromotionResponse) {
        val user = dependencies.userManager.getUser()

        // Tracking runs before forwarding, so a tracking failure stops the list from reaching
        // downstream; customer_id is null without a user, and data holds the whole response as
        // JSON.
        dependencies.analytics.track(
            PromotionTracking(
                hashMapOf(
                    "event_name" to "HOTDEAL_REQUEST_API_SUCCESS",
                    "customer_id" to user?.id,
                    "day_of_week" to dayOfWeek,
                    "sector" to sector,
                    "locale" to locale,
                    "data" to Gson().toJson(value)
                )
            )
        )

        downstream.emit(value.data)
    }
}
