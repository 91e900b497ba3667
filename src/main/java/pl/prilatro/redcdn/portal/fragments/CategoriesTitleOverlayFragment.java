/*
 * Shows a capitalized toolbar title and a category picker that slides down beneath it. setup shows
 * the title, makes the header and the dimmed background toggle the panel, and fetches the
 * categories for categoryLabel when the refresh flag is set. Picking a category posts
 * CategorySelected on the bus, closes the panel and shows that category's name in the header. show
 * and hide slide the list and the blur panel together by blurPanel's measured height.
 * resetSelectedCategory empties the list and re-arms the flag, so the next setup call fetches
 * again.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.ErrorManager;
import pl.prilatro.redcdn.portal.models.category.CategoryItem;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.AndroidUtils;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.views.adapters.CategoriesAdapter;

public class CategoriesTitleOverlayFragment extends BaseFragment {

    protected String title;

    protected String categoryLabel;

    /**
     * A value above 0 names a category whose name replaces the header text once categories arrive.
     * 0 means none, and resetSelectedCategory sets it to 0.
     */
    protected int selectedCategoryId;

    protected ConstraintLayout categoriesTitleLayout;

    protected Space leftToolbarInsetSpace;

    protected Space rightToolbarInsetSpace;

    protected TextView toolbarTitle;

    protected TextView categoriesTitle;

    protected View overlayBackground;

    protected RecyclerView categories;

    protected View blurPanel;

    protected TextView expandArrow;

    protected CategoriesAdapter categoriesAdapter;

    protected ErrorManager errorManager;

    protected IxdaDorClient client;

    protected EventBus bus;

    protected AndroidUtils androidUtils;

    /**
     * In milliseconds, as ViewPropertyAnimator.setDuration expects, and shared by both slide
     * directions.
     */
    private static final long SLIDING_ANIMATION_DURATION = 300;

    /**
     * Holds the category fetch subscription. It is cleared before each new fetch and disposed in
     * onDestroy, which drops a response still in flight.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Starts true so the first setup fetches. getAndSet(false) consumes it, so later setup calls
     * reuse the adapter's list until forceRefreshCategories or resetSelectedCategory sets it
     * again.
     */
    private final AtomicBoolean refreshCategories = new AtomicBoolean(true);

    /**
     * Both the header and the overlay background call this, so tapping the background while the
     * panel is open closes it.
     */
    private void toggleCategoriesPanel() {
        if (isShowingCategoriesPanel()) {
            hideCategoriesPanel();
        } else {
            showCategoriesPanel();
        }
    }

    public void setup() {
        // StringUtils.capitalize uppercases only the first character ("movies" becomes "Movies")
        // and returns null for a null title.
        toolbarTitle.setText(StringUtils.capitalize(title));
        toolbarTitle.requestLayout();

        categoriesTitle.setOnClickListener(view -> toggleCategoriesPanel());
        overlayBackground.setOnClickListener(view -> toggleCategoriesPanel());

        // The layout manager and adapter are attached on every setup call because each view
        // creation brings a new RecyclerView.
        categories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        categories.setAdapter(categoriesAdapter);
        if (refreshCategories.getAndSet(false)) {
            disposable.clear();
            // Results are observed on the main thread because the callback writes to views.
            // Failures go to errorManager together with this fragment.
            disposable.add(client.getCategoriesByLabel(categoryLabel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            categoryItems -> {
                                // The header is updated before the list so a preselected id shows
                                // its name as soon as the data lands.
                                setupGenreName(categoryItems);
                                categoriesAdapter.setCategoryList(categoryItems);
                                categoriesAdapter.notifyDataSetChanged();
                            },
                            throwable -> errorManager.onError(this, throwable)
                    ));
        }
        // Records a CATEGORY view with the item's external uid, then posts its id and name,
        // collapses the panel and shows the chosen name in the header.
        categoriesAdapter.setOnCategorySelectedListener(categoryItem -> {
            statisticsController.onView("CATEGORY", categoryItem.getExternalUid());
            bus.post(new CategorySelected(categoryItem.getId(), categoryItem.getName()));
            hideCategoriesPanel();
            categoriesTitle.setText(categoryItem.getName());
            categoriesTitle.requestLayout();
        });
    }

    /**
     * Searches linearly for the first item whose id matches selectedCategoryId. For example, with
     * id 7 and items with ids 3 and 7, the header shows the second item's name. With no match, or
     * an id of 0 or less, the header is left unchanged.
     */
    private void setupGenreName(List<CategoryItem> categoryItems) {
        if (selectedCategoryId > 0) {
            for (CategoryItem categoryItem : categoryItems) {
                if (selectedCategoryId == categoryItem.getId()) {
                    categoriesTitle.setText(categoryItem.getName());
                    categoriesTitle.requestLayout();
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity toolbar's start inset is used for both spacers, so the header is flanked by
        // equal gaps. For example, an inset of 72px makes both spacers 72px wide and as tall as
        // the toolbar's minimum height.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        int toolbarContentInsetStart = toolbar.getContentInsetStartWithNavigation();

        ViewGroup.LayoutParams leftParams = leftToolbarInsetSpace.getLayoutParams();
        leftParams.width = toolbarContentInsetStart;
        leftParams.height = toolbar.getMinimumHeight();
        leftToolbarInsetSpace.setLayoutParams(leftParams);
        ViewGroup.LayoutParams rightParams = rightToolbarInsetSpace.getLayoutParams();
        rightParams.width = toolbarContentInsetStart;
        rightParams.height = toolbar.getMinimumHeight();
        rightToolbarInsetSpace.setLayoutParams(rightParams);
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Hiding sets INVISIBLE only when the slide-out ends, so this still returns true while that
     * animation runs.
     */
    public boolean isShowingCategoriesPanel() {
        return categories.getVisibility() == View.VISIBLE;
    }

    public void showCategoriesPanel() {
        // blurPanel's measured height drives both views so they move as one. If blurPanel has not
        // been measured yet, the height is 0 and nothing visibly slides.
        float height = blurPanel.getMeasuredHeight();

        overlayBackground.setVisibility(View.VISIBLE);

        // Turns the arrow 90 degrees about its text bounds centre. hideCategoriesPanel resets it
        // with a plain setRotation(0).
        androidUtils.rotateTextViewByTextBoundsCenter(expandArrow, (float) 90);

        categories.setVisibility(View.VISIBLE);
        blurPanel.setVisibility(View.VISIBLE);

        // Each view is placed one panel height above its resting spot, then animated back to 0
        // over 300 ms.
        categories.setTranslationY(-height);
        categories.animate().translationY(0).setDuration(SLIDING_ANIMATION_DURATION);
        blurPanel.setTranslationY(-height);
        blurPanel.animate().translationY(0).setDuration(SLIDING_ANIMATION_DURATION);
    }

    public void hideCategoriesPanel() {
        float height = blurPanel.getMeasuredHeight();
        // The dimmed background disappears at once, without animation.
        overlayBackground.setVisibility(View.GONE);

        expandArrow.setRotation(0);

        categories.animate().translationY(-height).setDuration(SLIDING_ANIMATION_DURATION);
        // Only blurPanel's animation carries the end action, and it hides both views. INVISIBLE
        // rather than GONE keeps them laid out, so blurPanel's measured height stays available for
        // the next show.
        blurPanel.animate()
                .translationY(-height)
                .setDuration(SLIDING_ANIMATION_DURATION)
                .withEndAction(() -> {
                    categories.setVisibility(View.INVISIBLE);
                    blurPanel.setVisibility(View.INVISIBLE);
                });
    }

    /**
     * Puts the default genre label back in the header and empties the list. No fetch happens until
     * setup runs again.
     */
    public void resetSelectedCategory() {
        selectedCategoryId = 0;
        categoriesTitle.setText(getString(R.string.categories_title_overlay_genre));
        categoriesTitle.requestLayout();
        categoriesAdapter.setCategoryList(Collections.emptyList());
        categoriesAdapter.notifyDataSetChanged();
        forceRefreshCategories();
    }

    /**
     * Only arms the flag. The actual fetch is made by the next setup call.
     */
    public void forceRefreshCategories() {
        refreshCategories.set(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    /**
     * Posted on the bus when a category is tapped. As an inner class, each instance is created
     * from a fragment instance.
     */
    public class CategorySelected {

        private final int categoryId;
        private final String categoryName;

        public CategorySelected(int categoryId, String categoryName) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
