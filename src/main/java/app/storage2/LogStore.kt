/*
 * Declares operations to add, read all, flush and clear stored address entities.
 */
package app.storage2

import app.product.AddressEntity

interface LogStore {
    fun add(data: AddressEntity)

    fun getAll(): List<AddressEntity>

    fun flush()

    fun clear()
}
