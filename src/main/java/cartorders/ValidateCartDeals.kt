/*
 * Declares a use case typed on a cart result of invalid items and on Params wrapping deals;
 * HomeResultHandler passes the last order's deals here.
 */
package cartorders

import app.usecase.UseCase
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.orderhistory.Deal

interface ValidateCartDeals : UseCase<CartResult<List<InvalidCartItem>>, ValidateCartDeals.Params> {

    data class Params(val deals: List<Deal>)
}
