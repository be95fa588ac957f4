/*
 * Crust choice for display; only displayPrice is mutable, and it starts null.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Image

data class CrustUI(
    val id: String,
    val name: CharSequence?,
    val desc: String?,
    val image: Image?,
    var displayPrice: String? = null
)
