/*
 * Immutable record of one button press within a campaign and when it happened.
 */
package campaign

data class ButtonClicked(
    val campaignId: String,
    val buttonId: String,
    val timestamp: Long
)
