/*
 * Pairs a ConstraintLayout root with a RecyclerView and an AppToolbar passed in by the caller;
 * getRoot() returns the root, not the list or toolbar.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.toolbar.AppToolbar;

import androidx.viewbinding.ViewBinding;

public final class ConstraintToolbarListBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AppToolbar toolbar;

  /**
   * The list comes before the toolbar in the argument order.
   */
  public ConstraintToolbarListBinding(ConstraintLayout root,
      RecyclerView recyclerView, AppToolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
