package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

/**
 * Phone and email may be null. Every other field must return a non-null string.
 */
interface StoreInfo : Matchable {

    fun getAddress(): String

    fun getSuburb(): String

    fun getPostcode(): String

    fun getCity(): String

    fun getCountry(): String

    fun getNumber(): String

    fun getState(): String

    fun getPhone(): String?

    fun getEmail(): String?

    fun getLatLng(): LatLng

}
