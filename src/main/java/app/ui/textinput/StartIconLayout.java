/*
 * Builds a horizontal row for the start of a TextInputLayout, holding a checkable start icon and a
 * prefix text view set up from the k0_2 attributes. The icon's visibility follows its drawable.
 * Each change in icon visibility reruns the prefix padding and updateVisibility, which shows the
 * row when either child shows and then calls the layout's v(). Prefix padding comes from the
 * layout's view f and is recomputed on every measure. The long-click listener is kept in a field
 * so that both listener setters pass it to j_2.d.
 */
package app.ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.k0_2;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import app.ui.textinput.j_2;

import vc.s_2;

import y0.d0_2;

/**
 * This class serves to create the start icon and prefix views for TextInputLayout.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
  /**
   * Owner that supplies the context, the view f whose padding the prefix follows, and v(), which
   * is called at the end of each updateVisibility.
   */
  public final TextInputLayout textInputLayout;
  /** The button that shows the start icon. */
  public final CheckableImageButton startIconView;
  /** The text view for prefixes. */
  public final AppCompatTextView prefixView;
  /** The text for the prefix indicator. */
  public CharSequence prefixText;

  /** Listener for long clicks on the start icon. */
  public View.OnLongClickListener startIconLongClickListener;

  /**
   * Stays null unless its attribute is present; both tint values are passed to j_2.a when a
   * non-null drawable is set.
   */
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;

  /**
   * When true, updateVisibility hides the prefix even if prefixText is set.
   */
  public boolean suppressPrefix;

  public StartIconLayout(
    TextInputLayout layout, k0_2 attributes) {
    super(layout.getContext());
    this.textInputLayout = layout;

    // Starts hidden; updateVisibility at the end of the constructor settles the real state.
    setVisibility(GONE);
    setOrientation(LinearLayout.HORIZONTAL);
    setLayoutParams(
      new FrameLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

    // Initialize the start icon view.
    startIconView = (CheckableImageButton)
      LayoutInflater.from(getContext())
        .inflate(hc.h_2.design_text_input_start_icon, this, false);
    prefixView = new AppCompatTextView(getContext());

    if (ad.c_2.f(getContext())) {
      y0.g_2.g(
        (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }

    // Clear the start icon's click and long click listeners.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);

    // Handle the start icon tint and tint mode attributes.
    if (attributes.p(hc.l_2.TextInputLayout_startIconTint)) {
      // Tint values are read before the drawable below, so setStartIconDrawable can pass them to
      // j_2.a.
      startIconTintList = ad.c_2.b(
        getContext(), attributes, hc.l_2.TextInputLayout_startIconTint);
    }
    if (attributes.p(hc.l_2.TextInputLayout_startIconTintMode)) {
      // -1 is the fallback when the attribute value is missing, and null is the default mode
      // passed to s_2.g.
      startIconTintMode = s_2.g(
        attributes.j(hc.l_2.TextInputLayout_startIconTintMode, -1),
        null /* defaultMode */);
    }

    // Handle the start icon view's drawable, content description, visibility, etc.
    if (attributes.p(hc.l_2.TextInputLayout_startIconDrawable)) {
      // A non-null drawable also makes the icon visible; the content description and the checkable
      // flag are read only when a drawable attribute exists, and checkable defaults to true.
      setStartIconDrawable(attributes.g(hc.l_2.TextInputLayout_startIconDrawable));
      if (attributes.p(hc.l_2.TextInputLayout_startIconContentDescription)) {
        setStartIconContentDescription(
          attributes.o(hc.l_2.TextInputLayout_startIconContentDescription));
      }
      startIconView.setCheckable(
        attributes.a(hc.l_2.TextInputLayout_startIconCheckable, true));
    }

    // Begin Prefix Text area.

    prefixView.setVisibility(View.GONE);
    prefixView.setId(hc.f_2.textinput_prefix_text);
    // Setup the prefix view.
    AppCompatTextView prefixView = this.prefixView;
    prefixView.setLayoutParams(new LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, // width
      ViewGroup.LayoutParams.WRAP_CONTENT // height
    ));
    WeakHashMap<View, d0_2> viewTags = ViewCompat.a;
    ViewCompat.g_2.f(prefixView, 1);
    int prefixTextAppearance = attributes.m(hc.l_2.TextInputLayout_prefixTextAppearance, 0);
    prefixView.setTextAppearance(prefixTextAppearance);

    if (attributes.p(hc.l_2.TextInputLayout_prefixTextColor)) {
      prefixView.setTextColor(attributes.c(hc.l_2.TextInputLayout_prefixTextColor));
    }
    CharSequence prefixTextView = attributes.o(hc.l_2.TextInputLayout_prefixText);
    // Empty text is stored as null so that updateVisibility hides the prefix, while the view still
    // gets the raw text.
    this.prefixText = TextUtils.isEmpty(prefixTextView) ? null : prefixTextView;
    prefixView.setText(prefixTextView);
    updateVisibility();
    // The icon is added before the prefix, so it sits at the start of the row.
    addView(startIconView);
    addView(prefixView);
  }

  public final void setStartIconContentDescription(@Nullable CharSequence contentDescription) {
    // Compares references, so an equal but distinct CharSequence is still set.
    if (startIconView.getContentDescription() != contentDescription) {
      startIconView.setContentDescription(contentDescription);
    }
  }

  public final void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      j_2.a(
        textInputLayout,
        startIconView,
        startIconTintList,
        startIconTintMode);
      setStartIconVisible(true);
      j_2.c(textInputLayout, startIconView, startIconTintList);
    } else {
      // Removing the drawable hides the icon and drops its listeners and content description.
      setStartIconVisible(false);

      // Clear existing listeners.
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);

      // Reset the content description since the start icon is no longer displaying.
      setStartIconContentDescription(null);
    }
  }

  public final void setStartIconOnClickListener(@Nullable View.OnClickListener startIconOnClickListener) {
    CheckableImageButton startIconView = this.startIconView;
    View.OnLongClickListener startIconOnLongClickListener = this.startIconLongClickListener;
    // The click listener is not stored; j_2.d is rerun with the stored long-click listener.
    startIconView.setOnClickListener(startIconOnClickListener);
    j_2.d(startIconView, startIconOnLongClickListener);
  }

  public final void setStartIconOnLongClickListener(
    @Nullable View.OnLongClickListener startIconOnLongClickListener) {
    // Stored first so that later click-listener changes pass it to j_2.d.
    this.startIconLongClickListener = startIconOnLongClickListener;
    CheckableImageButton startIconView = this.startIconView;
    startIconView.setOnLongClickListener(startIconOnLongClickListener);
    j_2.d(startIconView, startIconOnLongClickListener);
  }

  public final void setStartIconVisible(boolean visible) {
    // 0 is VISIBLE; nothing runs when the state already matches, and an INVISIBLE icon counts as
    // not visible, so setStartIconVisible(false) leaves it INVISIBLE.
    if ((startIconView.getVisibility() == 0) != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  public final void updatePrefixPadding() {
    // Nothing is done until the layout's f exists.
    if (textInputLayout.f == null) {
      return;
    }
    // With the icon shown the prefix needs no start padding; otherwise it takes the value
    // ViewCompat.e_2.f returns for f.
    int startPadding = startIconView.getVisibility() == VISIBLE ? 0 :
      ViewCompat.e_2.f(textInputLayout.f);
    AppCompatTextView prefixView = this.prefixView;
    int endPadding =
      textInputLayout
        .f
        .getCompoundPaddingTop();
    int topPadding =
      getContext()
        .getResources()
        .getDimensionPixelSize(hc.d_2.material_input_text_to_prefix_suffix_padding);
    int compoundPaddingTop = textInputLayout
      .f
      .getCompoundPaddingBottom();

    WeakHashMap<View, d0_2> viewTags = ViewCompat.a;
    // The four values go in this order: the start value, f's compound top padding, the
    // material_input_text_to_prefix_suffix_padding dimension, and f's compound bottom padding.
    ViewCompat.e_2.k(
      prefixView,
      startPadding,
      endPadding,
      topPadding,
      compoundPaddingTop);
  }

  public final void updateVisibility() {
    // The prefix shows only with non-null text and no suppression.
    int prefixVisibility = (prefixText == null || suppressPrefix) ? View.GONE : View.VISIBLE;
    // If the container is invisible, the prefix will not show even if its visibility is
    // VISIBLE, so the container must be set VISIBLE if either the start icon view or the prefix
    // view is VISIBLE.
    setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE
      ? VISIBLE
      : GONE);
    prefixView.setVisibility(prefixVisibility);

    textInputLayout.v();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Padding is recomputed after each measure so the prefix follows f's current compound padding.
    updatePrefixPadding();
  }
}
