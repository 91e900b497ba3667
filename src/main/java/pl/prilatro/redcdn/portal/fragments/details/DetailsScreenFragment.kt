/*
 * Shows a media item's details screen: it inflates a data-bound layout, asks DetailsViewModel to
 * load the item whose id is in the view config, and renders the LiveData streams the view model
 * exposes. The item stream drives the hero area. If the item's start time is still ahead by server
 * time, a countdown runs, and the lead, badge and action button appear only when it completes. Row
 * and related-link lists use renderer adapters that pass clicks back to the view model, whose
 * click events open another details screen. Auto-play is a one-shot flag in the view config, used
 * up by whichever of action-button setup or metadata arrival runs first, and subscriptions and
 * observers are torn down when the auto-cleared binding is cleared.
 */
package pl.prilatro.redcdn.portal.fragments.details

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingDialogFragment
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.ProductUi
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.links.RelatedLinkRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.AdvertRowUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.ClipsRowUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.RecommendationUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.SeasonsWithEpisodesUiRenderer
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.util.DateTimeLeftUtil
import pl.draribex.foapp.view.mobile.gui.util.VerticalItemDecorator
import pl.draribex.foapp.view.mobile.gui.views.BadgeView
import pl.prilatro.redcdn.portal.R
import pl.prilatro.redcdn.portal.activities.MainActivity
import pl.prilatro.redcdn.portal.converter.ProductMapper
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import pl.prilatro.redcdn.portal.managers.ProductNavigator
import pl.prilatro.redcdn.portal.utils.RxCountdown
import timber.log.Timber

class DetailsScreenFragment : BaseFragment<DetailsScreenViewConfig>() {

    private val viewModel: DetailsViewModel by viewModel()
    /**
     * onBindingClear runs when the delegate clears the binding, which stops countdown ticks and
     * product actions and removes the LiveData observers.
     */
    private  var binding: DetailsScreenFragmentBinding by autoCleared { onBindingClear() }

    private val verticalItemDecorator = VerticalItemDecorator(R.dimen.spacingStandard)

