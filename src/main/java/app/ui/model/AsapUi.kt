package app.ui.model

/**
 * Bundles ASAP availability with its display text and an optional warning text.
 */
data class AsapUi(
    val isAvailable: Boolean,
    val asapText: String,
    val warningText: String?,
)
