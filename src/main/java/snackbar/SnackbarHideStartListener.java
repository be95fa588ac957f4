/*
 * When its animation starts, fades the content layout's b view from opaque to transparent over 180
 * ms, and fades its c view the same way when c is visible. When the animation ends, calls f on the
 * bar.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideStartListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;
	public final int event;

	public SnackbarHideStartListener(BaseTransientBottomBar bar, int event) {
		super();
		this.bar = bar;
		this.event = event;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		// Casts bar.d to SnackbarContentLayout; any other view type throws ClassCastException.
		SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
		contentLayout.b.setAlpha(1.0f);
		contentLayout.b.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
		// 0 is View.VISIBLE, so a c view that is invisible or gone is not animated.
		if (contentLayout.c.getVisibility() == 0) {
			contentLayout.c.setAlpha(1.0f);
			contentLayout.c.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.f();
	}
}
