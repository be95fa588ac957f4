// View binding for res/layout/fragment_menu_page.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a page whose root is a SwipeRefreshLayout holding a menu list and two loading
 * placeholders, each of which is an included layout with its own binding. bind builds the nested
 * bindings as it goes and fails on the first absent ID.
 */
public final class FragmentMenuPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * loadingGrid and loadingList are two separate instances of the same include binding class, told
   * apart only by the IDs under which bind finds them.
   */
  @NonNull
  public final IncludeShimmerMenuDetailBinding loadingGrid;

  @NonNull
  public final IncludeShimmerMenuDetailBinding loadingList;

  @NonNull
  public final RecyclerView rcMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMenuPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IncludeShimmerMenuDetailBinding loadingGrid,
      @NonNull IncludeShimmerMenuDetailBinding loadingList, @NonNull RecyclerView rcMenu,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loadingGrid = loadingGrid;
    this.loadingList = loadingList;
    this.rcMenu = rcMenu;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingGrid;
      // The include is first found as a plain View. A null here breaks out before the nested bind
      // is called, so that call never receives a missing view.
      View loadingGrid = ViewBindings.findChildViewById(rootView, id);
      if (loadingGrid == null) {
        break missingId;
      }
      // The nested binding is built straight after its lookup, before loadingList or rcMenu are
      // checked.
      IncludeShimmerMenuDetailBinding binding_loadingGrid = IncludeShimmerMenuDetailBinding.bind(loadingGrid);

      id = R.id.loadingList;
      View loadingList = ViewBindings.findChildViewById(rootView, id);
      if (loadingList == null) {
        break missingId;
      }
      IncludeShimmerMenuDetailBinding binding_loadingList = IncludeShimmerMenuDetailBinding.bind(loadingList);

      id = R.id.rcMenu;
      RecyclerView rcMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcMenu == null) {
        break missingId;
      }

      // Not looked up by ID but taken from the root itself, so it can never be the view reported
      // as missing. The cast throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is passed twice, once as rootView and once as swipeRefresh, so both fields refer
      // to one view.
      return new FragmentMenuPageBinding((SwipeRefreshLayout) rootView, binding_loadingGrid,
          binding_loadingList, rcMenu, swipeRefresh);
    }
    // id holds whichever of loadingGrid, loadingList or rcMenu failed first, and its full resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
