/*
 * Declares a single nullable, read-write list of stores.
 */
package app.menu3

import com.talnenor.universal.data.reactor.dto.StoreDto

interface StoreCache {

    var stores: List<StoreDto>?
}
