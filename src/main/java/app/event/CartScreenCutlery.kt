/*
 * Event with no payload of its own: it passes null to the base constructor, and each instance
 * starts with a fresh empty map.
 */
package app.event

@Suppress("CanSealedSubClassBeObject")
class CartScreenCutlery protected constructor() : AnalyticsEvent(null) {
    override val data: HashMap<String, Any?> = hashMapOf()

    /**
     * Any two instances count as equal, so the constant hash below keeps equals and hashCode
     * consistent.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CartScreenCutlery

    override fun hashCode(): Int = 0

    override fun toString(): String = "CartScreenCutlery(data=null)"
}
