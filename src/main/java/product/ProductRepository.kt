package product

import com.talnenor.universal.domain.model.ProductContent
import iu.g_2
import jt.l_2

/**
 * Both calls return an l_2 result wrapped in g_2.
 */
interface ProductRepository {

    /**
     * Fetch list of products
     *
     * @param ids product ids
     */
    fun getProducts(ids: List<String>): g_2<l_2<List<ProductContent>>>

    /**
     * Fetches availability
     */
    fun checkAvailable(): g_2<l_2<Boolean>>
}
