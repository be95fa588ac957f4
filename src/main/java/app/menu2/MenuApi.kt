package app.menu2

import com.talnenor.universal.data.reactor.dto.MenuDto
import kotlinx.coroutines.flow.Flow
import kw.f_2
import kw.s_2
import kw.t_2

interface MenuApi {
    /**
     * Both fulfilment flags are nullable, so callers may leave either unset.
     */
    @f_2("v2/products/{category}")
    fun fetchProducts(
        @s_2("category") category: String,
        @t_2("sector") sector: String,
        @t_2("hutid") hutId: String,
        @t_2("filter") filter: String,
        @t_2("delivery") isDelivery: Boolean?,
        @t_2("collection") isCollection: Boolean?,
    ): Flow<List<MenuDto>>
}
