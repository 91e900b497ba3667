/*
 * Shows one hero banner for an item fetched by id through a Koin view model and chooses between
 * two states. If the item's start time is still ahead of server time, it shows a ticking
 * countdown. Otherwise, or once the countdown completes, it shows the description, badge and
 * action button. Rx subscriptions from the countdown and the action go into one
 * CompositeDisposable, which is cleared when the view binding is cleared.
 */
package pl.prilatro.redcdn.portal.fragments.sections.hero

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import org.koin.androidx.viewmodel.ext.android.getViewModel

import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.screen.hero.HeroSectionFragmentViewModel
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.util.DateTimeLeftUtil
import pl.draribex.foapp.view.mobile.gui.views.BadgeView
import pl.prilatro.redcdn.portal.activities.MainActivity
import pl.prilatro.redcdn.portal.databinding.FragmentSectionHeroAvodBinding
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import pl.prilatro.redcdn.portal.managers.ProductNavigator
import pl.prilatro.redcdn.portal.utils.RxCountdown

import timber.log.Timber

class HeroSectionFragment : BaseFragment<HeroSectionViewConfig>() {

    /**
     * Copied from the view config in onViewCreated and passed to ProductNavigator when the action
     * button is tapped.
     */
    private var isAutoplay: Boolean = false
    private val compositeDisposable = CompositeDisposable()

    /**
     * The lambda clears compositeDisposable when the binding is cleared, which stops a running
     * countdown before its completion handler could touch a released binding.
     */
    private var binding: FragmentSectionHeroAvodBinding by autoCleared {
        compositeDisposable.clear()
    }

    private val viewModel: HeroSectionFragmentViewModel by lazy {
        getViewModel<HeroSectionFragmentViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSectionHeroAvodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAutoplay = viewConfig.isAutoplay

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showGeneralError(it)
        })


        // Items that are not MediaDescriptionItem are skipped, so the view keeps its inflated
        // state.
        viewModel.getItemById(viewConfig.itemId).observe(
            viewLifecycleOwner,
            Observer<IxdaDorItem> { item ->
                val item = item as? MediaDescriptionItem ?: return@Observer
                setupView(item)
            })
    }

    private fun setupView(item: MediaDescriptionItem) {
        ImageBinding.setSrc(
            binding.image as AppCompatImageView,
            item.bigBgImageUri
        )

        // For an Episode, a serialTitle that is blank, such as "  ", falls back to
        // originalSerialTitle.
        val title: String = if (item is Episode) {
            // serial title
            item.serialTitle
                .takeIf { !it.isBlank() }
                ?: item.originalSerialTitle
        } else {
            // top level item
            item.title
        }

        setAutoScaledText(binding.title, title.trim())

        // A positive value means the item has not started yet: since 12:00:30 against server time
        // 12:00:00 gives 30000 ms, which starts the countdown.
        val timeLeft =
            item.since.toInstant().toEpochMilli() - ServerTime.inMillis

        if (timeLeft > 0) {
            startCountDown(item, timeLeft)
        } else {
            setupProductData(item)
        }

        // Runs after either branch, so the progress bar is hidden even while the countdown is
        // showing.
        binding.progressBar.visibility = View.GONE
    }

    private fun startCountDown(item: MediaDescriptionItem, timeLeft: Long): Disposable {

        with(binding) {

            // The product views are made INVISIBLE rather than GONE, so they keep their layout
            // space while the countdown shows.
            title.gravity = Gravity.CENTER
            badgeView.visibility = View.INVISIBLE
            description.visibility = View.INVISIBLE
            separator.visibility = View.INVISIBLE
            action.visibility = View.INVISIBLE

            countdown.text = DateTimeLeftUtil.getTimeLeft(timeLeft)
            countdown.visibility = View.VISIBLE
            countdownIcon.visibility = View.VISIBLE

            // Each emitted time is formatted into the countdown text. Completion switches the view
            // to product data. An error is only logged, which leaves the countdown state on
            // screen.
            return RxCountdown
                .start(timeLeft)
                .map { time -> DateTimeLeftUtil.getTimeLeft(time) }
                .subscribe(
                    { time -> countdown.text = time },
                    { throwable -> Timber.e(throwable) },
                    { setupProductData(item) }
                )
                .addTo(compositeDisposable)
        }
    }


    private fun setupProductData(item: MediaDescriptionItem) {
        with(binding) {

            countdown.visibility = View.GONE
            countdownIcon.visibility = View.GONE

            // Undoes the CENTER gravity that the countdown applied to the title.
            title.setGravity(Gravity.NO_GRAVITY)

            setAutoScaledText(description, item.lead.trim())

            val badge = BadgeUtils().createBadgeForProduct(item)

            // setupBadge is still called for an EMPTY badge, but the view stays hidden.
            badgeView.isVisible = badge != ProductBadgeUiModel.EMPTY
            badgeView.setupBadge(
                badge.color,
                badge.label,
                BadgeView.BadgeType.HERO
            )

            setupActionButton(item, badge)
        }
    }

    private fun setAutoScaledText(textView: TextView, text: String) {

        // Blank text after trim hides the view entirely, so a blank lead removes the description.
        if (text.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            textView.postInvalidate()
        }
    }

    private fun setupActionButton(item: MediaDescriptionItem, badge: ProductBadgeUiModel) {
        // A SOON badge or a BANNER item hides only the button; the separator is left with whatever
        // visibility it already has.
        if (badge == ProductBadgeUiModel.SOON || item.type == IxdaDorItem.Type.BANNER) {
            binding.action.visibility = View.INVISIBLE
        } else {
            binding.separator.visibility = View.VISIBLE
            binding.action.visibility = View.VISIBLE
            // Each tap resolves the product state again from ProductNavigator, using isAutoplay,
            // and runs its action on the fragment's disposable. Any throwable is logged, including
            // a failed cast when the activity is not MainActivity.
            binding.action.setOnClickListener {
                try {
                    with(requireActivity() as MainActivity) {
                        ProductNavigator
                            .getInstance(this)
                            .getProductState(item, isAutoplay)
                            .getAction()
                            .action(this, item, compositeDisposable)
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }
            }

        }
    }

    companion object {

        /**
         * Packs the config into the fragment's arguments through createConfigArgs.
         */
        fun newInstance(config: HeroSectionViewConfig) =
            HeroSectionFragment().apply {
                arguments = createConfigArgs(config)
            }
    }
}
