package app.home.ui

import android.webkit.URLUtil
import app.helpers.emptyIfNull
import com.talnenor.universal.feature.home.HomeFragment

internal class AddressSearchHandler(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(address: String?) {
        // Null becomes an empty string before any check.
        val address2 = emptyIfNull(address)
        val parentListener = fragment.parentListener
        // If the parent wants to track the text, it only gets tracked; otherwise only a valid URL
        // reaches the home navigator, with an empty second argument.
        if (parentListener != null && parentListener.shouldTrack(address2)) {
            val parentListener2 = fragment.parentListener
            if (parentListener2 != null) {
                parentListener2.trackEvent(address2)
            }
        } else if (URLUtil.isValidUrl(address2)) {
            fragment.coordinator.onDeliveryAddressSet(emptyIfNull(address2), "")
        }
    }
}