    /**
     * Shared by the countdown and by product actions started from the action button, so both stop
     * together when the binding is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailsScreenFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Gives the data-bound layout placeholder values until detailMetaData emits real ones.
        binding.data = viewModel.getEmptyMetaData()
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        Timber.d("args: id=${viewConfig.itemId} type=${viewConfig.type} autoPlay=${viewConfig.autoPlay} isFromSport=${viewConfig.isFromSport} selectedSeasonNumber=${viewConfig.selectedSeasonNumber}")

        loadData()
        // Loading starts before observers attach. This does not lose results, because LiveData
        // delivers its latest value to an observer once it becomes active.
        registerLiveData()
    }

    private fun initToolbar() {
        // The toolbar is nullable in this binding, so navigation setup is skipped when the layout
        // has none. addSearch still receives the possibly null toolbar.
        binding.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_left_arrow_toolbar)
            setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
        }

        addSearch(binding.toolbar)
    }

    private fun setupUi() {
        // The renderer is chosen by DetailsRow.Type, and any type not listed falls back to
        // NotImplementedUiRenderer. Season clicks go straight to the view model, while item clicks
        // pass through onItemClick, which keeps only the id.
        binding.rowsView.adapter = EnumRendererAdapter.Builder<DetailsRow.Type, DetailsRow>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(DetailsRow.Type.SEASONS_WITH_EPISODES, SeasonsWithEpisodesUiRenderer(::onItemClick, viewModel::onSeasonItemClick))
                .addRenderer(DetailsRow.Type.CLIPS, ClipsRowUiRenderer(::onItemClick))
                .addRenderer(DetailsRow.Type.RECOMMENDATIONS, RecommendationUiRenderer(::onItemClick))
                .addRenderer(DetailsRow.Type.ADVERT, AdvertRowUiRenderer())
                .addDefaultRenderer(NotImplementedUiRenderer())
                .build()

        binding.initRelatedLinksRecyclerView()

        // The same spacing decorator instance is used for both this list and the related-links
        // list.
        binding.rowsView.addItemDecoration(verticalItemDecorator)

        // Underline is added to the paint flags already set, keeping the others.
        binding.titleSeries.paintFlags = binding.titleSeries.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun DetailsScreenFragmentBinding.initRelatedLinksRecyclerView() {
        // Related links are laid out by ScalingItemsLinearLayoutManager and rendered by class,
        // with a single renderer registered for RelatedLinkUi.
        this.relatedLinksList.layoutManager = ScalingItemsLinearLayoutManager(requireContext())
        this.relatedLinksList.adapter = ClassRendererAdapter.Builder<RelatedLinkUi>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(RelatedLinkUi::class.java, RelatedLinkRenderer())
                .build()

        this.relatedLinksList.addItemDecoration(verticalItemDecorator)
    }

    private fun setupView(item: MediaDescriptionItem) {
        ImageBinding.setSrc(binding.image, item.bigBgImageUri)

        (if (item is Episode) {
            // Episodes show the series title. A blank serialTitle such as "  " falls back to
            // originalSerialTitle, and the trimmed result goes through setAutoScaledText, which
            // hides the view when the text is empty.
            item.serialTitle.takeIf { it.isNotBlank() } ?: item.originalSerialTitle
        } else {
            item.title
        }).trim().also { setAutoScaledText(binding.title, it) }

        // This is the time left until the item starts, measured against server time. For example,
        // a since value of 10:00:00 and a server time of 09:59:30 give 30000 ms, so the countdown
        // starts. A value of zero or less shows the product data at once.
        val countdownMillis: Long = item.since.toInstant().toEpochMilli() - ServerTime.inMillis

        if (countdownMillis > 0) {
            startCountDown(item, countdownMillis)
        } else {
            setupProductData(item)
        }

        // The progress bar is hidden on both branches, even while the countdown is still running.
        binding.progressBar.visibility = GONE
    }

    private fun startCountDown(item: MediaDescriptionItem, timeLeft: Long): Disposable {
        // The binding is captured now, so each tick writes to the views that existed when the
        // countdown began.
        val countdownBinding = binding
        binding.title.gravity = Gravity.CENTER
        // INVISIBLE keeps the layout space of the lead, badge and action, so the screen does not
        // jump when setupProductData reveals them.
        binding.badgeView.visibility = View.INVISIBLE
        binding.description.visibility = View.INVISIBLE
        binding.separator.visibility = View.INVISIBLE
        binding.action.visibility = View.INVISIBLE
        binding.countdown?.text = DateTimeLeftUtil.getTimeLeft(timeLeft)
        binding.countdown?.visibility = View.VISIBLE
        binding.countdownIcon?.visibility = View.VISIBLE

        // Each tick is formatted by DateTimeLeftUtil. An error is only logged and leaves the
        // countdown on screen, while completion hands over to setupProductData. The returned
        // disposable is also added to compositeDisposable.
        return RxCountdown
            .start(timeLeft)
            .map { DateTimeLeftUtil.getTimeLeft(it) }
            .subscribe(
                { countdownBinding.countdown?.text = it },
                { Timber.e(it) },
                { setupProductData(item) })
            .addTo(compositeDisposable)
    }

    private fun setupProductData(item: MediaDescriptionItem) {
        binding.countdown?.visibility = View.GONE
        binding.countdownIcon?.visibility = View.GONE
        binding.title.gravity = Gravity.NO_GRAVITY
        // Requires a non-null lead on the item. The trimmed lead becomes the description, and an
        // empty lead hides the description view.
        item.lead!!.trim().also { setAutoScaledText(binding.description, it) }

        val badgeForProduct = BadgeUtils().createBadgeForProduct(item)
        // An EMPTY badge only hides the view, and setupBadge still runs with its colour and label.
        binding.badgeView.visibility = if (badgeForProduct != ProductBadgeUiModel.EMPTY) VISIBLE else GONE
        binding.badgeView.setupBadge(badgeForProduct.color, badgeForProduct.label, BadgeView.BadgeType.HERO)

        setupActionButton(item, badgeForProduct)
    }

    private fun setupActionButton(item: MediaDescriptionItem, badge: ProductBadgeUiModel) {
        binding.progressBar.visibility = GONE
        // The action needs a badge other than SOON and an item type other than BANNER.
        val notSoonOrConcert = badge != ProductBadgeUiModel.SOON && item.type != IxdaDorItem.Type.BANNER
        // If the binding has no view model, the season list is treated as empty, so the action can
        // still show.
        val noEpisodesForSeason = binding.viewModel?.isSeasonListEmpty() ?: true

        if (notSoonOrConcert && noEpisodesForSeason) {
            binding.separator.visibility = VISIBLE
            binding.action.visibility = VISIBLE
            binding.action.setOnClickListener {
                // Any failure while resolving or running the product action is logged and not
                // shown to the user.
                try {
                    val activity: MainActivity = requireActivity() as MainActivity
                    val productState: ProductNavigator.ProductState = ProductNavigator.getInstance(activity).getProductState(item, true)
                    // The action receives compositeDisposable, so any work it subscribes there is
                    // cleared along with the binding.
                    productState.action.action(activity, item, compositeDisposable)
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
            // The flag is cleared before the simulated tap, so auto-play fires once.
            // onDescriptionLoaded reads and clears the same flag, so whichever runs first plays.
            if (viewConfig.autoPlay) {
                viewConfig.autoPlay = false
                binding.action.performClick()
            }
        } else {
            binding.action.visibility = View.INVISIBLE
            binding.separator.visibility = View.INVISIBLE
        }
    }

    /**
     * Empty text hides the view entirely. Otherwise the view is made visible, given the text and
     * queued for a redraw.
     */
    private fun setAutoScaledText(textView: TextView, text: String) {
        if (text.isEmpty()) {
            textView.visibility = GONE
        } else {
            textView.visibility = VISIBLE
            textView.text = text
            textView.postInvalidate()
        }
    }

