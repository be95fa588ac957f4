package app.localisation

/**
 * Implementations must accept a null distance and still return a string.
 */
interface DistanceFormatter {
    /**
     * Format away from store value to display
     * @param distance in meters
     * @return formatted distance value
     */
    fun format(distance: Float?): String
}
