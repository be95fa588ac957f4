/*
 * Orders MenuDto values by ascending price, so it fits any API expecting a Comparator of menu
 * entries.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.MenuDto
import java.util.Comparator

class PriceComparator<T> : Comparator<MenuDto> {

    // Null prices sort before non-null prices
    override fun compare(option1: MenuDto, option2: MenuDto): Int {
        return compareValues(option1.price, option2.price)
    }
}
