package app.menu4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final MenuPageFragment owner;

    /**
     * Reloads for the category selected at swipe time, not at construction.
     */
    @Override
    public final void onRefresh() {
        MenuPageFragment fragment = owner;
        fragment.getViewModel().getSharedViewModel(fragment.getSelectedCategory());
    }

    public RefreshListener(MenuPageFragment owner) {
        this.owner = owner;
    }
}
