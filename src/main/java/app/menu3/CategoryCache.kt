/*
 * Declares a nullable, replaceable category list and a way to clear it.
 */
package app.menu3

import com.talnenor.universal.data.reactor.dto.CategoryDto

interface CategoryCache {

    var categories: List<CategoryDto>?

    fun clear()
}
