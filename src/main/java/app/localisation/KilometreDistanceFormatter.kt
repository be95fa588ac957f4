package app.localisation

import java.util.Locale
import kotlin.math.max

class KilometreDistanceFormatter : DistanceFormatter {
    override fun format(distance: Float?): String {
        return distance?.let {
            // Distances below 100 m are raised to 100 m, so 40 m shows 0.1km and 2345 m shows
            // 2.3km.
            val distInKm = max(it, 100F) / 1000
            // Locale use period to separate decimals in any region
            String.format(Locale.ENGLISH, "%.1f%s", distInKm, "km")
        } ?: ""
    }
}
