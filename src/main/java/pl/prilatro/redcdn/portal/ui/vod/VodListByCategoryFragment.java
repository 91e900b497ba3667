/*
 * Shows the VOD products of one category in a two-column grid and loads them a page at a time from
 * CatalogViewModel. onViewCreated sets up the list and asks for the first page. A scroll listener,
 * attached in onStart and removed in onStop, asks for the next page when the user nears the end.
 * The page index is derived from the number of items the view model already holds. The subclass
 * fills categoryId, categoryName and actionHelper from the fragment arguments before these
 * callbacks run.
 */
package pl.prilatro.redcdn.portal.ui.vod;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback;
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter;
import pl.draribex.foapp.view.mobile.gui.AutoClearedValue;
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer;
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.VerticalGridListItemDecorator;
import pl.prilatro.redcdn.portal.converter.ProductMapper;
import pl.prilatro.redcdn.portal.databinding.FragmentVodsListByCategoryBinding;
import pl.prilatro.redcdn.portal.fragments.BaseFragment;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.ClazzConverter;

public class VodListByCategoryFragment extends BaseFragment {

    /**
     * The list's maximum height is this many times the real screen height.
     */
    private static final double SCREEN_SCALE = 2.0;

    private static final int COLUMNS_NUMBER = 2;

    /**
     * Another page is requested when fewer than this many items lie after the last visible one.
     */
    private static final int VISIBLE_ITEMS_THRESHOLD = 6;

    /**
     * Resolves the view model lazily through Koin, scoped to this fragment, and creates it on the
     * first getValue.
     */
    private Lazy<CatalogViewModel> viewModel = ViewModelStoreOwnerExtKt.viewModel(this, ClazzConverter.getKClass(CatalogViewModel.class), null, null);

    private VerticalGridListItemDecorator verticalGridListItemDecorator = new VerticalGridListItemDecorator(COLUMNS_NUMBER);

    private RecyclerView.OnScrollListener onScrollListener;

    private AutoClearedValue<FragmentVodsListByCategoryBinding> _binding;
    private FragmentVodsListByCategoryBinding binding;

    Integer categoryId;

    String categoryName;

    /**
     * Index of the page last requested, counted from the items the view model holds. The subclass
     * saves it across recreation.
     */
    int page = 0;

    ActionHelper actionHelper;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentVodsListByCategoryBinding.inflate(inflater, container, false);
        // Hands the view model to the layout binding so its expressions can read the view model's
        // state.
        binding.setViewModel(viewModel.getValue());
        _binding = new AutoClearedValue<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
        if (viewModel.getValue().isFetchingAvailable()) {
            fetchNextPage();
        }
    }

    /**
     * Asks for the page after those the view model holds, so a fresh fragment, or one restored
     * without its view model's items, asks for page 0, and a failed page is asked for again.
     */
    private void fetchNextPage() {
        // Integer division gives the number of full pages already held. With 45 items and, say, 20
        // per page, page is 2, so the partly filled last page is requested again.
        page = viewModel.getValue().getItems().size() / CatalogViewModel.PAGE_COUNT;
        viewModel.getValue().fetchItemsByCategory(categoryId, page);
    }

    private void setupUi() {
        binding.sectionTitle.setText(categoryName);
        setupRecyclerView();
    }

    /**
     * Returns null so the method fits the renderer's Kotlin Unit-returning callback.
     */
    private Unit clickItemAction(GenericMediaItemUi mediaItemUi) {
        getMainActivity().showProductDetails(
                mediaItemUi.getId(),
                ProductMapper.convertIxdaDorItemTypeToLegacyProductType(
                        mediaItemUi.getType()
                )
        );
        return null;
    }

    private void setupRecyclerView() {
        Point size = new Point();
        Rect windowSize = new Rect();
        Display display = getMainActivity().getWindowManager().getDefaultDisplay();
        display.getRealSize(size);
        display.getRectSize(windowSize);

        // Caps the grid at twice the real display height, taken from getRealSize.
        int maxHeightForDefaultView = (int) (size.y * SCREEN_SCALE);

        ClassRendererAdapter adapter =
                new ClassRendererAdapter.Builder<>()
                        .diffUtilResolver(new DefaultDiffCallback<>())
                        .addRenderer(
                                GenericMediaItemUi.class,
                                new MediaItemWideScreenUiRenderer(item -> clickItemAction(item))
                        )
                        .build();

        binding.vodList.setAdapter(adapter);
        binding.vodList.setMaxHeight(maxHeightForDefaultView);
        binding.vodList.setLayoutManager(new GridLayoutManager(requireContext(), COLUMNS_NUMBER));
        binding.vodList.addItemDecoration(verticalGridListItemDecorator);

        // The listener is built here, during onViewCreated, so it exists before onStart adds it.
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);

                int itemCount = 0;
                if (recyclerView.getAdapter() != null) {
                    itemCount = recyclerView.getAdapter().getItemCount();
                }

                if (viewModel.getValue().isFetchingAvailable()) {
                    // Example: with 40 items and the last visible at position 35, 40 minus 35 is
                    // 5, which is below 6, so the next page is fetched. The check runs only when
                    // the scroll state changes, not on every scrolled pixel.
                    if (itemCount - lastVisibleItemPosition < VISIBLE_ITEMS_THRESHOLD) {
                        fetchNextPage();
                    }
                }
            }
        };
    }

    private int findLastVisibleItemPosition(GridLayoutManager layoutManager) {
        if (layoutManager != null) {
            return layoutManager.findLastVisibleItemPosition();
        }
        // Without a layout manager this gives 0, so a fetch happens only when fewer than six items
        // exist.
        return 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart, so each start/stop cycle leaves at most one listener attached.
        binding.vodList.removeOnScrollListener(onScrollListener);
    }

    @Override
    public void onDestroyView() {
        binding.vodList.removeItemDecoration(verticalGridListItemDecorator);
        // Drops the binding reference once the view is destroyed. onStop has already run by then,
        // so it can still reach the list.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The binding is normally released in onDestroyView already.
        if (binding != null) {
            binding.vodList.removeItemDecoration(verticalGridListItemDecorator);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.vodList.addOnScrollListener(onScrollListener);
    }

    public static class EndOfScrollViewEvent {
    }
}
