package app.category

import com.talnenor.universal.domain.model.Category
import iu.g_2
import jt.l_2

interface CategoryProvider {
    /**
     * Takes no filter; the list comes wrapped in g_2 and l_2.
     */
    fun fetchCategories(): g_2<l_2<List<Category>>>
}
