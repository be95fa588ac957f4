/*
 * Builds a gift card check request and sends it through the gift card API. The request uses the
 * store ID and sector from the timing store, a timestamp, a config value as trace ID, and the card
 * credentials. Each emitted response is mapped to a successful result that holds the balance.
 */
package com.talnenor.universal.data.reactor.giftcard

import com.talnenor.universal.domain.model.GiftCard
import app.config4.LocalConfigStore
import giftcard2.GiftCardApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.giftcard.ReactorGiftCardRepository
import app.store.OrderTimingStore
import app.support.DateHelper

internal class ReactorGiftCardRepositoryImpl(
    private val giftCardService: GiftCardApi,
    private val dispositionManager: OrderTimingStore,
    private val timestampHelper: DateHelper,
    private val headerProvider: LocalConfigStore
) : ReactorGiftCardRepository {

    override fun fetchGiftCard(
        cardNumber: String,
        cardPin: String,
        isTest: Boolean
    ): Flow<Result<GiftCard>> {
        // get() is called once per field, and a null anywhere in the chain leaves that field null.
        val hut = HutRequest(
            id = dispositionManager.get()?.store?.storeId,
            sector = dispositionManager.get()?.store?.sector,
            isTest = isTest
        )
        // amount is not passed, so every request sends the default 100.0.
        val request = CheckGiftCardRequest(
            meta = GiftCardMetaRequest(
                hut = hut,
                timestamp = timestampHelper.isoTimestampHundredths,
                traceId = headerProvider.getValue()
            ),
            data = CheckGiftCardRequest.GiftCardRequest(
                cardNumber = cardNumber,
                cardPin = cardPin
            )
        )
        // Flow errors are not caught here, so they reach the collector rather than becoming
        // Result.failure.
        return giftCardService.checkGiftCard(request).map {
            Result.success(GiftCard(balance = it.data?.giftCardBalance))
        }
    }
}
