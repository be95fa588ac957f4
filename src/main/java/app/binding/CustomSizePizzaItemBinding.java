/*
 * Inflates item_custom_size_pizza without attaching it and looks up five child views in a fixed
 * order, building a binding only when every one is found. Each lookup first records its id, so a
 * miss falls through the nested ifs to code that turns the last recorded id into a resource name
 * for the exception. getRoot() then reads layoutKind to decide how to return the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_custom_size_pizza. layoutKind picks the type that getRoot() casts the root to.
 */
public final class CustomSizePizzaItemBinding implements ViewBinding {
    // Tells which layout created this binding and so which type the root view has.
    public final int layoutKind;
    public final View rootView;
    /**
     * Found as a CustomImageView but stored as a plain View, so callers must cast it to use image
     * methods.
     */
    public final View cbSelected;
    /**
     * Found as a ConstraintLayout but stored as a plain View, so callers must cast it.
     */
    public final View layoutItem;
    public final TextView tvBody;
    public final TextView tvPrice;
    public final TextView tvTitle;

    public static CustomSizePizzaItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the row detached; parent only supplies layout parameters, and this
        // method offers no way to attach.
        View rootView = inflater.inflate(R.layout.item_custom_size_pizza, parent, false);
        // id always holds the view being searched for. For example, if tv_body is absent, id is
        // R.id.tv_body when control reaches the throw.
        int id = R.id.cb_selected;
        CustomImageView cbSelected = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.cb_selected);
        if (cbSelected != null) {
            id = R.id.layout_item;
            ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_item);
            if (layoutItem != null) {
                id = R.id.tv_body;
                TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body);
                if (tvBody != null) {
                    id = R.id.tvPrice;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrice);
                    if (tvPrice != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // inflate always uses kind 0, so getRoot() casts the root to CardView. A
                            // root that is not a CardView already fails at this cast.
                            return new CustomSizePizzaItemBinding((CardView) rootView, cbSelected, layoutItem,
                                tvBody, tvPrice, tvTitle, 0);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Kind 1 and any other value return the root uncast; only kind 0 casts it.
        switch (layoutKind) {
            case 0:
                return (CardView) rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Public, so any layoutKind can be supplied; with kind 0 the root must be a CardView for
     * getRoot() to succeed.
     */
    public CustomSizePizzaItemBinding(View rootView, View cbSelected, View layoutItem, TextView tvBody,
            TextView tvPrice, TextView tvTitle, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.layoutItem = layoutItem;
        this.tvBody = tvBody;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
}
