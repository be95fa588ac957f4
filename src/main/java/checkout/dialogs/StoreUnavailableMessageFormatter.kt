/*
 * Builds the text shown when a store is unavailable for a disposition. The result holds a title
 * with the store name, a fixed tracking title, and a description with that disposition's opening
 * and closing times. The disposition's subtype decides which of the store's opening-time entries
 * is read.
 */
package checkout.dialogs

import app.support.StringProvider
import timepicker.DateTimeFormatter
import app.ui.model.StoreUnavailableUi
import checkout3.DispositionUiMapper
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Disposition

class StoreUnavailableMessageFormatter(
    private val stringRes: StringProvider,
    private val timeFormatter: DateTimeFormatter
) : DispositionUiMapper {

    override fun mapStoreNotAvailable(disposition: Disposition?): StoreUnavailableUi {
        val typeName = when (disposition) {
            is Disposition.Collection -> "collection"
            is Disposition.Delivery -> "delivery"
            is Disposition.DineIn -> "eat-in"
            else -> ""
        }

        // The first entry whose disposition matches is used. For a Delivery store with entries
        // collection 10:00–22:00 and delivery 11:00–21:00, the delivery entry is picked. A null
        // disposition, a null store or no matching entry leaves both times as empty text.
        val openingTimeDisposition = disposition?.store?.openTime?.find { it.disposition == typeName }
        val openTime = openingTimeDisposition?.openTime
        val closeTime = openingTimeDisposition?.closeTime
        val openTimeText: CharSequence = if (openTime != null) timeFormatter.formatTime(openTime) else ""
        val closeTimeText: CharSequence = if (closeTime != null) timeFormatter.formatTime(closeTime) else ""

        return StoreUnavailableUi(
                title = stringRes.format(R.string.localization_delivery_closed_title, disposition?.store?.name),
                trackingTitle = stringRes.getString(R.string.localization_delivery_not_available_title),
                description = stringRes.format(
                        R.string.localization_delivery_closed_description,
                        openTimeText,
                        closeTimeText
                )
        )
    }
}
