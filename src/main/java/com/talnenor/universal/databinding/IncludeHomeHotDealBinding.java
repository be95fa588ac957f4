/*
 * Binds include_home_hot_deal: a FrameLayout root holding a TextView, a RecyclerView and a shimmer
 * view. inflate builds the layout detached, optionally adds it to a parent, and passes its root to
 * bind. Because the constructor is private, bind is the only way to get an instance. bind requires
 * all three children and wraps the shimmer view in a new RootViewBinding, throwing
 * NullPointerException naming the first missing ID.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RootViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/include_home_hot_deal.xml.
 */
public final class IncludeHomeHotDealBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView btnHotDeals;

  @NonNull public final RecyclerView rvHotDeal;

  /**
   * Holds a RootViewBinding built by bind around the found shimmer view; each bind call creates a
   * separate wrapper.
   */
  @NonNull public final RootViewBinding shimmer;

  /**
   * Private, so every instance comes from bind with views it has looked up itself.
   */
  private IncludeHomeHotDealBinding(@NonNull FrameLayout rootView, @NonNull TextView btnHotDeals,
      @NonNull RecyclerView rvHotDeal, @NonNull RootViewBinding shimmer) {
    this.rootView = rootView;
    this.btnHotDeals = btnHotDeals;
    this.rvHotDeal = rvHotDeal;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeHotDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeHotDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView when requested, and
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_home_hot_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeHotDealBinding bind(@NonNull View rootView) {
    // The lookup order is btnHotDeals, rvHotDeal, shimmer; id is updated before each one, so the
    // error names the first absent view.
    int id = R.id.btnHotDeals;
    TextView btnHotDeals = ViewBindings.findChildViewById(rootView, id);
    if (btnHotDeals != null) {
      id = R.id.rvHotDeal;
      RecyclerView rvHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvHotDeal != null) {
        id = R.id.shimmer;
        // Looked up as plain View, so any view type with this ID is accepted before it is wrapped.
        View shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer != null) {
          // The cast throws ClassCastException if the root is not a FrameLayout.
          return new IncludeHomeHotDealBinding((FrameLayout) rootView, btnHotDeals, rvHotDeal,
              new RootViewBinding(shimmer));
        }
      }
    }
    // Reached when any of the three lookups returns null; getResourceName gives the
    // package-qualified name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
