/*
 * Reverses the hide fade. When its animation starts, it fades the content layout's b view, and its
 * c view when visible, from transparent to opaque over 180 ms after a 70 ms delay. When the
 * animation ends, it calls g on the bar.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowStartListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;

	public SnackbarShowStartListener(BaseTransientBottomBar bar) {
		super();
		this.bar = bar;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
		// Alpha is reset to 0 first, so the fade always starts from transparent whatever the view
		// showed before.
		contentLayout.b.setAlpha(0.0f);
		contentLayout.b.animate().alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
		if (contentLayout.c.getVisibility() == 0) {
			contentLayout.c.setAlpha(0.0f);
			contentLayout.c.animate().alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.g();
	}
}
