/*
 * Handles a tap on one category: it marks the bound item as selected in the adapter's list,
 * redraws the list, passes the stored position to the adapter's page-change callback, and then
 * centers that item.
 */
package app.menu4;

import android.view.View;

import app.ui.model.SelectableList;
import com.talnenor.universal.presentation.model.CategoryUi;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryUi item;
    /**
     * Position fixed when the listener is created, used for both the callback and centering.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        CategoryUi item = this.item;
        int itemPosition = position;
        SelectableList<CategoryUi> categories = adapter.getCategories();
        categories.setSelected(item);
        // Redraws every row so both the old and new selection show their state.
        adapter.notifyDataSetChanged();
        adapter.getOnPageChanged().invoke(itemPosition);
        adapter.centerItem(itemPosition);
    }

    public CategoryClickListener(CategoryAdapter adapter, CategoryUi item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
