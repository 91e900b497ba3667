/*
 * Shows a section as a horizontally paged banner with left/right buttons and a timer that moves to
 * the next page every eight seconds. bindViewHolder attaches a page-change callback that toggles
 * the buttons and forwards scroll states into a shared subject, then starts the pager and hooks it
 * to the host fragment's start and stop events. onStart installs a fresh adapter and, when there
 * is more than one page, subscribes a timer that pauses while the pager is not idle. onStop
 * detaches the callback and disposes that banner's timer, and the next fragment start builds both
 * again.
 */
package pl.prilatro.redcdn.portal.fragments.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBinding
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.prilatro.redcdn.portal.R
import timber.log.Timber

data class LegacyPagerBannerSectionUiRenderer(
    val fragment: Fragment
) : BaseRenderer<SectionBannerPagerBinding, SectionUi>() {

    /**
     * Picks which way scroll moves the pager; both directions wrap around at the ends.
     */
    sealed class ScrollDirection {
        object Left : ScrollDirection()
        object Right : ScrollDirection()
    }

    /**
     * One auto-scroll timer per bound banner, so (re)starting one banner leaves the others running.
     */
    private val autoScrolls = HashMap<SectionBannerPagerBinding, Disposable>()
    /**
     * A single subject shared by every bound banner, so a scroll state emitted by any pager
     * reaches every timer subscription made in onStart.
     */
    private var userScrollInteractions: PublishSubject<Int> = PublishSubject.create()

    companion object {
        private val DEFAULT_SCROLL_DIRECTION = ScrollDirection.Right
        private const val SCROLL_PERIOD_SECONDS = 8L
    }

    override fun bindViewHolder(
        vh: BaseViewHolder<SectionBannerPagerBinding>,
        item: SectionUi
    ) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            // shows/hides scroll buttons
            override fun onPageSelected(position: Int) {
                // With 3 pages, position 0 hides the left button and position 2 hides the right
                // one, while position 1 shows both.
                vh.binding.heroViewPager.adapter?.let {
                    val itemsCount: Int = it.itemCount
                    vh.binding.scrollLeft.visibility =
                        if (position == 0) View.INVISIBLE else View.VISIBLE
                    vh.binding.scrollRight.visibility =
                        if (position == itemsCount - 1) View.INVISIBLE else View.VISIBLE
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { /*NOP*/
            }

            // emits scroll state changes
            override fun onPageScrollStateChanged(newState: Int) {
                userScrollInteractions.onNext(newState)
            }
        }

        // This registration is undone and redone by onStart right away, which leaves the callback
        // attached exactly once.
        vh.binding.heroViewPager.registerOnPageChangeCallback(callback)
        registerLifecycleCallbacks(item, vh.binding, callback)
    }

    // starts the pager and ties its stop to the fragment lifecycle
    private fun registerLifecycleCallbacks(
        item: SectionUi,
        binding: SectionBannerPagerBinding,
        scrollButtonUpdater: ViewPager2.OnPageChangeCallback
    ) {
        onStart(item, binding, scrollButtonUpdater)

        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                // Removes this listener once the fragment's view is gone, so lifecycle events no
                // longer restart a pager whose view no longer exists.
                if (f == fragment) fragment.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)

                // Rebuilds the adapter and timer each time the fragment starts again after a stop.
                if (f == fragment) onStart(item, binding, scrollButtonUpdater)
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)

                if (f == fragment) onStop(binding, scrollButtonUpdater)
            }
        }
        // Passing false means only fragments directly managed by parentFragmentManager are
        // reported, and the f == fragment checks narrow that further to the host fragment.
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
    }

    fun onStart(
        sectionUi: SectionUi,
        binding: SectionBannerPagerBinding,
        scrollButtonsCallback: ViewPager2.OnPageChangeCallback
    ) {
        // Disposes any earlier timer for this banner first, so repeated starts never leave two
        // timers advancing the same pager.
        autoScrolls.remove(binding)?.dispose()
        val pagerAdapter = HeroSectionPagerAdapter(fragment, sectionUi)
        binding.heroViewPager.adapter = pagerAdapter

        // Removing before adding keeps the callback from being registered twice when onStart runs
        // more than once for the same binding.
        binding.heroViewPager.unregisterOnPageChangeCallback(scrollButtonsCallback)
        binding.heroViewPager.registerOnPageChangeCallback(scrollButtonsCallback)

        if (pagerAdapter.itemCount > 1) {
            binding.scrollLeft.visibility = View.VISIBLE
            binding.scrollLeft.setOnClickListener {
                scroll(binding.heroViewPager, ScrollDirection.Left)
            }

            binding.scrollRight.visibility = View.VISIBLE
            binding.scrollRight.setOnClickListener {
                scroll(binding.heroViewPager, ScrollDirection.Right)
            }

            // startWith(IDLE) starts the countdown at once without waiting for a state change.
            // While the state is idle, switchMap runs an interval whose first tick comes after 8
            // s. Any other state swaps in an empty stream, which cancels the countdown, and the
            // next idle state starts a new full 8 s wait.
            userScrollInteractions
                .startWith(ViewPager2.SCROLL_STATE_IDLE)
                .distinctUntilChanged()
                .switchMap { scrollState ->
                    if (scrollState == ViewPager2.SCROLL_STATE_IDLE)
                        Observable.interval(
                            SCROLL_PERIOD_SECONDS,
                            SCROLL_PERIOD_SECONDS,
                            TimeUnit.SECONDS
                        )
                    else
                        Observable.empty()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Uses the default direction, Right, so the timer wraps from the last page
                        // back to the first.
                        scroll(binding.heroViewPager)
                    },
                    Timber::e
                )
                .also { autoScrolls[binding] = it }
        } else {
            // With a single page there is nothing to scroll to, so the buttons are removed from
            // layout and no timer is started.
            binding.scrollLeft.visibility = View.GONE
            binding.scrollRight.visibility = View.GONE
        }
    }

    fun onStop(
        binding: SectionBannerPagerBinding,
        scrollButtonUpdater: ViewPager2.OnPageChangeCallback
    ) {
        binding.heroViewPager.unregisterOnPageChangeCallback(scrollButtonUpdater)

        // Disposes only this banner's timer; onStart starts a new one.
        autoScrolls.remove(binding)?.dispose()
    }

    fun onDestroyView(binding: SectionBannerPagerBinding) {
        binding.unbind()
    }

    private fun scroll(
        viewPager: ViewPager2,
        scrollDirection: ScrollDirection = DEFAULT_SCROLL_DIRECTION
    ) {
        viewPager.adapter?.let {
            val itemCount = it.itemCount
            val currentItemIndex = viewPager.currentItem
            val newPosition = when (scrollDirection) {
                ScrollDirection.Left -> {
                    if (currentItemIndex > 0) {
                        currentItemIndex - 1
                    } else {
                        // Moving left from the first page wraps to the last one, for example from
                        // 0 to 4 with 5 pages.
                        itemCount - 1
                    }
                }
                ScrollDirection.Right -> {
                    (currentItemIndex + 1) % itemCount
                }
            }
            viewPager.currentItem = newPosition
        }
    }

    override fun getLayoutId() = R.layout.section_banner_pager

}
