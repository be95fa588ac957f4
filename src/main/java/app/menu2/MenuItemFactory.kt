/*
 * Declares how menu DTOs and product content become domain menu items. getMenuItems works on a
 * whole menu for a home brand, and getProductMenuItems maps products alone. The two build methods
 * assemble one item from a menu entry, its products and popular products.
 */
package app.menu2

import app.product.ProductContentEntity
import com.talnenor.universal.abtesting.models.MenuItemSort
import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem

interface MenuItemFactory {

    fun getMenuItems(
        homeBrandId: String,
        menu: List<MenuDto>,
        productContent: List<ProductContentEntity>,
        menuItemSort: MenuItemSort?
    ): List<MenuItem>

    fun getProductMenuItems(
        products: List<MenuDto>,
        productContent: List<ProductContentEntity>
    ): List<ProductMenuItem>

    /**
     * Differs from buildMenuItem by taking a list of categories and a nullable MenuItemSort
     * instead of one category.
     */
    fun buildSortedMenuItem(
        productContent: MenuDto,
        products: List<MenuDto>,
        popularProducts: List<ProductContentEntity>,
        categories: List<CategoryDto>,
        menuItemSort: MenuItemSort?
    ): MenuItem

    fun buildMenuItem(
        productContent: MenuDto,
        products: List<MenuDto>,
        popularProducts: List<ProductContentEntity>,
        categories: CategoryDto
    ): MenuItem
}
