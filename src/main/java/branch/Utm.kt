/*
 * Gson-mapped UTM fields, all nullable; the no-argument constructor leaves each one null.
 */
package branch

import com.google.gson.annotations.SerializedName

data class Utm(
    @SerializedName("source") val source: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("campaign") val campaign: String?
) {
    constructor() : this(null, null, null)
}
