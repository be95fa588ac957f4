/*
 * A vertical LinearLayout wrapping a TabLayout that it inflates, and which it keeps on the same
 * position as a ViewPager2 once setupWithViewPager is called. Selecting a tab moves the pager
 * through PagerTabListener. Selecting a page selects the matching tab through a page-change
 * callback. Each side first compares the current position, so a change started on one side does
 * not loop back through the other. onTabSelectedListener holds a public callback that starts as a
 * no-op.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talnenor.universal.R
import localisation.LocalisationItem

class LocalisationTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabLayout: TabLayout

    var onTabSelectedListener: (LocalisationItem) -> Unit = {}

    init {
        orientation = VERTICAL

        inflate(context, R.layout.view_localisation_tab, this)

        // The inflated layout's first child must be a TabLayout, otherwise the cast throws.
        tabLayout = (getChildAt(0) as TabLayout).also {
            it.addOnTabSelectedListener(NoOpTabListener())
        }
    }

    /**
     * Each call adds another tab listener and another page callback, so it should be called once
     * per pager.
     */
    fun setupWithViewPager(viewPager2: ViewPager2) {
        tabLayout.addOnTabSelectedListener(PagerTabListener(viewPager2))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (tabLayout.selectedTabPosition != position) {
                    // Selecting the tab fires onTabSelected, which reaches setPagerPosition. That
                    // call finds currentItem already equal to the position and does nothing.
                    tabLayout.selectTab(tabLayout.getTabAt(position), true)
                }
            }
        })
    }

    private class NoOpTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    private class PagerTabListener(val pager: ViewPager2) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = setPagerPosition(tab.position)
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        fun setPagerPosition(position: Int) {
            with(pager) {
                // Skips the assignment when the pager is already on that page, for example when
                // the tab change came from a swipe.
                if (currentItem != position) {
                    currentItem = position
                }
            }
        }
    }
}
