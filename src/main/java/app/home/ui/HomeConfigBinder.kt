/*
 * Applies a home configuration to the fragment's views: the greeting text and its recording mask,
 * then the disposition view and its three click callbacks, and finally two analytics events. Only
 * when the config carries a non-empty disposition are two events sent: first an automatic
 * localisation store-select event with the store code, then a last-known-location event built from
 * the helper's store code, name, address label, suburb and street.
 */
package app.home.ui

import app.analytics.events2.LastKnownLocationBuilder
import app.analytics.events2.storeAddressLabel
import app.analytics.events2.storeCode
import app.analytics.events2.storeDisplayName
import app.analytics.events2.storeStreet
import app.analytics.events2.storeSuburb
import app.event.StoreSelectEvent
import app.helpers.emptyIfNull
import app.support.setVisibleOrGone
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.HomeConfig
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.feature.home.HomeFragment

internal class HomeConfigBinder(private val fragment: HomeFragment) : Function1<HomeConfig, Unit> {
    override fun invoke(config: HomeConfig) {
        // When welcome is false the greeting is hidden and its text and mask are left as they
        // were.
        setVisibleOrGone(fragment.binding.tvHello, config.welcome)
        val dispositionUi = config.disposition
        if (config.welcome) {
            val welcomeName = config.welcomeName
            // A null or blank name, such as "  ", falls back to the generic hello and unmasks the
            // view; a real name is shown and the view is masked so FullStory does not record it.
            if (welcomeName == null || welcomeName.isBlank()) {
                fragment.binding.tvHello.setText(fragment.getString(R.string.home_hello_there))
                FS.unmask(fragment.binding.tvHello)
            } else {
                fragment.binding.tvHello.setText(fragment.getString(R.string.home_welcome_back, emptyIfNull(welcomeName)))
                FS.mask(fragment.binding.tvHello)
            }
        }
        // The select prompt is visible only while no disposition has been chosen.
        setVisibleOrGone(fragment.binding.tvTitleSelect, dispositionUi is Disposition.Empty)
        val dispositionView = fragment.binding.dispositionView
        dispositionView.disposition = dispositionUi
        dispositionView.onClickChange = ShowOccasionDispositionAction(fragment)
        dispositionView.onClickDelivery = TrackDeliverySelection(fragment)
        dispositionView.onClickCollection = TrackCollectionSelection(fragment)
        val analyticsHelper = fragment.analyticsHelper
        if (dispositionUi !is Disposition.Empty) {
            analyticsHelper.tracker.track(StoreSelectEvent(mapOf("event_name" to "localise_auto", "store_id" to analyticsHelper.storeCode())))
        }
        val analyticsHelper2 = fragment.analyticsHelper
        if (dispositionUi !is Disposition.Empty) {
            analyticsHelper2.tracker.track(LastKnownLocationBuilder(analyticsHelper2.storeCode(), analyticsHelper2.storeDisplayName(), analyticsHelper2.storeAddressLabel(), analyticsHelper2.storeSuburb(), analyticsHelper2.storeStreet()).toEvent())
        }
    }
}
