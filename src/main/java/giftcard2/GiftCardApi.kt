/*
 * A Retrofit service with one call: a POST to v1/gift-cards/check that sends the request as its
 * body and returns the outcome as a Flow of ApiResponse.
 */
package giftcard2

import com.talnenor.universal.data.reactor.dto.CheckGiftCardDto
import com.talnenor.universal.data.reactor.giftcard.CheckGiftCardRequest
import com.talnenor.universal.data.response.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCardApi {

    @POST("v1/gift-cards/check")
    fun checkGiftCard(@Body request: CheckGiftCardRequest): Flow<ApiResponse<CheckGiftCardDto>>
}
