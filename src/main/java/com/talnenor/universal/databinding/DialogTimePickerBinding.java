// View binding for res/layout/dialog_time_picker.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.picker.wheel.CustomWheelPickerRecyclerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dialog_time_picker layout, a LinearLayout root holding a radio group with two radio
 * buttons, two nested LinearLayouts, three wheel pickers, an included shimmer layout, a warning
 * text and a button, exposing each as a final field.
 */
public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio group and the two radio buttons inside it are separate fields, so callers can read
   * the group's checked state or address either button directly.
   */
  @NonNull
  public final RadioGroup rdgTimeOrderType;

  @NonNull
  public final AppCompatRadioButton rdAsap;

  @NonNull
  public final AppCompatRadioButton rdFuture;

  @NonNull
  public final LinearLayout lvGroupOrderForFuture;

  @NonNull
  public final LinearLayout llTimePicker;

  /**
   * viewChangeDate, viewChangeHour and viewChangeMin share a type, so only the ids in bind tell
   * them apart.
   */
  @NonNull
  public final CustomWheelPickerRecyclerView viewChangeDate;

  @NonNull
  public final CustomWheelPickerRecyclerView viewChangeHour;

  @NonNull
  public final CustomWheelPickerRecyclerView viewChangeMin;

  /**
   * A nested binding for the included layout rather than a raw view, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeShimmerTimePickerBinding includeShimmerTimePicker;

  @NonNull
  public final CustomTextView tvWarning;

  @NonNull
  public final CustomButton btnSelectTimeslot;

  /**
   * Takes twelve arguments in field order, and bind passes them by position; swapping two of the
   * same type, such as the three wheel pickers, the two radio buttons or the two LinearLayouts,
   * would still compile but wire the wrong views to the fields.
   */
  public DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rdgTimeOrderType,
      @NonNull AppCompatRadioButton rdAsap,
      @NonNull AppCompatRadioButton rdFuture,
      @NonNull LinearLayout lvGroupOrderForFuture,
      @NonNull LinearLayout llTimePicker,
      @NonNull CustomWheelPickerRecyclerView viewChangeDate,
      @NonNull CustomWheelPickerRecyclerView viewChangeHour,
      @NonNull CustomWheelPickerRecyclerView viewChangeMin,
      @NonNull IncludeShimmerTimePickerBinding includeShimmerTimePicker,
      @NonNull CustomTextView tvWarning,
      @NonNull CustomButton btnSelectTimeslot) {
    this.rootView = rootView;
    this.rdgTimeOrderType = rdgTimeOrderType;
    this.rdAsap = rdAsap;
    this.rdFuture = rdFuture;
    this.lvGroupOrderForFuture = lvGroupOrderForFuture;
    this.llTimePicker = llTimePicker;
    this.viewChangeDate = viewChangeDate;
    this.viewChangeHour = viewChangeHour;
    this.viewChangeMin = viewChangeMin;
    this.includeShimmerTimePicker = includeShimmerTimePicker;
    this.tvWarning = tvWarning;
    this.btnSelectTimeslot = btnSelectTimeslot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, returning a detached tree whose root the caller
    // must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so that root is the layout's own root; when attachToParent is
    // true, addView below attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Eleven lookups run in field order, each storing its id before searching; a break leaves id
      // on the first view that was not found, starting with rdgTimeOrderType.
      id = R.id.rdgTimeOrderType;
      RadioGroup rdgTimeOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rdgTimeOrderType == null) {
        break missingId;
      }

      id = R.id.rdAsap;
      AppCompatRadioButton rdAsap = ViewBindings.findChildViewById(rootView, id);
      if (rdAsap == null) {
        break missingId;
      }

      id = R.id.rdFuture;
      AppCompatRadioButton rdFuture = ViewBindings.findChildViewById(rootView, id);
      if (rdFuture == null) {
        break missingId;
      }

      id = R.id.lvGroupOrderForFuture;
      LinearLayout lvGroupOrderForFuture = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupOrderForFuture == null) {
        break missingId;
      }

      id = R.id.llTimePicker;
      LinearLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      // The three wheel pickers are found by distinct ids in date, hour, minute order, which is
      // also the order in which they are passed to the constructor.
      id = R.id.viewChangeDate;
      CustomWheelPickerRecyclerView viewChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeDate == null) {
        break missingId;
      }

      id = R.id.viewChangeHour;
      CustomWheelPickerRecyclerView viewChangeHour = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeHour == null) {
        break missingId;
      }

      id = R.id.viewChangeMin;
      CustomWheelPickerRecyclerView viewChangeMin = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeMin == null) {
        break missingId;
      }

      id = R.id.includeShimmerTimePicker;
      // The include is found as a plain View under its include id, then wrapped by
      // IncludeShimmerTimePickerBinding.bind, which resolves the included layout's children.
      View includeShimmerTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerTimePicker == null) {
        break missingId;
      }
      // This nested bind runs before tvWarning and btnSelectTimeslot are looked up, so the
      // included layout's children are resolved even if a later lookup then fails.
      IncludeShimmerTimePickerBinding binding_includeShimmerTimePicker = IncludeShimmerTimePickerBinding.bind(includeShimmerTimePicker);

      id = R.id.tvWarning;
      CustomTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.btnSelectTimeslot;
      CustomButton btnSelectTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTimeslot == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout for the
      // cast, and the wrapped include binding is passed in place of the raw view.
      return new DialogTimePickerBinding((LinearLayout) rootView, rdgTimeOrderType, rdAsap, rdFuture, lvGroupOrderForFuture, llTimePicker, viewChangeDate, viewChangeHour, viewChangeMin, binding_includeShimmerTimePicker, tvWarning, btnSelectTimeslot);
    }
    // Builds the error from the id left by the failed lookup, turned into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
