/*
 * Turns a store state into the ASAP option's UI model: whether ASAP is selected, its label, and an
 * optional not-available message. Only the two StoreState subtypes checked here matter. A null or
 * any other state gives an unselected, upper-cased ASAP label with no message.
 */
package app.storetime

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.StoreState
import app.support.DateHelper
import app.support.StringProvider
import app.ui.model.AsapUi
import timepicker.AsapUiMapper
import timepicker.DateTimeFormatter
import java.util.Locale

class StoreAvailabilityMapper(
    private val stringRes: StringProvider,
    private val timeFormatter: DateTimeFormatter,
    private val timestampHelper: DateHelper
) : AsapUiMapper {

    override fun map(state: StoreState?): AsapUi {
        val hutAvailableState = state as? StoreState.StoreAvailable
        val hutNotAvailableState = state as? StoreState.StoreNotAvailable

        val isAsapSelected = hutAvailableState?.hasAsapSelection == true
        var asapLabel = stringRes.getString(R.string.localization_asap)
            .uppercase(Locale.ROOT)
        var notAvailableMessage: String? = null

        // Messages are built when the store is unavailable, or available without an ASAP choice;
        // open time and store name come from whichever state is present.
        if (hutNotAvailableState != null || hutAvailableState?.hasAsapSelection == false) {
            val openTime = hutAvailableState?.openTime ?: hutNotAvailableState?.openTime
            val storeName = hutAvailableState?.storeName ?: hutNotAvailableState?.storeName
            val openTimeValue = openTime?.openTime
            val closeTimeValue = openTime?.closeTime

            // Missing times become empty strings in both messages. storeName may still be null.
            // They read in the store's zone, as the time picker's wheels do.
            openTime?.timeZoneId?.let(timestampHelper::setTimeZoneId)
            val openTimeText = openTimeValue?.let(timeFormatter::formatTime) ?: ""
            val closeTimeText = closeTimeValue?.let(timeFormatter::formatTime) ?: ""
            // Reset is called whether or not a zone id was set above.
            timestampHelper.reset()

            notAvailableMessage = stringRes.format(
                R.string.localization_hut_not_available, storeName, openTimeText, closeTimeText
            )
            // The ASAP label is replaced by the available-at text, e.g. an open time formatted as
            // 17:00 fills that string's argument.
            asapLabel = stringRes.format(R.string.localization_asap_available_at, openTimeText)
        }

        return AsapUi(isAsapSelected, asapLabel, notAvailableMessage)
    }
}
