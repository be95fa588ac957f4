/*
 * Maps a timer display format key to a String.format pattern with one %s per time field, so
 * H:MM:SS needs three arguments.
 */
package app.richpush.template

internal object TimeFormats {
    val timeFormats = mapOf(
        "MM:SS" to "%s:%s",
        "H:MM:SS" to "%s:%s:%s"
    )
}
