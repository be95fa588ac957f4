/*
 * There is no inflate or bind method, so the caller finds the LinearLayoutCompat and both texts
 * and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root and two AppCompatTextViews. getRoot() returns the root, not either
 * text.
 */
public final class CompatTextPairBinding implements ViewBinding
 {
  public final LinearLayoutCompat root;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  /**
   * firstText and secondText share a type, so only argument position decides which view lands in
   * which field.
   */
  public CompatTextPairBinding(LinearLayoutCompat root,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
