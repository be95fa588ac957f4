package app.menu2

import com.talnenor.universal.data.reactor.dto.MenuDto

/**
 * Orders menus by ascending popularity score.
 */
class ProductPopularityComparator : Comparator<MenuDto> {

    /**
     * Same ordering as PopularityComparator; a null popularity, if any, sorts first.
     */
    override fun compare(left: MenuDto, right: MenuDto) =
        compareValues(left.popularity, right.popularity)
}
