package product

import com.talnenor.universal.domain.model.ProductContent
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * Both calls return an Result result wrapped in Flow.
 */
interface ProductRepository {

    /**
     * Fetch list of products
     *
     * @param ids product ids
     */
    fun getProducts(ids: List<String>): Flow<Result<List<ProductContent>>>

    /**
     * Fetches availability
     */
    fun checkAvailable(): Flow<Result<Boolean>>
}
