/*
 * Holds a CardView root with a title and a subtitle text; getRoot() returns the card, not either
 * text.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class CardTwoTextBinding implements ViewBinding
 {
  public final CardView root;

  public final CustomTextView subtitleText;

  public final CustomTextView titleText;

  /**
   * Subtitle comes before title here, so swapped arguments still compile.
   */
  public CardTwoTextBinding(CardView root, CustomTextView subtitleText,
      CustomTextView titleText) {
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
