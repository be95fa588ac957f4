/*
 * Builds one binding type from two different roots, and neither factory inflates. bind expects a
 * ConstraintLayout holding rvRolo, stores the root as both rootView and container with the list as
 * contentView, and uses kind 1. bindWithShimmer expects a ShimmerFrameLayout holding ll_content,
 * stores the shimmer root as both rootView and contentView with the LinearLayout as container, and
 * uses kind 2. Both throw a NullPointerException naming the id when the child is absent.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two layouts. layoutKind records which factory built it, and getRoot() casts the root
 * to the matching type.
 */
public final class ShimmerRoloBinding implements ViewBinding {
    // Tells which layout created this binding and so which type the root view has.
    public final int layoutKind;
    public final View rootView;
    public final ViewGroup container;
    public final View contentView;

    public static ShimmerRoloBinding bind(View view) {
        // Cast before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before rvRolo is checked.
        ConstraintLayout layout = (ConstraintLayout) view;
        RecyclerView rvRolo = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvRolo);
        if (rvRolo == null) {
            String missingId = view.getResources().getResourceName(R.id.rvRolo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShimmerRoloBinding(layout, layout, rvRolo, 1);
    }

    public static ShimmerRoloBinding bindWithShimmer(View view) {
        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
        if (llContent == null) {
            String missingId = view.getResources().getResourceName(R.id.ll_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Here the lookup comes first, so a missing ll_content is reported even when the root is
        // not a ShimmerFrameLayout.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
        return new ShimmerRoloBinding(shimmerLayout, llContent, shimmerLayout, 2);
    }

    @Override
    public final View getRoot() {
        switch (layoutKind) {
            // Neither factory sets kind 0; it is reachable only through the public constructor,
            // and then the root must be a FrameLayout.
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ShimmerFrameLayout) rootView;
            default:
                return rootView;
        }
    }

    public ShimmerRoloBinding(View rootView, ViewGroup container, View contentView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
    }
}
