package app.menu2

import com.talnenor.universal.data.reactor.dto.MenuDto

/**
 * Orders menus by ascending popularity score.
 */
class PopularityComparator : Comparator<MenuDto> {

    /**
     * A null popularity, if any, sorts before every score.
     */
    override fun compare(left: MenuDto, right: MenuDto) =
        compareValues(left.popularity, right.popularity)

}
