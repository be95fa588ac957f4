package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorAnimator extends com.google.android.material.tabs.a_2
{
    @Override
    public final void b(TabLayout tabs, View startTitle, View endTitle, float fraction, Drawable tabIndicator)
    {
        // Use the start title's bounds for the first half and the end title's for the second
        RectF endTitleBounds = com.google.android.material.tabs.a_2.a(tabs, fraction < 0.5F ? startTitle : endTitle);

        // Fade out during the first half, fade back in during the second
        float alpha;
        // Uses the same 0.5 threshold as the bounds choice above, so the switch to the end title
        // lands on the fade's turning point. Keep both thresholds equal.
        if (fraction < 0.5F)
            alpha = ic.a_2.a(1, 0, 0, 0.5F, fraction);
        else
            alpha = ic.a_2.a(0, 1, 0.5F, 1, fraction);

        // Match the indicator's horizontal bounds to the chosen title
        tabIndicator.setBounds((int)endTitleBounds.left, tabIndicator.getBounds().top, (int)endTitleBounds.right, tabIndicator.getBounds().bottom);
        // Drawable alpha is an int from 0 to 255, so the value is scaled and truncated; 0.5
        // becomes 127.
        tabIndicator.setAlpha((int)(alpha * 255));
    }
}
