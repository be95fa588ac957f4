package data.reactor.localisation

import com.talnenor.universal.data.reactor.dto.StoreDto
import com.talnenor.universal.data.reactor.dto.timeZone
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.payment.PaymentMethod
import java.math.BigDecimal
import java.util.Calendar

/**
 * Turns the backend's stores (StoreDto) into domain stores for ReactorLocalisationRepositoryImpl.
 * Absent texts become empty, absent amounts zero; the first address line is the street address
 * and the rest its sub-address; the physical opening hours ("HH:mm", in the store's time zone)
 * become today's opening and closing instants in milliseconds.
 */
class LocalisationMapper {

    fun mapStores(stores: List<StoreDto>): List<Store> = stores.map(::mapStore)

    fun mapStore(store: StoreDto): Store = Store(
        storeId = store.id.orEmpty(),
        address = Address(
            address = store.address?.lines?.firstOrNull(),
            subAddress = store.address?.lines?.drop(1)?.joinToString(", ")?.ifEmpty { null },
            postCode = store.address?.postcode,
            region = store.address?.region,
            location = if (store.latitude != null && store.longitude != null) {
                LatLng(store.latitude, store.longitude)
            } else {
                null
            },
        ),
        name = store.name.orEmpty(),
        sector = store.sector.orEmpty(),
        distanceMetres = store.distanceMetres,
        minDeliveryOrder = store.minDeliveryOrder ?: BigDecimal.ZERO,
        minCollectionOrder = store.minCollectionOrder ?: BigDecimal.ZERO,
        supportedPayment = store.supportedPayment?.map { payment ->
            PaymentMethod(
                id = payment.method.orEmpty(),
                name = payment.method.orEmpty(),
                url = null,
                method = payment.method.orEmpty(),
                max = payment.max,
                payment = payment.type,
                descUrl = null,
            )
        },
        tradeZoneId = store.tradezoneId,
        surcharges = store.surcharges?.map { Store.Surcharges(it.type, it.price, it.excludedChannels) },
        test = store.test ?: false,
        openTime = store.hours?.physical.orEmpty().map { hours ->
            Store.OpenTime(
                disposition = hours.disposition.orEmpty(),
                openTime = todayAt(hours.open, store),
                closeTime = todayAt(hours.close, store),
                timeZoneId = store.timeZone().id,
            )
        },
        maxCashOrder = store.maxCashOrder ?: BigDecimal.ZERO,
    )

    /** Today's instant for an "HH:mm" time in the store's zone; null when absent or unreadable. */
    private fun todayAt(time: String?, store: StoreDto): Long? {
        val parts = time?.split(":") ?: return null
        val hour = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return Calendar.getInstance(store.timeZone()).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
