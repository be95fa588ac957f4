/*
 * Plain value record for one product's content, where only id and type are non-null.
 */
package app.product

data class ProductContentEntity(
    val crust: String?,
    val desc: String?,
    val id: String,
    val img: String?,
    val productType: String?,
    val size: String?,
    val title: String?,
    val type: String,
)
