package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The map part that the localisation map screens share (LocalisationMapFragment): the back
 * button and the find-my-location button with its icon. Each screen's map binding
 * (IncludeCollectionMapBinding, ...) extends it.
 */
public abstract class LocalisationMapBinding implements ViewBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View locateButton;

  @NonNull
  public final AppCompatImageView locateIcon;

  protected LocalisationMapBinding(@NonNull View backButton, @NonNull View locateButton,
      @NonNull AppCompatImageView locateIcon) {
    this.backButton = backButton;
    this.locateButton = locateButton;
    this.locateIcon = locateIcon;
  }
}
