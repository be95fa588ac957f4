/*
 * Converts a list of order-history deals into one cart action of type CONVERT_ORDER_HISTORY. The
 * public method maps each deal through buildDealRequest, which sends pizzas to buildPizzaRequest
 * and sides, dips, drinks and desserts to buildOrderRequest. Both of those reduce nested options
 * to id and price through buildOrderItem.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.domain.model.orderhistory.Deal
import com.talnenor.universal.domain.model.orderhistory.Options
import com.talnenor.universal.domain.model.orderhistory.Pizza
import extensions.toBigDecimal
import app.helpers.emptyIfNull

class RoloRequestMapperIml : RoloRequestMapper {

    private fun buildDealRequest(deal: Deal): DealRequest {
        val id = deal.id.emptyIfNull()
        val price = deal.price.toBigDecimal()
        val total = deal.total.toBigDecimal()
        // A missing group stays null in the request rather than becoming an empty list, so absent
        // and empty groups stay distinct.
        val sides = deal.sides?.map { buildOrderRequest(it) }
        val dips = deal.dips?.map { buildOrderRequest(it) }
        val drinks = deal.drinks?.map { buildOrderRequest(it) }
        val desserts = deal.desserts?.map { buildOrderRequest(it) }
        val pizzas = deal.pizzas?.map { buildPizzaRequest(it) }

        return DealRequest(
            id = id,
            price = price,
            total = total,
            pizzas = pizzas,
            sides = sides,
            dips = dips,
            drinks = drinks,
            desserts = desserts
        )
    }

    private fun buildOrderRequest(orderItem: Deal.OrderItem): OptionAdditionalRequest {
        val id = orderItem.id.emptyIfNull()
        val type = orderItem.type.emptyIfNull()
        val price = orderItem.price.toBigDecimal()
        val dips = orderItem.dips?.map { buildOrderItem(it) }
        val optionIndex = orderItem.optionIndex.toBigDecimal()

        return OptionAdditionalRequest(id, price, type, dips, optionIndex)
    }

    private fun buildPizzaRequest(pizza: Pizza): PizzaRequest {
        val id = pizza.id.emptyIfNull()
        val price = pizza.price.toBigDecimal()
        val type = pizza.type.emptyIfNull()
        // Sauce and cheese are single options; run converts each only when present and leaves null
        // otherwise.
        val sauce = pizza.sauce?.run { buildOrderItem(this) }
        val cheese = pizza.cheese?.run { buildOrderItem(this) }
        val toppings = pizza.toppings?.map { buildOrderItem(it) }
        val optionIndex = pizza.optionIndex.toBigDecimal()
        return PizzaRequest(id, price, type, sauce, cheese, toppings, optionIndex)
    }

    /**
     * Copies just the id and price of an option into the request.
     */
    private fun buildOrderItem(options: Options): OptionRequest {
        val id = options.id.emptyIfNull()
        val price = options.price.toBigDecimal()
        return OptionRequest(id, price)
    }

    override fun buildRoloHistoryConvertParam(deal: List<Deal>): RoloToCartAction {
        // The output keeps the input's order and size, so an empty list yields an action with no
        // items.
        val items = deal.map { buildDealRequest(it) }
        return RoloToCartAction("CONVERT_ORDER_HISTORY", items)
    }
}
