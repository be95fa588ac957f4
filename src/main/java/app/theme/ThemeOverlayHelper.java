/*
 * Returns a context themed with the overlay named by materialThemeOverlay, wrapping the given
 * context once and then reapplying the view's own theme attribute on top so that it still wins.
 * With no overlay, or with the same overlay already applied, the context comes back unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.attrs.ThemeResources;

import app.actionmode.OverlayContextWrapper;

public final class ThemeOverlayHelper {

    public static final int[] themeAttrs = {
            android.R.attr.theme,
            ThemeResources.theme};
    public static final int[] overlayAttrs = {
            ThemeResources.materialThemeOverlay};

    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was found in the attributes, the default style or the style resource.
        int themeResId = a.getResourceId(0, 0);
        a.recycle();
        // Skipping an existing wrapper with the same overlay stops identical wrappers from
        // stacking up when calls repeat.
        boolean wrapped = (context instanceof OverlayContextWrapper
                                   && ((OverlayContextWrapper) context).themeResId == themeResId);

        if (themeResId != 0 && !wrapped) {
            Context wrapper = new OverlayContextWrapper(context, themeResId);

            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeOverlay = a.getResourceId(0, 0);
            // Indexes 0 and 1 follow the order of themeAttrs.
            int themeOverlay = a.getResourceId(1, 0);
            a.recycle();
            // android:theme wins over the library's own theme attribute
            if (androidThemeOverlay == 0) {
                androidThemeOverlay = themeOverlay;
            }

            if (androidThemeOverlay != 0) {
                // Forcing the style lets the view's theme override values that the overlay set in
                // the wrapper.
                wrapper.getTheme().applyStyle(androidThemeOverlay, true);
            }
            return wrapper;
        }
        return context;
    }

}
