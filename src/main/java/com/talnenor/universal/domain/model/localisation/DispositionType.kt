package com.talnenor.universal.domain.model.localisation

/**
 * DispositionType tells about the types of services
 *
 * @property id disposition id for e.g. D: delivery, C: collection and DI: dine in
 * */
enum class DispositionType(val id: String) {
    /**
     * These ids are short codes, unlike the type names in DispositionConst.Type.
     */
    DELIVERY("D"),
    COLLECTION("C"),
    DINE("DI"),

    UN_KNOWN("");

    companion object
}
