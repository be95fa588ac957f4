package app.cart

import cart.mapping.CartSummaryMapper
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart

/** The mapper's `map`, as the repository's collectors call it: the same as [CartSummaryMapper.toCart]. */
fun CartSummaryMapper.map(cartSummaryDto: CartSummaryDto): Cart = toCart(cartSummaryDto)
