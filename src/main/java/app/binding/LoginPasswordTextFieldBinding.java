/*
 * Binds the text field's fifteen child views, from the edit text and check box to the phone code,
 * flag, counter and error text, to one root. inflate inflates layout_text_field into the caller's
 * parent, attaching it, and then binds that parent, so the parent becomes the root and the
 * children are found among its descendants. bind also works on its own: it looks each id up in a
 * fixed order and throws on the first missing one, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talnenor.universal.widget.CustomEditText;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_text_field.xml.
 */
public final class LoginPasswordTextFieldBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any root without a cast; after inflate it is the
   * parent passed in, not the inflated layout.
   */
  @NonNull private final View rootView;

  @NonNull public final AppCompatCheckBox cbSuffix;

  @NonNull public final CustomEditText etInput;

  @NonNull public final CustomImageView ivFlag;

  @NonNull public final AppCompatImageView ivPrefix;

  @NonNull public final AppCompatImageView ivSuffix;

  /**
   * Found by the snake_case id layout_live_counter, as tvLengthDetail and tvMaxLimit are, while
   * the other lookups use camelCase ids.
   */
  @NonNull public final ConstraintLayout layoutLiveCounter;

  @NonNull public final LinearLayout llAction;

  @NonNull public final LinearLayout llPhonePreInput;

  @NonNull public final LinearLayout llTitle;

  @NonNull public final CustomTextView tvErrorDescription;

  /**
   * A plain TextView rather than a CustomTextView, as tvMaxLimit is; the view the layout declares
   * under this id must be assignable to the field's type, or the lookup throws ClassCastException.
   */
  @NonNull public final TextView tvLengthDetail;

  @NonNull public final TextView tvMaxLimit;

  @NonNull public final CustomTextView tvOptional;

  @NonNull public final CustomTextView tvPhoneCode;

  @NonNull public final CustomTextView tvTitle;

  /**
   * Public, so a binding can be made from views found elsewhere; bind calls it only after all
   * fifteen lookups succeed.
   */
  public LoginPasswordTextFieldBinding(@NonNull View rootView, @NonNull AppCompatCheckBox cbSuffix, @NonNull CustomEditText etInput, @NonNull CustomImageView ivFlag, @NonNull AppCompatImageView ivPrefix, @NonNull AppCompatImageView ivSuffix, @NonNull ConstraintLayout layoutLiveCounter, @NonNull LinearLayout llAction, @NonNull LinearLayout llPhonePreInput, @NonNull LinearLayout llTitle, @NonNull CustomTextView tvErrorDescription, @NonNull TextView tvLengthDetail, @NonNull TextView tvMaxLimit, @NonNull CustomTextView tvOptional, @NonNull CustomTextView tvPhoneCode, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cbSuffix = cbSuffix;
    this.etInput = etInput;
    this.ivFlag = ivFlag;
    this.ivPrefix = ivPrefix;
    this.ivSuffix = ivSuffix;
    this.layoutLiveCounter = layoutLiveCounter;
    this.llAction = llAction;
    this.llPhonePreInput = llPhonePreInput;
    this.llTitle = llTitle;
    this.tvErrorDescription = tvErrorDescription;
    this.tvLengthDetail = tvLengthDetail;
    this.tvMaxLimit = tvMaxLimit;
    this.tvOptional = tvOptional;
    this.tvPhoneCode = tvPhoneCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordTextFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because the binding is built on parent.
    inflater.inflate(R.layout.layout_text_field, parent);
    return bind(parent);
  }

  /**
   * Each lookup nests inside the previous one's success, and id is reassigned before each; when
   * any lookup returns null, control falls out of all the ifs to the throw, with id naming that
   * view.
   */
  @NonNull
  public static LoginPasswordTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // cbSuffix is tried first, so a root that lacks every child reports cbSuffix.
    id = R.id.cbSuffix;
    AppCompatCheckBox cbSuffix = ViewBindings.findChildViewById(rootView, id);
    if (cbSuffix != null) {
      id = R.id.etInput;
      CustomEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput != null) {
        id = R.id.ivFlag;
        CustomImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivFlag != null) {
          id = R.id.ivPrefix;
          AppCompatImageView ivPrefix = ViewBindings.findChildViewById(rootView, id);
          if (ivPrefix != null) {
            id = R.id.ivSuffix;
            AppCompatImageView ivSuffix = ViewBindings.findChildViewById(rootView, id);
            if (ivSuffix != null) {
              id = R.id.layout_live_counter;
              ConstraintLayout layoutLiveCounter = ViewBindings.findChildViewById(rootView, id);
              if (layoutLiveCounter != null) {
                id = R.id.llAction;
                LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
                if (llAction != null) {
                  id = R.id.llPhonePreInput;
                  LinearLayout llPhonePreInput = ViewBindings.findChildViewById(rootView, id);
                  if (llPhonePreInput != null) {
                    id = R.id.llTitle;
                    LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
                    if (llTitle != null) {
                      id = R.id.tvErrorDescription;
                      CustomTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
                      if (tvErrorDescription != null) {
                        id = R.id.tv_length_detail;
                        TextView tvLengthDetail = ViewBindings.findChildViewById(rootView, id);
                        if (tvLengthDetail != null) {
                          id = R.id.tv_max_limit;
                          TextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
                          if (tvMaxLimit != null) {
                            id = R.id.tvOptional;
                            CustomTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
                            if (tvOptional != null) {
                              id = R.id.tvPhoneCode;
                              CustomTextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
                              if (tvPhoneCode != null) {
                                id = R.id.tvTitle;
                                CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                  // Reached only at the innermost level, with all fifteen views
                                  // non-null; rootView is stored uncast.
                                  return new LoginPasswordTextFieldBinding(rootView, cbSuffix, etInput, ivFlag, ivPrefix, ivSuffix, layoutLiveCounter, llAction, llPhonePreInput, llTitle, tvErrorDescription, tvLengthDetail, tvMaxLimit, tvOptional, tvPhoneCode, tvTitle);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if cbSuffix, etInput and ivFlag are found but ivPrefix is not, id is
    // R.id.ivPrefix and the message ends with package:id/ivPrefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
