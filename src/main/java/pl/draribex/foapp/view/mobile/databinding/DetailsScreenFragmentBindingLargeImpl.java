/*
 * Binds a details screen layout (a ScrollView root plus 36 further views) to two variables, a
 * DetailMetaData and a DetailsViewModel, and sends four kinds of click back to the view model.
 * Setters and observable-change handlers record what changed by setting bits in the shared
 * mDirtyFlags mask under a lock, then ask for a rebind. executeBindings later takes and clears
 * that mask, computes each needed value once, and pushes it only to the views whose bits are set.
 * Bits 0x1 to 0x40 stand for the seven observed view-model fields, 0x80 for data, 0x100 for the
 * view model and 0x200 for a full refresh. Higher bits exist only inside one pass and record which
 * side of each null, empty or boolean test was taken. Click listeners are attached only on a full
 * refresh, and they read the current variables at the moment of the click.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

/**
 * Implements the callback OnClickListener.Listener interface, so that each listener built with a
 * numeric source id reports its clicks to _internalCallbackOnClick on this binding.
 */
public class DetailsScreenFragmentBindingLargeImpl extends DetailsScreenFragmentBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slot in the bindings
     * array. Slots 17 to 36 come from this table, while slots 0 to 16 are found through tags on
     * the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionPartLayout, 17);
        sViewsWithIds.put(R.id.innerDividerDescriptionSectionGuideline, 18);
        sViewsWithIds.put(R.id.innerRelatedLinksStartGuideline, 19);
        sViewsWithIds.put(R.id.dividerLine, 20);
        sViewsWithIds.put(R.id.guidelineEnd, 21);
        sViewsWithIds.put(R.id.guidelineStart, 22);
        sViewsWithIds.put(R.id.overlay_gradient, 23);
        sViewsWithIds.put(R.id.badge_view, 24);
        sViewsWithIds.put(R.id.title, 25);
        sViewsWithIds.put(R.id.description, 26);
        sViewsWithIds.put(R.id.separator, 27);
        sViewsWithIds.put(R.id.countdownIcon, 28);
        sViewsWithIds.put(R.id.countdown, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.toolbar_logo, 32);
        sViewsWithIds.put(R.id.action, 33);
        sViewsWithIds.put(R.id.action_icon, 34);
        sViewsWithIds.put(R.id.action_text, 35);
        sViewsWithIds.put(R.id.constraintLayout, 36);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener field carries a fixed source id: mCallback10 is 1 (rating view), mCallback11
     * is 2 (series title), mCallback12 is 3 (favourite button) and mCallback13 is 4 (share
     * button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 37-slot array, indices 0 to 36, then hands it to
     * the private constructor. The 37 must stay one above the highest slot index used in
     * sViewsWithIds and in the constructor.
     */
    public DetailsScreenFragmentBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the count of observable local fields, matching ids 0 to 6 in onFieldChange and the
     * updateRegistration calls. Each slot is cast to the view type the superclass expects, so a
     * layout whose view type differs fails here with ClassCastException.
     */
    private DetailsScreenFragmentBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (pl.draribex.foapp.view.mobile.gui.views.TwoColumnDetailsView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[30]
            , (pl.draribex.foapp.view.mobile.gui.views.RateInfoView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            );
        // Clears the tags that mapBindings used to find the bound views, before setRootTag
        // attaches this binding to the root.
        this.addToFavourite.setTag(null);
        this.availableHeader.setTag(null);
        this.breadCrumbs.setTag(null);
        this.image.setTag(null);
        // Slot 0 is the root ScrollView; it is kept only in this class, since the superclass
        // constructor takes no argument for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.movieDescription.setTag(null);
        this.personColumns.setTag(null);
        this.programmePeriodTime.setTag(null);
        this.rateInfoView.setTag(null);
        this.relatedLinkHeader.setTag(null);
        this.relatedLinksList.setTag(null);
        this.relatedListContainer.setTag(null);
        this.rowsView.setTag(null);
        this.share.setTag(null);
        this.timeIcon.setTag(null);
        this.titleDescription.setTag(null);
        this.titleSeries.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 4);
        // The source ids given here must match the cases in _internalCallbackOnClick. The
        // listeners are only created at this point; executeBindings attaches them when bit 0x200
        // is set.
        mCallback11 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        mCallback12 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 3);
        mCallback10 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass. This replaces the field's initial all-ones value with 0x200,
        // and every mask keyed to an input in executeBindings includes 0x200, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Pending single-field bits are dropped, because 0x200 alone
        // already selects every block.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // still give one pass.
        requestRebind();
    }

    /**
     * True whenever a setter, change handler or invalidateAll has set a bit that executeBindings
     * has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. It returns false for an id this layout does not use, so the caller can
     * tell the variable was not accepted. A value of the wrong class fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id leaves both variables untouched and sets no dirty bit.
        if (BR.data == variableId) {
            setData((pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and marks bit 0x80; no view changes until executeBindings runs. No
     * listener is registered on the data object, so changes made inside the same DetailMetaData
     * instance appear only after setData or invalidateAll is called again.
     */
    @Override
    public void setData(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Marks bit 0x100. That bit is part of every view-model mask from 0x301 to 0x340, so the next
     * pass re-reads all seven observable fields and moves their registrations to the new view
     * model.
     */
    @Override
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from an observable registered under a local id to the handler for that
     * field. The return tells the base class whether anything became dirty; any id outside 0 to 6
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelParentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowFavourite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRows((androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow.Type>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1, which later refreshes the
     * titleDescription text. Any other property id is ignored and returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x2, which drives only the visibility of titleSeries; its text comes from
     * data instead.
     */
    private boolean onChangeViewModelParentTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelParentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x4, which drives the visibility of rateInfoView.
     */
    private boolean onChangeViewModelShowRating(androidx.databinding.ObservableBoolean ViewModelShowRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x8, which chooses the addToFavourite icon.
     */
    private boolean onChangeViewModelIsFavourite(androidx.databinding.ObservableBoolean ViewModelIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x10, which drives the visibility of addToFavourite.
     */
    private boolean onChangeViewModelShowFavourite(androidx.databinding.ObservableBoolean ViewModelShowFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x20, which reloads the image source.
     */
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks bit 0x40, which rebinds rowsView with the rows list.
     */
    private boolean onChangeViewModelRows(androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow.Type>> ViewModelRows, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in a fixed order: read inputs, derive values and branch bits, then apply them to the
     * views. Each block that applies values is gated by the same mask that computed them, so no
     * view receives a default value from a block that was skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the same lock means a setter running during this pass
        // sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long dataScoreCounter = null;
        long dataScoreDenominator = 0;
        long androidxDatabindingViewDataBindingSafeUnboxDataScoreCounter = 0;
        java.lang.String dataShareUrl = null;
        boolean dataShareUrlEmpty = false;
        java.lang.String viewModelTitleGet = null;
        java.lang.String dataTillDate = null;
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if setData or setViewModel runs meanwhile.
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData data = mData;
        java.lang.Integer dataProductRating = null;
        boolean dataShareUrlNull = false;
        boolean dataShareUrlNullOrEmpty = false;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi> dataRelatedLinks = null;
        boolean dataHasRating = false;
        java.lang.Integer dataProductYear = null;
        java.lang.String viewModelParentTitleGet = null;
        boolean dataDescriptionEmpty = false;
        boolean dataDescriptionNull = false;
        boolean dataDescriptionNullOrEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelParentTitle = null;
        java.util.List<java.lang.String> dataDictionariesUiCountries = null;
        int dataShareUrlNullViewGONEViewVISIBLE = 0;
        int dataDescriptionNullViewGONEViewVISIBLE = 0;
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String dataDescription = null;
        boolean dataProgrammeStartEndTimeEmpty = false;
        boolean dataRelatedLinksEmpty = false;
        java.lang.String dataProgrammeStartEndTime = null;
        androidx.databinding.ObservableBoolean viewModelShowRating = null;
        int dataRelatedLinksEmptyViewGONEViewVISIBLE = 0;
        int dataProgrammeStartEndTimeNullViewGONEViewVISIBLE = 0;
        boolean viewModelShowRatingGet = false;
        pl.draribex.foapp.view.mobile.gui.model.DictionariesUi dataDictionariesUi = null;
        androidx.databinding.ObservableBoolean viewModelIsFavourite = null;
        java.lang.String dataParentTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowFavourite = null;
        boolean viewModelIsFavouriteGet = false;
        java.lang.String viewModelImageGet = null;
        boolean parentTitle = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow.Type>> viewModelRows = null;
        int viewModelShowRatingViewVISIBLEViewGONE = 0;
        boolean viewModelShowFavouriteGet = false;
        int viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFill = 0;
        android.graphics.drawable.Drawable viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFillAppCompatResourcesGetDrawableAddToFavouriteContextIcMyListViewDrawableIcMyListFill = null;
        int viewModelShowFavouriteViewVISIBLEViewGONE = 0;

        // 0x280 means data changed or a full refresh. With data null, every local keeps its
        // default: null strings and lists, a denominator of 0 and hasRating false.
        if ((dirtyFlags & 0x280L) != 0) {


                if (data != null) {
                    // read data.scoreDenominator
                    dataScoreDenominator = data.getScoreDenominator();
                    // read data.shareUrl
                    dataShareUrl = data.getShareUrl();
                    // read data.tillDate
                    dataTillDate = data.getTillDate();
                    // read data.scoreCounter
                    dataScoreCounter = data.getScoreCounter();
                    // read data.productRating
                    dataProductRating = data.getProductRating();
                    // read data.programmeStartEndTime
                    dataProgrammeStartEndTime = data.getProgrammeStartEndTime();
                    // read data.parentTitle
                    dataParentTitle = data.getParentTitle();
                    // read data.relatedLinks
                    dataRelatedLinks = data.getRelatedLinks();
                    // read data.productYear
                    dataProductYear = data.getProductYear();
                    // read data.dictionariesUi
                    dataDictionariesUi = data.getDictionariesUi();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.hasRating
                    dataHasRating = data.getHasRating();
                }


                // The null test is kept both as a boolean and as branch bit 0x8000000 (null) or
                // 0x4000000 (non-null). Only the non-null bit lets isEmpty run further down, so a
                // null shareUrl is never dereferenced.
                if (dataShareUrl == null) {
                    // read data.shareUrl == null
                    dataShareUrlNull = true;
                } else {
                    // read data.shareUrl == null
                    dataShareUrlNull = false;
                }
                // A null scoreCounter leaves the unboxed value at 0, and that 0 is what
                // bindRateInfo receives.
                if (dataScoreCounter != null) {
                    // read Box.unbox(data.scoreCounter)
                    androidxDatabindingViewDataBindingSafeUnboxDataScoreCounter = androidx.databinding.ViewDataBinding.safeUnbox(dataScoreCounter);
                }
                // Same pattern as shareUrl: bit 0x800 for a null description and 0x400 otherwise,
                // and only the latter allows isEmpty to run later.
                if (dataDescription == null) {
                    // read data.description == null
                    dataDescriptionNull = true;
                } else {
                    // read data.description == null
                    dataDescriptionNull = false;
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(dataShareUrlNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(dataDescriptionNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // Only isEmpty hides timeIcon, so a null programmeStartEndTime leaves empty false
                // and the icon VISIBLE. For example, "" gives GONE, while null or "10:00" gives
                // VISIBLE.
                if (dataProgrammeStartEndTime != null) {
                    // read data.programmeStartEndTime.isEmpty()
                    dataProgrammeStartEndTimeEmpty = dataProgrammeStartEndTime.isEmpty();
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(dataProgrammeStartEndTimeEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read data.programmeStartEndTime.isEmpty() ? View.GONE : View.VISIBLE
                dataProgrammeStartEndTimeNullViewGONEViewVISIBLE = ((dataProgrammeStartEndTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The same rule holds for the container: a null relatedLinks list leaves it
                // VISIBLE, and only an empty list gives GONE.
                if (dataRelatedLinks != null) {
                    // read data.relatedLinks.isEmpty()
                    dataRelatedLinksEmpty = dataRelatedLinks.isEmpty();
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(dataRelatedLinksEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // Countries are read only when dictionariesUi is present; otherwise
                // bindBreadCrumbs receives null for them.
                if (dataDictionariesUi != null) {
                    // read data.dictionariesUi.countries
                    dataDictionariesUiCountries = dataDictionariesUi.getCountries();
                }


                // read data.relatedLinks.isEmpty() ? View.GONE : View.VISIBLE
                dataRelatedLinksEmptyViewGONEViewVISIBLE = ((dataRelatedLinksEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x37f covers bits 0x1 to 0x40 plus the view model and full refresh. Each inner block
        // then tests its own field bit together with 0x300.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers the title observable under local id 0, so a later change reaches
                    // onChangeViewModelTitle. The call is made even when viewModel is null, in
                    // which case the value passed is null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parentTitle
                        viewModelParentTitle = viewModel.getParentTitle();
                    }
                    // Local id 1 ties parentTitle to onChangeViewModelParentTitle.
                    updateRegistration(1, viewModelParentTitle);


                    if (viewModelParentTitle != null) {
                        // read viewModel.parentTitle.get()
                        viewModelParentTitleGet = viewModelParentTitle.get();
                    }


                    // parentTitle becomes true only when the string equals "". A null value leaves
                    // it false, so titleSeries is hidden only for an empty string: "" gives GONE,
                    // null gives VISIBLE.
                    if (viewModelParentTitleGet != null) {
                        // read viewModel.parentTitle.get().equals("")
                        parentTitle = viewModelParentTitleGet.equals("");
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(parentTitle) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRating
                        viewModelShowRating = viewModel.getShowRating();
                    }
                    // Local id 2 ties showRating to onChangeViewModelShowRating.
                    updateRegistration(2, viewModelShowRating);


                    // A null observable leaves the flag false, so rateInfoView becomes GONE.
                    if (viewModelShowRating != null) {
                        // read viewModel.showRating.get()
                        viewModelShowRatingGet = viewModelShowRating.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowRatingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showRating.get() ? View.VISIBLE : View.GONE
                    viewModelShowRatingViewVISIBLEViewGONE = ((viewModelShowRatingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavourite
                        viewModelIsFavourite = viewModel.isFavourite();
                    }
                    // Local id 3 ties isFavourite to onChangeViewModelIsFavourite.
                    updateRegistration(3, viewModelIsFavourite);


                    if (viewModelIsFavourite != null) {
                        // read viewModel.isFavourite.get()
                        viewModelIsFavouriteGet = viewModelIsFavourite.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsFavouriteGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.isFavourite.get() ? @drawable/ic_my_list_fill : @drawable/ic_my_list
                    viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFill = ((viewModelIsFavouriteGet) ? (R.drawable.ic_my_list_fill) : (R.drawable.ic_my_list));

                    // The drawable is loaded through AppCompatResources using the button's own
                    // context.
                    viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFillAppCompatResourcesGetDrawableAddToFavouriteContextIcMyListViewDrawableIcMyListFill = androidx.appcompat.content.res.AppCompatResources.getDrawable(addToFavourite.getContext(), viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFill);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFavourite
                        viewModelShowFavourite = viewModel.getShowFavourite();
                    }
                    // Local id 4 ties showFavourite to onChangeViewModelShowFavourite.
                    updateRegistration(4, viewModelShowFavourite);


                    // A null observable leaves the flag false, so the favourite button defaults to
                    // GONE.
                    if (viewModelShowFavourite != null) {
                        // read viewModel.showFavourite.get()
                        viewModelShowFavouriteGet = viewModelShowFavourite.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowFavouriteGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.showFavourite.get() ? View.VISIBLE : View.GONE
                    viewModelShowFavouriteViewVISIBLEViewGONE = ((viewModelShowFavouriteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    // Local id 5 ties image to onChangeViewModelImage.
                    updateRegistration(5, viewModelImage);


                    // A null observable passes null to ImageBinding.setSrc.
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rows
                        viewModelRows = viewModel.getRows();
                    }
                    // The rows list is only registered here, never read; the list object itself
                    // goes to bindList, and changes to it arrive through onFieldChange with id 6.
                    updateRegistration(6, viewModelRows);
            }
        }
        // Reached only with branch bit 0x4000000, which means shareUrl is non-null, so isEmpty
        // never sees null.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (dataShareUrl != null) {
                    // read data.shareUrl.isEmpty()
                    dataShareUrlEmpty = dataShareUrl.isEmpty();
                }
        }
        // Reached only with bit 0x400, which means description is non-null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (dataDescription != null) {
                    // read data.description.isEmpty()
                    dataDescriptionEmpty = dataDescription.isEmpty();
                }
        }
        // Combines the null and empty tests. For example, a null description gives true (GONE), ""
        // gives true (GONE) and "Plot" gives false (VISIBLE). shareUrl follows the same rule for
        // the share button.
        if ((dirtyFlags & 0x280L) != 0) {

                // read data.description == null ? true : data.description.isEmpty()
                dataDescriptionNullOrEmpty = ((dataDescriptionNull) ? (true) : (dataDescriptionEmpty));
                // read data.shareUrl == null ? true : data.shareUrl.isEmpty()
                dataShareUrlNullOrEmpty = ((dataShareUrlNull) ? (true) : (dataShareUrlEmpty));
            if((dirtyFlags & 0x280L) != 0) {
                if(dataDescriptionNullOrEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(dataShareUrlNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (data.description == null || data.description.isEmpty()) ? View.GONE : View.VISIBLE
                dataDescriptionNullViewGONEViewVISIBLE = ((dataDescriptionNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (data.shareUrl == null || data.shareUrl.isEmpty()) ? View.GONE : View.VISIBLE
                dataShareUrlNullViewGONEViewVISIBLE = ((dataShareUrlNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only on a full refresh. Listeners and the fixed related-links header are set once;
        // a later data or view-model change alone does not touch them, which works because each
        // listener reads the current variables at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addToFavourite.setOnClickListener(mCallback12);
            this.rateInfoView.setOnClickListener(mCallback10);
            // The header string comes from resources, not from data, so it needs no other trigger.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindHtml(this.relatedLinkHeader, this.relatedLinkHeader.getResources().getString(R.string.related_links_header));
            this.share.setOnClickListener(mCallback13);
            this.titleSeries.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The icon chosen from isFavourite is applied only when bit 0x8 or a view-model or
            // full-refresh bit is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addToFavourite, viewModelIsFavouriteViewDrawableIcMyListViewDrawableIcMyListFillAppCompatResourcesGetDrawableAddToFavouriteContextIcMyListViewDrawableIcMyListFill);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.addToFavourite.setVisibility(viewModelShowFavouriteViewVISIBLEViewGONE);
        }
        // Every data-driven view is refreshed together whenever data changes or on a full refresh.
        // Fields that come back null are passed as null to their binding methods.
        if ((dirtyFlags & 0x280L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindAvailableDateSpannablePairString(this.availableHeader, this.availableHeader.getResources().getString(R.string.availability_date), dataTillDate);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindBreadCrumbs(this.breadCrumbs, dataProductYear, dataProductRating, dataDictionariesUiCountries);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieDescription, dataDescription);
            this.movieDescription.setVisibility(dataDescriptionNullViewGONEViewVISIBLE);
            pl.draribex.foapp.view.mobile.gui.binding.TwoColumnsBinding.bindDictionaries(this.personColumns, dataDictionariesUi);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindText(this.programmePeriodTime, dataProgrammeStartEndTime);
            // Receives hasRating, the unboxed counter (0 when it was null) and the denominator.
            pl.draribex.foapp.view.mobile.gui.binding.RateInfoContainerBindingAdapter.bindRateInfo(this.rateInfoView, dataHasRating, androidxDatabindingViewDataBindingSafeUnboxDataScoreCounter, dataScoreDenominator);
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.relatedLinksList, dataRelatedLinks);
            this.relatedListContainer.setVisibility(dataRelatedLinksEmptyViewGONEViewVISIBLE);
            this.share.setVisibility(dataShareUrlNullViewGONEViewVISIBLE);
            this.timeIcon.setVisibility(dataProgrammeStartEndTimeNullViewGONEViewVISIBLE);
            // The titleSeries text comes from data.parentTitle, while its visibility at the end of
            // this method comes from viewModel.parentTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSeries, dataParentTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, viewModelImageGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility only; the rating values themselves are bound in the data block above.
            this.rateInfoView.setVisibility(viewModelShowRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsView, viewModelRows);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // titleDescription follows viewModel.title; a null observable sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Only an empty view-model parent title hides the series title.
            this.titleSeries.setVisibility(((parentTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the source id fixed when each listener was built. Every case copies
        // mViewModel into a local first and does nothing when it is null.
        switch(sourceId) {
            // Id 1 comes from rateInfoView.
            case 1: {
                // localize variables for thread safety
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRatingClick();
                }
                break;
            }
            // Id 3 comes from the favourite button.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFavouriteClick();
                }
                break;
            }
            // Id 2 comes from the series title.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onParentClick();
                }
                break;
            }
            // Id 4 comes from the share button and needs both variables; with either one null the
            // click is ignored.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData data = mData;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (dataJavaLangObjectNull) {


                        // read data.shareUrl
                        java.lang.String dataShareUrl = data.getShareUrl();
                        // read data.productTitle
                        java.lang.String dataProductTitle = data.getProductTitle();


                        // The values go to onShareClick as read, with no null or empty check here,
                        // even though the button is hidden when shareUrl is null or empty.
                        viewModel.onShareClick(dataShareUrl, dataProductTitle);
                    }
                }
                break;
            }
        }
    }
}
