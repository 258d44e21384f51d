/*
 * Wires a ViewPager2, its TabPagerAdapter and a TabLayout together in one call to attach. A
 * page-change callback tracks scroll state. While the user drags or the pager settles, it looks up
 * the target page in the host fragment's child FragmentManager and hands it to
 * adapter.fragmentLiveData, and each page selection reattaches the adapter's scroll listener. A
 * tab listener scrolls to top on reselect and restyles tab text on selection changes.
 * TabLayoutMediator creates one TextView per tab, styled with the given text appearance.
 */
package app.tabs

import android.graphics.Typeface
import android.widget.TextView
import ui.VisualUserStepsPresenter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.coursedetails.NestedScrollable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnolor.android.application.R

class TabPagerBinder {
    companion object {
        fun attach(viewPager: ViewPager2, adapter: TabPagerAdapter, tabLayout: TabLayout, mode: Int) {
            viewPager.adapter = adapter

            val callback = object : ViewPager2.OnPageChangeCallback() {
                // onPageScrolled ignores callbacks while this is idle.
                private var scrollState = ViewPager2.SCROLL_STATE_IDLE
                override fun onPageScrollStateChanged(state: Int) {
                    scrollState = state
                }

                // Reports the page the user is moving towards while dragging or settling.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // While settling, currentItem is prepared.
                    when (scrollState) {
                        ViewPager2.SCROLL_STATE_IDLE -> return
                        // Dragging right from page 2: position equals currentItem and the offset
                        // is positive, so page 3 is prepared. Dragging left, position drops to 1
                        // and page 1 is prepared. No page past the last is requested.
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            if (position == viewPager.currentItem) {
                                if (positionOffset > 0 && position < adapter.itemCount - 1) {
                                    prepareFragmentAt(position + 1)
                                }
                            } else {
                                prepareFragmentAt(position)
                            }
                        }
                        else -> prepareFragmentAt(viewPager.currentItem)
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Reattaches the scroll listener to adapter.currentFragment after each
                    // selection.
                    adapter.attachScrollListener()
                }

                private fun prepareFragmentAt(position: Int) {
                    // findFragment throws when the pager isn't hosted in a fragment; that failure,
                    // like a missing page or one that isn't NestedScrollable, skips the callback.
                    val fragmentManager: FragmentManager = try {
                        FragmentManager.findFragment<Fragment>(viewPager).childFragmentManager
                    } catch (e: Throwable) {
                        null
                    } ?: return
                    (VisualUserStepsPresenter.findPageFragment(viewPager, position, fragmentManager) as? NestedScrollable)?.let { fragment ->
                        adapter.fragmentLiveData?.invoke(fragment)
                    }
                }
            }

            viewPager.registerOnPageChangeCallback(callback)

            val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Reselecting a tab scrolls the current page to the top.
                    adapter.currentFragment?.get()?.scrollToTop()
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selected tabs turn bold with the dark color and unselected ones normal with
                    // the disabled color; a custom view that isn't a TextView is left alone.
                    tab?.customView?.let { view ->
                        (view as? TextView)?.apply {
                            setTypeface(null, Typeface.BOLD)
                            setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let { view ->
                        (view as? TextView)?.apply {
                            setTypeface(null, Typeface.NORMAL)
                            setTextColor(ContextCompat.getColor(context, R.color.disabled))
                        }
                    }
                }
            }

            tabLayout.addOnTabSelectedListener(onTabSelectedListener)

            // Each tab gets a new TextView with mode applied as a text appearance resource and the
            // current title from its TabConfig.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.customView = TextView(tabLayout.context).also { androidx.core.widget.TextViewCompat.setTextAppearance(it, mode) }
                (tab.customView as? TextView)?.text = adapter.tabs[position].title
            }.attach()
        }
    }
}
