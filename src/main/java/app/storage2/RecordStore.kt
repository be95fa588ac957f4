/*
 * Declares lookup by id, bulk save and clearing for stored product content entities.
 */
package app.storage2

import app.product.ProductContentEntity

interface RecordStore {
    fun getByIds(ids: List<String>): List<ProductContentEntity>

    fun saveAll(data: List<ProductContentEntity>)

    fun clear()
}
