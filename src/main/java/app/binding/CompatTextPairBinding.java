package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import t2.a_2;

/**
 * Holds a LinearLayoutCompat root and two AppCompatTextViews. b() returns the root, not either
 * text.
 */
public final class CompatTextPairBinding implements a_2
 {
  public final LinearLayoutCompat root;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public CompatTextPairBinding(LinearLayoutCompat root,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View b() {
    return root;
  }
}
