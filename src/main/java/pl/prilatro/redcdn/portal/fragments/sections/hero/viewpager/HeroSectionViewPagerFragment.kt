/*
 * Shows a section's products in a swipeable hero pager with left and right arrow buttons and a
 * timed auto-advance. The section arrives as JSON in the fragment arguments, is parsed in
 * onCreate, and becomes a fresh adapter on each onStart. A page-change callback hides the arrow at
 * each end and pushes every scroll state into a subject. An Rx chain on that subject advances one
 * page after each eight seconds of idleness. onStop unregisters the callback and clears the timer,
 * so starts and stops must stay paired.
 */
package pl.prilatro.redcdn.portal.fragments.sections.hero.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.redcdn.portal.databinding.FragmentViewPagerSectionHeroBinding
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import pl.prilatro.redcdn.portal.models.Section
import pl.prilatro.redcdn.portal.utils.toJson

import timber.log.Timber

class HeroSectionViewPagerFragment : BaseFragment<EmptyViewConfig>() {

    /**
     * Being sealed with two objects lets the when in scroll cover both directions without an else
     * branch.
     */
    sealed class ScrollDirection {
        object Left : ScrollDirection()
        object Right : ScrollDirection()
    }

    data class Args(val section: Section)

    private var disposables = CompositeDisposable()
    private var userScrollInteractions: PublishSubject<Int> = PublishSubject.create()

    private var binding: FragmentViewPagerSectionHeroBinding by autoCleared()

    private var args: Args? = null

    private val scrollButtonUpdater = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With 3 pages, index 0 hides the left arrow and index 2 hides the right one.
            // INVISIBLE keeps each button's space in the layout.
            binding.heroViewPager.adapter?.itemCount?.let { count ->
                binding.scrollLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                binding.scrollRight.visibility =
                    if (position == count - 1) View.INVISIBLE else View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Every state change feeds the auto-scroll stream.
            userScrollInteractions.onNext(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the JSON are absent, args stays null and onStart sets up nothing.
        args = arguments?.getString(EXTRA_ARGS)?.let { Gson().fromJson(it, Args::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewPagerSectionHeroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        args?.section?.let { section ->
            val heroSectionPagerAdapter = HeroSectionPagerAdapter(this, section)
            binding.heroViewPager.run {
                // Keeps one page on each side of the current one created, so the next hero page is
                // ready before it scrolls in.
                offscreenPageLimit = 1
                adapter = heroSectionPagerAdapter
                registerOnPageChangeCallback(scrollButtonUpdater)
            }

            // With zero or one product, both arrows are removed from the layout and no timer is
            // started.
            if (heroSectionPagerAdapter.itemCount <= 1) {
                binding.scrollLeft.visibility = View.GONE
                binding.scrollRight.visibility = View.GONE
                // Leaves only the let block, skipping the click listeners and the auto-scroll
                // chain.
                return@let
            }
            binding.scrollLeft.run {
                visibility = View.VISIBLE
                setOnClickListener { scroll(binding.heroViewPager, ScrollDirection.Left) }
            }
            binding.scrollRight.run {
                visibility = View.VISIBLE
                setOnClickListener { scroll(binding.heroViewPager) }
            }
            // Auto-scroll periodically while the pager is idle; any user drag restarts the timer
            userScrollInteractions
                .startWith(ViewPager2.SCROLL_STATE_IDLE)
                .distinctUntilChanged()
                .switchMap { state ->
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // startWith seeds IDLE so the timer runs before any touch.
                        // distinctUntilChanged drops repeated states, and switchMap disposes the
                        // previous timer on each new state, so a drag cancels it. The return to
                        // IDLE starts a new timer whose first tick comes a full 8 s later.
                        Observable.interval(
                            SCROLL_PERIOD_SECONDS,
                            SCROLL_PERIOD_SECONDS,
                            TimeUnit.SECONDS
                        )
                    } else {
                        // Non-idle states map to a stream with no items, so nothing ticks while
                        // the user drags or a page settles.
                        Observable.empty()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { scroll(binding.heroViewPager) },
                    { e: Throwable -> Timber.e(e) },
                )
                .let {
                    // clear() in onStop disposes this subscription but leaves the container usable
                    // for the next onStart.
                    disposables.add(it)
                }
        }
    }

    override fun onStop() {
        // onStart registers the callback again each time, so removing it here keeps it from being
        // registered twice.
        binding.heroViewPager.unregisterOnPageChangeCallback(scrollButtonUpdater)
        disposables.clear()
        super.onStop()
    }

    /**
     * Finds the target index with wraparound. Right computes (current + 1) % count, so index 4 of
     * 5 goes to 0, and Left from index 0 goes to count - 1. The buttons and timer that call this
     * exist only when there is more than one page.
     */
    fun scroll(pager: ViewPager2, direction: ScrollDirection = DEFAULT_SCROLL_DIRECTION) {
        pager.adapter?.itemCount?.let { count ->
            pager.setCurrentItem(when (direction) {
                ScrollDirection.Left -> {
                    if (pager.currentItem > 0) {
                        pager.currentItem - 1
                    } else {
                        count - 1
                    }
                }
                ScrollDirection.Right -> {
                    (pager.currentItem + 1) % count
                }
            })
        }
    }

    companion object {

        const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val SCROLL_PERIOD_SECONDS = 8L

        private val DEFAULT_SCROLL_DIRECTION = ScrollDirection.Right

        /**
         * Stores the section as a JSON string under EXTRA_ARGS, which onCreate parses back into
         * Args with Gson.
         */
        @JvmStatic
        fun getInstance(args: Args)
                = HeroSectionViewPagerFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_ARGS, args.toJson())
            }
        }
    }
}
