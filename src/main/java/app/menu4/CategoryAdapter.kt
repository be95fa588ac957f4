/*
 * Drives a horizontal strip of category tabs from a SelectableList and keeps it in step with a
 * ViewPager2. Each row is an inflated TextView that shows the category name. A row is marked
 * selected when its category equals the list's selected entry. Its click listener receives this
 * adapter, the category and the holder's binding position. Callers must set categories before any
 * bind, because binding dereferences the list without a null check; until then getItemCount
 * reports zero. CategoryPageCallback reads categories back and calls notifyDataSetChanged and
 * centerItem when the pager moves.
 */
package app.menu4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.helpers.percentOfScreenWidth
import app.ui.model.SelectableList
import com.talnenor.universal.R
import com.talnenor.universal.presentation.model.CategoryUi

class CategoryAdapter(
    val recyclerView: RecyclerView,
    val viewPager: ViewPager2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var categories: SelectableList<CategoryUi>? = null

    var onPageChanged: ((Int) -> Unit) = EmptyIntHandler

    var onCategorySelected: ((CategoryUi, Int) -> (Unit)) = EmptyCategoryHandler

    var pageCallback: CategoryPageCallback? = null

    /**
     * Scrolls the strip so the given tab's start edge sits half of percentOfScreenWidth(1.0f) from
     * the start. If that returns 1080, the offset is 540. The cast throws ClassCastException if
     * the RecyclerView uses any manager other than a LinearLayoutManager.
     */
    fun centerItem(adapterPosition: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            adapterPosition,
            percentOfScreenWidth(1.0f) / 2,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val category = categories!![position]
        // The position comes from the holder rather than the position argument, and the click
        // listener keeps this captured value.
        val bindingAdapterPosition = holder.bindingAdapterPosition

        holder.itemView.setOnClickListener(CategoryClickListener(this, category, bindingAdapterPosition))

        (holder.itemView as TextView).text = category.name

        // The test uses equality, so any entry equal to the selected one is highlighted.
        holder.itemView.isSelected = categories!!.selected == category

    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(parent)
    }

    /**
     * A no-op default, so onPageChanged can be called before a real handler is assigned;
     * EmptyCategoryHandler does the same for onCategorySelected.
     */
    object EmptyIntHandler : Function1<Int, Unit> {
        override fun invoke(position: Int) = Unit
    }

    object EmptyCategoryHandler : Function2<CategoryUi, Int, Unit> {
        override fun invoke(category: CategoryUi, position: Int) = Unit
    }

    inner class CategoryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_nav, parent, false)
        ) {
    }
}
