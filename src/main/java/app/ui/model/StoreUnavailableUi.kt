/*
 * Holds the texts for a store-unavailable message, with hand-written equality and hashing over all
 * three fields.
 */
package app.ui.model

class StoreUnavailableUi(
    val title: String,
    val description: String,
    val trackingTitle: String?,
) {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // A null trackingTitle contributes 0. Each step multiplies the running result by 31 before
        // adding the next field's hash.
        result = 31 * result + (trackingTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreNotAvailableUi(title=$title, description=$description, trackingTitle=$trackingTitle)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoreUnavailableUi) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (trackingTitle != other.trackingTitle) return false

        return true
    }

}
