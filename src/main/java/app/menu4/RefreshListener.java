/*
 * On a swipe-to-refresh, reloads the owning fragment's content by sending its currently selected
 * category to the fragment's view model again.
 */
package app.menu4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MenuPageFragment owner;

    @Override
    public final void onRefresh() {
        MenuPageFragment fragment = owner;
        fragment.getViewModel().onCategorySelected(fragment.getSelectedCategory());
    }

    public RefreshListener(MenuPageFragment owner) {
        this.owner = owner;
    }
}
