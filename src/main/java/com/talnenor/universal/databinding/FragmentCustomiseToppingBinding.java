// View binding for res/layout/fragment_customise_topping.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives the topping customisation screen typed access to its toolbar, topping list, two text views
 * and save button, all under a LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind, which resolves the five children in order and constructs the binding
 * once all are found. Any missing child stops bind with a NullPointerException whose message
 * carries that child's resource name, so callers never receive a binding with some views absent.
 */
public final class FragmentCustomiseToppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final RecyclerView rvTopping;

  @NonNull
  public final CustomTextView tvCustomiseToppings;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomButton btSaveTopping;

  public FragmentCustomiseToppingBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull RecyclerView rvTopping,
      @NonNull CustomTextView tvCustomiseToppings,
      @NonNull CustomTextView tvTotal,
      @NonNull CustomButton btSaveTopping) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvTopping = rvTopping;
    this.tvCustomiseToppings = tvCustomiseToppings;
    this.tvTotal = tvTotal;
    this.btSaveTopping = btSaveTopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomiseToppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomiseToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return is the layout's own root; parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_customise_topping, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomiseToppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is toolbar, rvTopping, tvCustomiseToppings, tvTotal, btSaveTopping;
    // whichever comes first among the absent ones is the one reported.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvTopping;
      RecyclerView rvTopping = ViewBindings.findChildViewById(rootView, id);
      if (rvTopping == null) {
        break missingId;
      }

      id = R.id.tvCustomiseToppings;
      CustomTextView tvCustomiseToppings = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomiseToppings == null) {
        break missingId;
      }

      // If tvTotal is absent, for example, btSaveTopping is never searched and the message ends in
      // tvTotal's resource name.
      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.btSaveTopping;
      CustomButton btSaveTopping = ViewBindings.findChildViewById(rootView, id);
      if (btSaveTopping == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException before any
      // binding is returned.
      return new FragmentCustomiseToppingBinding((LinearLayout) rootView, toolbar, rvTopping, tvCustomiseToppings, tvTotal, btSaveTopping);
    }
    // getResourceName gives the id's package:type/entry text, which is appended to the fixed
    // prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
