/*
 * Holds a nullable map of nullable string attributes that is replaced whole or cleared.
 */
package app.store

interface AttributesStore {
    val attributes: HashMap<String?, String?>?

    fun setAttributes(attributes: HashMap<String?, String?>?)

    fun clear()
}
