package product.repository

import com.talnenor.universal.data.reactor.dto.ProductContentDto
import kotlinx.coroutines.flow.Flow
import kw.f_2
import kw.t_2

/**
 * Both parameters are non-null Strings, so callers must resolve sector and locale first.
 */
interface ProductContentService {
    @f_2("v1/content/products")
    fun fetchProductContents(
        @t_2("sector") sector: String,
        @t_2("locale") locale: String
    ): Flow<List<ProductContentDto>>
}
