/*
 * Binds include_home_menu, whose RelativeLayout root holds a RecyclerView and a TextView. inflate
 * creates the layout, attaches it to a parent only on request, and hands the root to bind. bind
 * requires menuList and seeAll, and fills rlHomeMenu with the root itself, so rlHomeMenu and
 * getRoot() return the same object. The private constructor leaves bind as the only way to get an
 * instance.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/include_home_menu.xml.
 */
public final class IncludeHomeMenuBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RecyclerView menuList;

  /**
   * Same object as rootView; it is not looked up as a child.
   */
  @NonNull public final RelativeLayout rlHomeMenu;

  @NonNull public final TextView seeAll;

  private IncludeHomeMenuBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView menuList,
      @NonNull RelativeLayout rlHomeMenu, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.rlHomeMenu = rlHomeMenu;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when asked, and true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMenuBinding bind(@NonNull View rootView) {
    int id = R.id.menuList;
    RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
    if (menuList != null) {
      // No lookup: the root is cast and reused, so a root that is not a RelativeLayout throws
      // ClassCastException here, after menuList has already been found.
      RelativeLayout rlHomeMenu = (RelativeLayout) rootView;
      id = R.id.seeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll != null) {
        // Reached only when both children were found; the root is passed twice, as rootView and as
        // rlHomeMenu.
        return new IncludeHomeMenuBinding((RelativeLayout) rootView, menuList, rlHomeMenu, seeAll);
      }
    }
    // Only menuList or seeAll can be named here, since the root itself is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
