/*
 * Inflates item_search_address, optionally adds it to parent, and verifies three children by id: a
 * location icon and two address texts. A failed lookup breaks from the labeled block, and the id
 * stored just before it is named in the NullPointerException. The icon is required but dropped, so
 * the binding keeps only the LinearLayout root and both texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchAddressItemBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final CustomTextView addressText;

  public final CustomTextView subAddressText;

  public SearchAddressItemBinding(LinearLayout root, CustomTextView addressText,
      CustomTextView subAddressText) {
    this.root = root;
    this.addressText = addressText;
    this.subAddressText = subAddressText;
  }

  public static SearchAddressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Required even though it is not stored: a layout without ivLocation makes inflate throw
      // before the texts are looked up.
      id = R.id.ivLocation;
      CustomImageView ivLocation = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextView addressText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvSubAddress;
      CustomTextView subAddressText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (subAddressText == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type throws ClassCastException
      // only after all three lookups succeed.
      return new SearchAddressItemBinding((LinearLayout) rootView, addressText,
          subAddressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
