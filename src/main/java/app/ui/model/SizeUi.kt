/*
 * Holds display data for one size option.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Image

data class SizeUi(
    val id: String,
    val name: String?,
    val description: String?,
    val image: Image?,
) {
    /**
     * Shortens description to desc in its output.
     */
    override fun toString(): String {
        return "SizeUI(id=$id, name=$name, desc=$description, image=$image)"
    }
}
