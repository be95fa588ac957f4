/*
 * Holds the up-sell item's views: a LinearLayout root, the RecyclerView of up-sell entries and two
 * text views, all public and final so callers reach them directly. Instances come from the public
 * constructor, which takes the views ready-made, or from inflate, which passes its three arguments
 * unchanged to CartSellUpBindingInflater.INSTANCE and returns what that builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnenor.universal.widget.CustomTextView;

import app.cart.binding.CartSellUpBindingInflater;

/**
 * Binding for item_cart_sell_up: a LinearLayout root with the up-sell list and its two texts.
 * CartSellUpBindingInflater builds it.
 */
public final class ItemCartSellUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView upsell;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final CustomTextView titleText;

  /**
   * No lookup or check happens here; the four views passed in must belong to the same inflated
   * item.
   */
  public ItemCartSellUpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView upsell,
      @NonNull CustomTextView header, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.upsell = upsell;
    this.header = header;
    this.titleText = titleText;
  }

  /** Inflates item_cart_sell_up through CartSellUpBindingInflater. */
  @NonNull
  public static ItemCartSellUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return CartSellUpBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