    private fun loadData() {
        viewModel.loadDetailsById(viewConfig.itemId)
    }

    /**
     * Row renderers report a whole item, but the view model only needs its id.
     */
    private fun onItemClick(item: SectionItemUi) {
        viewModel.onItemClick(item.id)
    }

    private fun registerLiveData() {
        // Every observer is tied to the view lifecycle, and unregisterLiveData removes them all
        // again.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer{ handleError(it) })
        viewModel.successLiveDataEvent.observe(viewLifecycleOwner, Observer{ handleSuccessEvent(it) })
        viewModel.ratingClickEvent.observe(viewLifecycleOwner, Observer{ showRatingDialog() })
        viewModel.shareClickEvent.observe(viewLifecycleOwner, Observer{ shareClick(it.first, it.second) })
        // Items are cast to MediaDescriptionItem, so any other type emitted here throws.
        viewModel.itemLiveData.observe(viewLifecycleOwner, Observer{ setupView(it as MediaDescriptionItem) })
        // The title and description from metadata replace what setupView wrote. A null
        // productTitle or lead becomes "", which hides that view.
        viewModel.detailMetaData.observe(viewLifecycleOwner, Observer { data: DetailMetaData ->
            binding.data = data
            onDescriptionLoaded(data)
            setAutoScaledText(binding.title, data.productTitle ?: "")
            setAutoScaledText(binding.description, data.lead?.trim() ?: "")
        })
        viewModel.itemClickEvent.observe(viewLifecycleOwner, Observer { showProductDetail(it) })
        viewModel.parentItemClickEvent.observe(viewLifecycleOwner, Observer { showProductDetail(it) })
    }

    private fun handleError(throwable: Throwable) {
        // Failures to set or delete a favourite get their own messages, and anything else shows
        // the generic unknown-error text.
        val messageRes: Int = when (throwable) {
            is DetailsViewModel.FavouriteException.SetFavouriteException -> R.string.add_favourite_error
            is DetailsViewModel.FavouriteException.DeleteFavouriteException -> R.string.rem_favourite_error
            else -> R.string.error_unknown
        }
        showGeneralError(messageRes, throwable)
    }

