/*
 * Shows the "index" section as a vertical list of section rows, with a banner pager row and an
 * alphabet-indexed row; any other render type gets a placeholder renderer. The view model comes
 * from Koin when the object is constructed, while sectionsProvider is assigned by the
 * IndexSectionFragment_ subclass that newInstance returns. onCreateView inflates the binding,
 * binds the view model and builds the list, then onViewCreated reloads "index" and points the view
 * model at it. Letter clicks go to the view model, and item clicks map the item's type to a legacy
 * product type and open product details through the main activity.
 */
package pl.prilatro.redcdn.portal.fragments.index;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback;
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter;
import pl.draribex.foapp.apputils.ui.EmptyViewConfig;
import pl.draribex.foapp.view.mobile.gui.AutoClearedValue;
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;
import pl.draribex.foapp.view.mobile.gui.renderer.section.NotImplementedUiRenderer;
import pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal.AlphabetIndexSectionUiRenderer;
import pl.prilatro.redcdn.portal.converter.ProductMapper;
import pl.prilatro.redcdn.portal.databinding.IndexFragmentBinding;
import pl.prilatro.redcdn.portal.fragments.BaseFragment;
import pl.prilatro.redcdn.portal.managers.VodSectionsProvider;
import pl.prilatro.redcdn.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.redcdn.portal.utils.routings.ToolbarStateListener;

import timber.log.Timber;

public class IndexSectionFragment extends BaseFragment<EmptyViewConfig> implements InAppDestinationListener, ToolbarStateListener {

    public static final String TAG = "IndexSectionFragment_TAG";

    public static IndexSectionFragment newInstance() {
        // The subclass is what assigns sectionsProvider and statisticsController in its onCreate,
        // which loadData depends on.
        return new IndexSectionFragment_();
    }

    protected VodSectionsProvider sectionsProvider;

    /**
     * The view model is resolved immediately when the fragment object is constructed, so Koin must
     * already be started before any instance is created.
     */
    private final IndexSectionViewModel viewModel = KoinJavaComponent.inject(IndexSectionViewModel.class).getValue();
    private AutoClearedValue<IndexFragmentBinding> binding;
    private IndexSectionVerticalItemDecorator indexSectionVerticalItemDecorator;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        IndexFragmentBinding binding = IndexFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // setupUi reads the binding through this wrapper, so it must be assigned before setupUi is
        // called.
        this.binding = new AutoClearedValue<>(this, binding);
        setupUi();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void initIndexSectionItemDecorator() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, the actionBarSize theme attribute resolves to a resource, and the
        // decorator receives that resource id rather than a pixel size.
        requireContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        indexSectionVerticalItemDecorator = new IndexSectionVerticalItemDecorator(typedValue.resourceId);
    }

    @Override
    public List<String> getInAppDestinations() {
        // The single route "index" is the same key that loadData passes to reload and setSection.
        return Collections.singletonList("index");
    }

    private void setupUi() {
        initIndexSectionItemDecorator();

        // Each section's render type selects its renderer, and any type without one registered
        // falls through to NotImplementedUiRenderer. DefaultDiffCallback decides which rows change
        // on updates.
        EnumRendererAdapter adapter = new EnumRendererAdapter.Builder<BaseSectionUi.RenderType, BaseSectionUi>()
                .diffUtilResolver(new DefaultDiffCallback<>())
                .addRenderer(BaseSectionUi.RenderType.STATIC__BANNER, new LegacyPagerBannerSectionUiRenderer(this))
                .addRenderer(BaseSectionUi.RenderType.APP_INTERNAL__ALPHABET_INDEXED, new AlphabetIndexSectionUiRenderer(
                        this::onIndexCharClicked,
                        this::onSectionItemClicked
                ))
                .addDefaultRenderer(new NotImplementedUiRenderer())
                .build();
        binding.get().rowsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.get().rowsList.setAdapter(adapter);
        binding.get().rowsList.addItemDecoration(indexSectionVerticalItemDecorator);
    }

    private void loadData() {
        // The provider is asked to reload "index" before the view model is pointed at that
        // section.
        sectionsProvider.reload("index");
        viewModel.setSection("index", true);
    }

    /**
     * The callback's Kotlin function type returns Unit, and returning null from Java satisfies
     * that signature.
     */
    private Unit onSectionItemClicked(SectionItemUi ui) {
        Timber.d("onSectionItemClicked %s %s", ui.getId(), ui.getTitle());
        // The item type is converted to the legacy product type string that showProductDetails
        // takes alongside the id.
        String legacyItemType = ProductMapper.convertIxdaDorItemTypeToLegacyProductType(ui.getType());

        getMainActivity().showProductDetails(ui.getId(), legacyItemType);

        return null;
    }

    private Unit onIndexCharClicked(String indexChar) {
        viewModel.setSelectedIndexChar(indexChar);
        return null;
    }

    @Override
    public String getTitle() {
        // No title text is given; the toolbar flags below hide the title overlay and show the logo
        // instead.
        return null;
    }

    @Override
    public boolean hideTitleOverlay() {
        return true;
    }

    @Override
    public boolean displayToolbarLogo() {
        return true;
    }
}
