package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a CardView root and one CustomTextView. b() returns the card root.
 */
public final class CardTextBinding implements a_2
 {
  public final CardView root;

  public final CustomTextView textView;

  public CardTextBinding(CardView root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View b() {
    return root;
  }
}
