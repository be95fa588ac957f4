package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/include_home_hot_deal.xml.
 */
public final class IncludeHomeHotDealBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView rvHotDeal;

  private IncludeHomeHotDealBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvHotDeal) {
    this.rootView = rootView;
    this.rvHotDeal = rvHotDeal;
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
    View root = inflater.inflate(R.layout.include_home_hot_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeHotDealBinding bind(@NonNull View rootView) {
    int id = R.id.rvHotDeal;
    RecyclerView rvHotDeal = ViewBindings.findChildViewById(rootView, id);
    if (rvHotDeal != null) {
      return new IncludeHomeHotDealBinding((FrameLayout) rootView, rvHotDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
