/*
 * Builds domain order history from DTOs by matching each deal and item to product content by id.
 * collectIds gathers the ids to look up, and toOrderHistory then takes the first product with a
 * matching id for titles, sizes, crusts and types, leaving them null when none matches.
 */
package app.orderhistory2

import com.talnenor.universal.data.reactor.dto.OrderHistoryDto
import com.talnenor.universal.domain.model.ProductContent
import com.talnenor.universal.domain.model.orderhistory.Deal
import com.talnenor.universal.domain.model.orderhistory.Options
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import com.talnenor.universal.domain.model.orderhistory.Pizza

import app.helpers.emptyIfNull as orEmptyString

class OrderHistoryConverterImpl : OrderHistoryConverter {

    /**
     * Null lists and null ids are skipped and duplicates are kept, so two deals holding pizza P
     * give [P, P]. Within each deal the order is pizzas, desserts, drinks, sides, dips, then the
     * deal id.
     */
    override fun collectIds(list: List<OrderHistoryDto.Deal>): List<String> {

        val ids = mutableListOf<String>()

        list.map { dto ->

            dto.pizzas?.let { ids.addAll(it.mapNotNull { option -> option.id }) }
            dto.desserts?.let { ids.addAll(it.mapNotNull { option -> option.id }) }
            dto.drinks?.let { ids.addAll(it.mapNotNull { option -> option.id }) }
            dto.sides?.let { ids.addAll(it.mapNotNull { option -> option.id }) }
            dto.dips?.let { ids.addAll(it.mapNotNull { option -> option.id }) }

            // The "ND" deal is not a real product and has no content to look up
            if (dto.id != "ND") {
                dto.id?.let { ids.add(it) }
            }
        }

        return ids
    }

    override fun toOrderHistory(orderHistory: OrderHistoryDto, products: List<ProductContent>): OrderHistory {

        val transactionId = orderHistory.transactionId.orEmptyString()

        // Null deals are dropped, and a null deal list gives an empty list rather than null.
        val deals = orderHistory.deals?.filterNotNull()?.map { dto ->

            val name = products.firstOrNull { it.id == dto.id }
            // Only the "ND" deal has a null name; other deals take their product's title through
            // the empty-if-null helper.
            val title = if (dto.id == "ND") {
                null
            } else {
                name?.title.orEmptyString()
            }

            Deal(name = title,
                 id = dto.id,
                 total = dto.total,
                 price = dto.price,
                 pizzas = dto.pizzas?.map { option ->

                     val pizza = products.firstOrNull { it.id == option.id }

                     // With no matching product, name, size, crust and type stay null, while id,
                     // price and option index come from the DTO.
                     Pizza(name = pizza?.title,
                           optionIndex = option.optionIndex,
                           size = pizza?.size,
                           crust = pizza?.crust,
                           id = option.id,
                           price = option.price,
                           toppings = option.toppings?.map { it.toOptions(null) },
                           sauce = option.sauce?.toOptions(null),
                           cheese = option.cheese?.toOptions(null),
                           type = pizza?.type)
                 },
                 drinks = dto.drinks?.map { it.toOrderItem(products) },
                 sides = dto.sides?.map { it.toOrderItem(products) },
                 dips = dto.dips?.map { it.toOrderItem(products) },
                 desserts = dto.desserts?.map { it.toOrderItem(products) })
        }.orEmpty()

        return OrderHistory(transactionId = transactionId, deals = deals)
    }

    /**
     * Id, price and type are copied; the rest comes from the first product with the same id.
     */
    fun OrderHistoryDto.Options.toOptions(products: List<ProductContent>?): Options {

        val toppingTitle = products?.firstOrNull { it.id == id }

        return Options(id = id,
                       price = price,
                       type = type,
                       name = toppingTitle?.title,
                       size = toppingTitle?.size,
                       crust = toppingTitle?.crust)
    }

    /**
     * Serves drinks, sides, dips and desserts alike; nested dips are resolved against the same
     * product list.
     */
    fun OrderHistoryDto.OrderItemDto.toOrderItem(products: List<ProductContent>): Deal.OrderItem {

        val drink = products.firstOrNull { it.id == id }

        return Deal.OrderItem(name = drink?.title,
                              id = id,
                              price = price,
                              optionIndex = optionIndex,
                              size = drink?.size,
                              crust = drink?.crust,
                              type = drink?.type,
                              dips = dips?.map { it.toOptions(products) })
    }
}
