/*
 * A home banner carousel: a ViewPager2 fed by HomeBannerAdapter, with a TabLayout indicator linked
 * to it by TabLayoutMediator. Banner clicks reach the adapter through a CarouselBannerForwarder
 * built on this view. setData submits the list, jumps to page 1 without animation and replaces any
 * earlier page-change callback with a BannerPageChangeListener. That listener is sized to the
 * banner count plus two, and setData hides the first and last tabs. Page selections go through
 * BannerPageCallback, which looks the banner up by position.
 */
package com.talnenor.universal.widget.homecarousel

import app.adapter.HomeBannerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ShimmerBinding2
import app.home.carousel.CarouselBannerForwarder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.HomeBanner
import logging.Logger

class HomeCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    lateinit var binding: ShimmerBinding2
    /**
     * It has a public getter and is assigned only in setData, so it is null until the first
     * non-empty setData call.
     */
    var onBannerClick: ((HomeBanner) -> Unit)? = null
        private set
    private var onBannerPageSelected: ((HomeBanner, Int) -> Unit)? = null

    private var adapter: HomeBannerAdapter? = null
    /**
     * Kept so the next setData can unregister it; without that, listeners from earlier calls would
     * all stay registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_home_carousel, this)
        val homeViewPager = ViewBindings.findChildViewById<ViewPager2>(this, R.id.home_view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.home_view_pager))
        val homeViewPagerTabLayout = ViewBindings.findChildViewById<TabLayout>(this, R.id.home_view_pager_tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.home_view_pager_tab_layout))
        binding = ShimmerBinding2(this, homeViewPager, homeViewPagerTabLayout, 2)

        // The forwarder receives this view, which exposes onBannerClick.
        val bannerForwarder = CarouselBannerForwarder(this)
        adapter = HomeBannerAdapter(bannerForwarder)
        (binding.shimmerView as ViewPager2).adapter = adapter

        // The configuration lambda does nothing, so the tabs get no text or icon and serve only as
        // position markers.
        TabLayoutMediator(
            binding.placeholderView as TabLayout,
            binding.shimmerView as ViewPager2
        ) { _, _ -> }
            .attach()
    }

    fun setData(
        homeBanners: List<HomeBanner>,
        onBannerClick: ((HomeBanner) -> Unit)?,
        onBannerPageSelected: ((HomeBanner, Int) -> Unit)? = null,
        onDragStart: (() -> Unit)? = null
    ) {
        // An empty list leaves the previous banners, callbacks and pager position unchanged. It is
        // logged only when Logger.count() is above zero.
        if (homeBanners.isEmpty()) {
            if (Logger.count() > 0) {
                Logger.d(null, "The home banner list is empty! Please make sure the `homeBanners: List<HomeBanner>` not empty.")
            }
            return
        }

        // The first banner is reported at index 0 right away, before the page-change listener is
        // registered.
        onBannerPageSelected?.invoke(homeBanners.first(), 0)

        this.onBannerClick = onBannerClick
        this.onBannerPageSelected = onBannerPageSelected

        // The old listener is removed before the new one is added, so only one listener is active
        // at a time.
        pageChangeCallback?.let { (binding.shimmerView as ViewPager2).unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null

        adapter?.submitList(homeBanners)

        (binding.shimmerView as ViewPager2).setCurrentItem(1, false)

        // For example, 3 banners give a pageCount of 5.
        val newPageChangeCallback = HomeBannerAdapter.BannerPageChangeListener(
            pager = binding.shimmerView as ViewPager2,
            pageCount = homeBanners.size + 2,
            onPageSelected = BannerPageCallback(homeBanners, onBannerPageSelected),
            onDragStart = onDragStart
        )
        pageChangeCallback = newPageChangeCallback
        (binding.shimmerView as ViewPager2).registerOnPageChangeCallback(newPageChangeCallback)

        (binding.placeholderView as TabLayout).apply {
            // With 3 banners, tabs 0 and 4 are hidden, which leaves three visible indicators.
            getTabAt(0)?.view?.visibility = View.GONE
            getTabAt(homeBanners.size + 2 - 1)?.view?.visibility = View.GONE
        }
    }

    /**
     * Turns a position into a banner lookup. With 3 banners, position 1 reports banners[1].
     * Positions 3 or higher, and negative ones, match no banner and are ignored, and a null
     * onPageSelected does nothing.
     */
    private class BannerPageCallback(
        private val banners: List<HomeBanner>,
        private val onPageSelected: ((HomeBanner, Int) -> Unit)?
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            banners.getOrNull(position)?.let {
                onPageSelected?.invoke(it, position)
            }
        }
    }
}
