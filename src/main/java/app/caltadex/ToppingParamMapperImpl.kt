/*
 * Builds a CustomiseToppingParam from selected toppings. Each list of option items becomes pairs
 * of id and quantity, and the single sauce and cheese choices become items of quantity one. A null
 * input, or any null part of it, yields null fields rather than empty lists.
 */
package app.caltadex

import com.talnenor.universal.domain.model.menu.ToppingOptionItem
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

internal class ToppingParamMapperImpl: ToppingParamMapper{

    override fun toParam(toppingOptions: ToppingOptionsSelected?): CustomiseToppingParam {
        return CustomiseToppingParam(
            free = toItems(toppingOptions?.free),
            removed = toItems(toppingOptions?.removed),
            added = toItems(toppingOptions?.added),
            sauceSelected = toppingOptions?.sauceSelected?.let { item ->
                CustomiseToppingItem(item.option.id, 1)
            },
            cheeseSelected = toppingOptions?.cheeseSelected?.let { item ->
                CustomiseToppingItem(item.option.id, 1)
            },
            selectedDips = toItems(toppingOptions?.dipsSelected)
        )
    }

    /**
     * Takes the id nested inside each option offer; a null list returns null, and an empty list
     * returns an empty list.
     */
    fun toItems(options: List<ToppingOptionItem>?) = options?.map {
        CustomiseToppingItem(it.optionOffer.option.id, it.quantity)
    }

}
