/*
 * Shows the details of the item named by the navigation arguments and reacts to the user's actions
 * on it. onCreateView binds the layout to the view model with empty metadata and builds both
 * lists. onViewCreated starts the load, then observes the view model's LiveData to fill the
 * binding, badge and play button and to show toasts, the rating dialog or the share sheet. A
 * favourites add can start from the addToFav argument or from a successful login result, and a
 * false result sends the user to login. Observers and the list decoration are removed in the
 * callback given to autoCleared.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingDialogFragment
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.ProductUi
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.links.RelatedLinkRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.AdvertRowUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.ClipsRowUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.RecommendationUiRenderer
import pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row.SeasonsWithEpisodesUiRenderer
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.views.BadgeView
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import timber.log.Timber

class DetailsScreenFragment : BaseFragment() {

    /**
     * Koin supplies this view model; the layout's data binding and the observers in
     * registerLiveData both use the same instance.
     */
    private val viewModel: DetailsViewModel by viewModel()
    private val args: DetailsScreenFragmentArgs by navArgs()
    /**
     * Set in onCreateView; onBindingClear, passed as the autoCleared callback, still reads binding
     * to remove the decoration, so it must run before the value is dropped.
     */
    private var binding: DetailsScreenFragmentBinding by autoCleared { onBindingClear() }
    /**
     * Kept as a field so onBindingClear can remove the very instance that
     * initRelatedLinksRecyclerView added; a fresh instance would not match.
     */
    private val verticalItemDecorator = SectionItemDecorator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The placeholder metadata gives layout expressions a non-null object until detailMetaData
        // delivers the loaded one.
        binding = DetailsScreenFragmentBinding.inflate(inflater).apply {
            setViewModel(this@DetailsScreenFragment.viewModel)
            data = this@DetailsScreenFragment.viewModel.getEmptyMetaData()
        }

        // The adapters must exist before onViewCreated starts loading, so rows pushed by the view
        // model have somewhere to go.
        setupUi()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(
            "args: id=${args.itemId} type=${args.type} " +
                    "articleId=${args.articleId} addToFav=${args.addToFav}"
        )
        // The load starts before the observers are attached; LiveData hands its latest value to a
        // new active observer, so an early result is still shown.
        loadData()
        registerLiveData()
    }

    private fun setupUi() {
        // Rows are rendered by their DetailsRow.Type; a type with no renderer here, for example a
        // new row type, falls to NotImplementedUiRenderer. Episode, clip and recommendation clicks
        // all open playback, and season clicks go back to the view model.
        binding.rowsView.adapter = EnumRendererAdapter.Builder<DetailsRow.Type, DetailsRow>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(
                DetailsRow.Type.SEASONS_WITH_EPISODES,
                SeasonsWithEpisodesUiRenderer(::onItemClick) { viewModel.onSeasonItemClick(it) }
            )
            .addRenderer(
                DetailsRow.Type.CLIPS,
                ClipsRowUiRenderer(::onItemClick)
            )
            .addRenderer(
                DetailsRow.Type.RECOMMENDATIONS,
                RecommendationUiRenderer(::onItemClick)
            )
            .addRenderer(
                DetailsRow.Type.ADVERT,
                AdvertRowUiRenderer()
            )
            .addDefaultRenderer(NotImplementedUiRenderer())
            .build()

        initRelatedLinksRecyclerView()

        // Retry adding to favourites once the user has logged in
        setFragmentResultListener("login result key") { requestKey, bundle ->
            if ("login result key" == requestKey
                && bundle.getBoolean("login result val", false)
            ) {
                // A missing boolean counts as not logged in. If the retried add still reports
                // false, addItemToFavoritesSuccess opens the login screen again.
                viewModel.addItemToFavorites(args.itemId).subscribe(::addItemToFavoritesSuccess) { Timber.e(it) }
            }
        }

        binding.titleSeries.apply {
            // The underline is added on top of the existing paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun initRelatedLinksRecyclerView() {
        with(binding.relatedLinksList) {
            layoutManager = ScalingItemsLinearLayoutManager(requireContext())

            // Only RelatedLinkUi items have a renderer in this adapter.
            adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(
                    RelatedLinkUi::class.java,
                    RelatedLinkRenderer()
                )
                .build()
            addItemDecoration(verticalItemDecorator)
        }
    }

    private fun setupBadge(item: IxdaDorItem) {
        // Items that are not MediaDescriptionItem leave the badge and the action button as they
        // were.
        val mediaDescription = item as? MediaDescriptionItem
        mediaDescription?.let {
            val badgeUiModel = BadgeUtils().createBadgeForProduct(product = mediaDescription)
            // An EMPTY badge hides the view, but setupBadge below is still called with its color
            // and label.
            binding.badgeView.visibility =
                if (badgeUiModel == ProductBadgeUiModel.EMPTY) View.GONE
                else View.VISIBLE

            binding.badgeView.setupBadge(badgeUiModel.color, badgeUiModel.label, BadgeView.BadgeType.HERO)
            setupActionButton(mediaDescription, badgeUiModel)
        }
    }

    private fun setupActionButton(
        item: MediaDescriptionItem,
        badge: ProductBadgeUiModel,
    ) {
        binding.apply {
            // INVISIBLE keeps the button's and separator's space in the layout. A SOON badge or a
            // BANNER item hides both, whatever the other value is.
            if (badge == ProductBadgeUiModel.SOON || item.type == IxdaDorItem.Type.BANNER) {
                action.visibility = View.INVISIBLE
                separator.visibility = View.INVISIBLE
            } else {
                separator.visibility = View.VISIBLE
                action.visibility = View.VISIBLE

                // Each new item replaces this listener, so it always plays the latest item's id. A
                // navigation exception, such as the current destination lacking this action, is
                // logged instead of crashing.
                action.setOnClickListener {
                    runCatching {
                        findNavController().navigate(
                            DetailsScreenFragmentDirections.actionDetailsScreenFragmentToPlaybackActivity(item.id)
                        )
                    }.onFailure {
                        Timber.e(it)
                    }
                }
            }
        }
    }

    private fun loadData() {
        viewModel.loadDetailsById(args.itemId)
        // The add runs only when the caller asked for it and starts together with the load, not
        // after it.
        if (args.addToFav) {
            viewModel.addItemToFavorites(args.itemId).subscribe(::addItemToFavoritesSuccess) { Timber.e(it) }
        }
    }

    private fun addItemToFavoritesSuccess(addedToFavorite: Boolean) {
        // The add runs to its end after the user has left; only what follows needs the view.
        if (view == null) return
        // False means the item was not added, so the user is sent to log in. The login result
        // listener above then retries the add.
        if (!addedToFavorite) {
            val action = DetailsScreenFragmentDirections.actionGlobalLoginScreenFragment()
            findNavController().navigate(action)
        }
    }

    private fun onItemClick(item: SectionItemUi) {
        val directions =
            DetailsScreenFragmentDirections.actionDetailsScreenFragmentToPlaybackActivity(item.id)
        findNavController().navigate(directions)
    }

    private fun registerLiveData() {
        // Each observer is tied to the view lifecycle, so no callback reaches a destroyed binding
        // after the view is gone.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.successLiveDataEvent.observe(viewLifecycleOwner) { handleSuccessEvent(it) }
        viewModel.ratingClickEvent.observe(viewLifecycleOwner) { showRatingDialog() }
        viewModel.shareClickEvent.observe(viewLifecycleOwner) { share(it.first, it.second) }
        viewModel.detailMetaData.observe(viewLifecycleOwner) { onDescriptionLoaded(it) }
        viewModel.itemLiveData.observe(viewLifecycleOwner) {
            setupBadge(it)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Favourite add and delete failures get their own messages, and every other throwable
        // shows the generic error.
        when (throwable) {
            is DetailsViewModel.FavouriteException.SetFavouriteException -> {
                showToast(R.string.add_favourite_error)
            }
            is DetailsViewModel.FavouriteException.DeleteFavouriteException -> {
                showToast(R.string.rem_favourite_error)
            }
            else -> showToast(R.string.error_unknown)
        }
    }

    private fun handleSuccessEvent(state: DetailsViewModel.FavouriteState) {
        when (state) {
            // Any other state shows no toast.
            DetailsViewModel.FavouriteState.REMOVED_FAV ->
                showToast(R.string.removed_favourite)
            DetailsViewModel.FavouriteState.ADDED_FAV ->
                showToast(R.string.added_favourite)
            else -> {}
        }
    }

    private fun showToast(@StringRes message: Int) {
        // requireContext throws if the fragment is detached, which the view-lifecycle observers
        // keep from happening here.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun share(shareText: String, title: String) {
        shareClick(shareText, title)
    }

    private fun onDescriptionLoaded(detailMetaData: DetailMetaData?) {
        // A null value is ignored, so the placeholder or the last loaded metadata stays on screen.
        detailMetaData ?: return
        binding.data = detailMetaData
    }

    private fun shareClick(shareText: String, title: String) {
        // Builds a plain-text share with the title as subject and shows the system chooser instead
        // of a default app.
        val shareIntent =
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/plain")
                .setSubject(title)
                .setText(shareText)

        shareIntent.startChooser()
    }

    private fun showRatingDialog() {
        // Before metadata has loaded the rating click does nothing. A null season number becomes 0
        // and a null score counter becomes 0L.
        val detailsUi = viewModel.detailMetaData.value ?: return
        RatingDialogFragment.newInstance(
            ProductUi(
                productId = detailsUi.productId,
                seasonNumber = detailsUi.seasonNumber ?: 0,
                showSeasonNumber = detailsUi.showSeasonNumber,
                showEpisodeNumber = detailsUi.showEpisodeNumber,
                scoreCounter = detailsUi.scoreCounter ?: 0L,
                scoreDenominator = detailsUi.scoreDenominator,
                hasScoreRating = detailsUi.hasRating,
                type = detailsUi.type
            )
        ).show(childFragmentManager, "RatingDialogFragment_TAG")
    }

    /**
     * Mirrors registerLiveData one-for-one, so any new observer added there needs a matching
     * removal here.
     */
    private fun unregisterLiveData() {
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.successLiveDataEvent.removeObservers(viewLifecycleOwner)
        viewModel.ratingClickEvent.removeObservers(viewLifecycleOwner)
        viewModel.shareClickEvent.removeObservers(viewLifecycleOwner)
        viewModel.detailMetaData.removeObservers(viewLifecycleOwner)
        viewModel.itemLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun onBindingClear() {
        unregisterLiveData()
        // The decoration is removed so that adding the same instance to a new list does not stack
        // it twice.
        binding.relatedLinksList.removeItemDecoration(verticalItemDecorator)
    }
}
