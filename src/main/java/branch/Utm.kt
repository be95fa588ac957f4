package branch

import ge.b_2

/**
 * Every field is nullable, and the no-argument constructor sets all three to null.
 */
data class Utm(
    @b_2("source") val source: String?,
    @b_2("medium") val medium: String?,
    @b_2("campaign") val campaign: String?
) {
    constructor() : this(null, null, null)
}
