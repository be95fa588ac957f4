/*
 * On success, formats the received Double as a price into pricePerSlice; a failure leaves it
 * unchanged.
 */
package app.loyalty2

import java.math.BigDecimal

class PricePerSliceHandler(private val presenter: PricePerSliceViewModel) : (Result<Double>) -> Unit {

    override fun invoke(result: Result<Double>) {
        if (result.isSuccess) {
            // Going through toString gives BigDecimal 2.1 for the double 2.1, not its long binary
            // expansion.
            presenter.pricePerSlice.value = presenter.currencyFormatter.formatPrice(BigDecimal(result.getOrThrow()
                                                                                                       .toString()))
        }
    }
}
