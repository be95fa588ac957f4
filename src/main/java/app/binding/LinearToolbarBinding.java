package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.toolbar.AppToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, a list and a toolbar. getRoot() returns only the root.
 */
public final class LinearToolbarBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final AppToolbar toolbar;

  public LinearToolbarBinding(LinearLayout root, RecyclerView recyclerView,
      AppToolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
