/*
 * Positions the tab indicator horizontally from the start and end titles' bounds. Its left and
 * right edges get separate progress fractions, derived from the overall fraction by sine and
 * cosine curves, while top and bottom keep their current values.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class SineTabIndicatorAnimator extends com.google.android.material.tabs.a_2
{
    @Override
    public final void b(TabLayout tabs, View startTitle, View endTitle, float fraction, Drawable tabIndicator)
    {
        RectF startBounds = com.google.android.material.tabs.a_2.a(tabs, startTitle);
        RectF endBounds = com.google.android.material.tabs.a_2.a(tabs, endTitle);

        float leftFraction;
        float rightFraction;
        // The edge on the side of travel gets sin, which runs ahead of 1 - cos. At fraction 0.5
        // they are about 0.71 and 0.29, and both reach 1 at fraction 1.
        if (startBounds.left < endBounds.left)
        {
            leftFraction = (float)(1 - Math.cos(fraction * Math.PI / 2));
            rightFraction = (float)Math.sin(fraction * Math.PI / 2);
        }
        else
        {
            leftFraction = (float)Math.sin(fraction * Math.PI / 2);
            rightFraction = (float)(1 - Math.cos(fraction * Math.PI / 2));
        }
        final int left = ic.a_2.b((int)startBounds.left, (int)endBounds.left, leftFraction);
        final int right = ic.a_2.b((int)startBounds.right, (int)endBounds.right, rightFraction);

        tabIndicator.setBounds(left, tabIndicator.getBounds().top, right, tabIndicator.getBounds().bottom);
    }
}