    private fun handleSuccessEvent(state: DetailsViewModel.FavouriteState) {
        // Any other favourite state produces no toast.
        when (state) {
            DetailsViewModel.FavouriteState.REMOVED_FAV -> showToast(R.string.removed_favourite)
            DetailsViewModel.FavouriteState.ADDED_FAV -> showToast(R.string.added_favourite)
            else -> Unit
        }
    }

    private fun showToast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, LENGTH_SHORT).show()
    }

    private fun onDescriptionLoaded(detailMetaData: DetailMetaData) {
        binding.data = detailMetaData
        // Returns early when auto-play is off or already used by setupActionButton.
        if (!viewConfig.autoPlay) return
        viewConfig.autoPlay = false
        play(detailMetaData.productId, detailMetaData.type)
    }

    private fun play(productId: Int, type: IxdaDorItem.Type) {
        val activity = requireActivity() as MainActivity
        // EPISODE and SERIAL start episode playback. Every other type, including VOD and CLIP,
        // goes to playVOD.
        when (type) {
            IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.SERIAL -> {
                activity.playEpisode(productId)
            }
            IxdaDorItem.Type.VOD, IxdaDorItem.Type.CLIP -> {
                activity.playVOD(productId)
            }
            else
            -> {
                activity.playVOD(productId)
            }
        }
    }

    /**
     * Opens another details screen through MainActivity, after converting the item type to the
     * legacy product type that call expects.
     */
    private fun showProductDetail(item: IxdaDorItem) {
        (requireActivity() as MainActivity).showProductDetails(
            item.id,
            ProductMapper.convertIxdaDorItemTypeToLegacyProductType(item.type),
            false,
            null)
    }

    private fun shareClick(shareText: String, title: String) {
        // Opens the system chooser with a plain-text share, using the title as the subject.
        ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setSubject(title)
            .setText(shareText)
            .startChooser()
    }

    private fun showRatingDialog() {
        // Nothing opens before metadata has arrived. A null season number or score counter
        // defaults to 0 in the dialog model.
        val detailMetaData = viewModel.detailMetaData.value ?: return
        RatingDialogFragment
            .newInstance(
                ProductUi(
                    productId = detailMetaData.productId,
                    seasonNumber = detailMetaData.seasonNumber ?: 0,
                    showSeasonNumber = detailMetaData.showSeasonNumber,
                    showEpisodeNumber = detailMetaData.showEpisodeNumber,
                    scoreCounter = detailMetaData.scoreCounter ?: 0L,
                    scoreDenominator = detailMetaData.scoreDenominator,
                    hasScoreRating = detailMetaData.hasRating,
                    type = detailMetaData.type
                )
            )
            .show(childFragmentManager, "RatingDialogFragment_TAG")
    }

     /**
      * Mirrors registerLiveData and removes the same eight streams.
      */
     private fun unregisterLiveData() {
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.successLiveDataEvent.removeObservers(viewLifecycleOwner)
        viewModel.ratingClickEvent.removeObservers(viewLifecycleOwner)
        viewModel.shareClickEvent.removeObservers(viewLifecycleOwner)
        viewModel.detailMetaData.removeObservers(viewLifecycleOwner)
        viewModel.itemLiveData.removeObservers(viewLifecycleOwner)
        viewModel.parentItemClickEvent.removeObservers(viewLifecycleOwner)
        viewModel.itemClickEvent.removeObservers(viewLifecycleOwner)
    }

    private fun onBindingClear() {
        // clear rather than dispose keeps the composite usable, because the fragment can outlive
        // its view and build a new binding later.
        compositeDisposable.clear()
        unregisterLiveData()
        binding.relatedLinksList.removeItemDecoration(verticalItemDecorator)
    }

    companion object {
        const val TAG = "DetailsScreenFragment_TAG"

        @JvmStatic
        fun newInstance(detailsScreenViewConfig: DetailsScreenViewConfig) =
                DetailsScreenFragment().apply {
                    // The config travels in the fragment arguments, which Android restores when
                    // the fragment is recreated.
                    arguments = createConfigArgs(detailsScreenViewConfig)
                }
    }
}
