/*
 * Turns the stored order disposition into display arguments: a formatted order time plus a
 * label-and-address line chosen by disposition kind.
 */
package app.localisation3

import timepicker.DateTimeFormatter
import app.helpers.emptyIfNull
import app.helpers.joinWithSpace
import app.store.OrderTimingStore
import app.support.StringProvider
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.presentation.home.DispositionArg

class DispositionArgProvider(
    private val dispositionManager: OrderTimingStore,
    private val stringRes: StringProvider,
    private val dateTimeFormatter: DateTimeFormatter,
) : app.localisation.DispositionArgProvider {
    override fun getDispositionArg(): DispositionArg {
        // No stored disposition yields DispositionArg.empty before any formatting or string
        // lookup.
        val disposition = dispositionManager.get() ?: return DispositionArg.empty
        val deliveryTime: String = dateTimeFormatter.formatOrderTime(disposition.orderTime)
        // Collection pairs the collection-from label with the store's address, and Delivery pairs
        // the delivering-to label with the delivery address. A null store or address goes through
        // emptyIfNull. Any other kind gets an empty address but still keeps the formatted time.
        val deliveryLocation = when (disposition) {
            is Disposition.Collection -> joinWithSpace(
                stringRes.getString(R.string.localization_collection_from),
                emptyIfNull(disposition.store?.address?.address)
            )

            is Disposition.Delivery -> joinWithSpace(
                stringRes.getString(R.string.localization_delivering_to),
                emptyIfNull(disposition.address.address)
            )

            else -> ""
        }
        return DispositionArg(time = deliveryTime, address = deliveryLocation)
    }
}
