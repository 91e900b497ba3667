/*
 * Connects the details-screen layout to two variables, a DetailMetaData and a DetailsViewModel,
 * through the androidx data binding library. Setters and observable-field callbacks only raise
 * bits in a shared mDirtyFlags mask under the object lock and ask for a rebind. executeBindings
 * then takes and clears that mask, reads just the inputs whose bits are set, and pushes text,
 * images, lists, drawables and visibility to the views. Data values are read once per pass. The
 * view model's observable fields are registered under local ids 0 to 6, so their changes come back
 * through onFieldChange. Four click listeners send numbered source ids into
 * _internalCallbackOnClick, which forwards each click to the view model.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

/**
 * Implements the callback listener interface so each click listener built in the constructor can
 * hand its source id back to this object. The parent class holds the typed view fields and the
 * mData and mViewModel variables used below.
 */
public class DetailsScreenFragmentBindingImpl extends DetailsScreenFragmentBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * 17 to 33. Slot 0 is the root, and slots 1 to 16 are views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index here must match the slot the constructor casts; for example, guidelineEnd at
        // 17 is passed on as a Guideline from bindings[17]. Changing an index without the matching
        // cast would hand over the wrong view or throw ClassCastException.
        sViewsWithIds.put(R.id.guidelineEnd, 17);
        sViewsWithIds.put(R.id.guidelineStart, 18);
        sViewsWithIds.put(R.id.overlay_gradient, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.toolbar_logo, 21);
        sViewsWithIds.put(R.id.constraintLayout, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.dividerLine, 25);
        sViewsWithIds.put(R.id.badge_view, 26);
        sViewsWithIds.put(R.id.title, 27);
        sViewsWithIds.put(R.id.description, 28);
        sViewsWithIds.put(R.id.action, 29);
        sViewsWithIds.put(R.id.action_icon, 30);
        sViewsWithIds.put(R.id.action_text, 31);
        sViewsWithIds.put(R.id.countdown, 32);
        sViewsWithIds.put(R.id.countdownIcon, 33);
    }
    /**
     * Root ScrollView from slot 0, kept here because the parent has no typed field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Click listeners are built once in the constructor and reused on every full rebind. Each
     * carries its source id: mCallback6 is 1 for the series title, mCallback7 is 2 for favourite,
     * mCallback8 is 3 for share and mCallback9 is 4 for the rating view.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit mask of pending work, guarded by this object's lock. Bits 0x1 to 0x40 mark the view
     * model's observable fields with local ids 0 to 6, 0x80 marks data, 0x100 marks viewModel and
     * 0x200 forces everything. Higher bits appear only in the local copy inside executeBindings,
     * where they record which branch a condition took. The mask starts as all ones until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 34-slot array, indices 0 to 33, with the
     * views it finds by tag or through the id table. The private constructor then takes them out
     * of that array.
     */
    public DetailsScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 7 to the parent as the count of observable fields this binding may register, matching
     * local ids 0 to 6 in onFieldChange and executeBindings. The casts pull each view out of its
     * slot, so each type must match the view inflated there.
     */
    private DetailsScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , null
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (pl.draribex.foapp.view.mobile.gui.views.TwoColumnDetailsView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[23]
            , (pl.draribex.foapp.view.mobile.gui.views.RateInfoView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            );
        // Clears the tag on each view that mapBindings located by its binding tag, now that the
        // views are held in fields.
        this.addToFavourite.setTag(null);
        this.availableHeader.setTag(null);
        this.breadCrumbs.setTag(null);
        this.image.setTag(null);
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
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        // Listeners are attached to views only later, when executeBindings runs with the 0x200 bit
        // set.
        mCallback7 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        mCallback8 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 3);
        mCallback6 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled even if
        // no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x200 rather than ORing it in. Every section mask in executeBindings
     * contains that bit, so the next pass reads every input and sets every view, including the
     * listeners and the fixed header text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is still set, which is the time between a setter or field
     * change and the executeBindings pass that clears the mask.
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
     * Lets the layout's variables be set by BR id and returns false for any other id, so the
     * caller knows this binding has no such variable. A value of the wrong type for data or
     * viewModel fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Stores the value before raising 0x80, so a rebind that picks up the flag also sees the new
     * reference. Null is accepted and makes every data-driven view fall back to empty or default
     * values on the next pass.
     */
    public void setData(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Raising 0x100 reruns every view-model section, because each of their masks contains that
     * bit. Those sections read the fields from the new model and re-register them, which drops the
     * listeners on the previous model's fields.
     */
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for a registered observable with the local id that was given to updateRegistration.
     * The ids must stay in step with executeBindings, from 0 for title through 6 for rows. Unknown
     * ids return false, so no rebind is requested.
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
     * Only a change reported as BR._all marks the title dirty with bit 0x1, and returning true
     * lets the parent schedule a rebind. Any other field id is ignored.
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
     * Same pattern for the parent title with bit 0x2, which drives only the visibility of
     * titleSeries.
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
     * Bit 0x4, which drives rateInfoView visibility.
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
     * Bit 0x8, which selects the favourite icon.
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
     * Bit 0x10, which drives addToFavourite visibility.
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
     * Bit 0x20, which resends the image string to ImageBinding.setSrc.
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
     * Bit 0x40, which rebinds the rows list into rowsView.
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
     * Works in three stages: compute values from data, compute values from the view model, then
     * apply them to views. Each apply step is guarded by the same mask as its input. For example,
     * after only setData the mask is 0x80, so the 0x280 sections run while 0x37f and its sub-masks
     * do not, and view-model views keep their current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, then uses only the local copy. A change that
        // arrives mid-pass raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so every later step in this pass sees the same
        // references even if a setter runs meanwhile.
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData data = mData;
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;
        // These defaults are used when a source is null: null references, false, and 0 for numbers
        // and visibilities, where 0 equals View.VISIBLE. A skipped section never reaches its
        // views, because the apply step uses the same mask.
        java.lang.String dataParentTitle = null;
        java.lang.Integer dataProductRating = null;
        long dataScoreDenominator = 0;
        java.lang.String dataDescription = null;
        java.lang.String dataShareUrl = null;
        java.lang.String dataTillDate = null;
        java.lang.Long dataScoreCounter = null;
        long dataSafeScoreCounter = 0;
        java.lang.String dataProgrammeStartEndTime = null;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi> dataRelatedLinks = null;
        java.lang.Integer dataProductYear = null;
        pl.draribex.foapp.view.mobile.gui.model.DictionariesUi dataDictionariesUi = null;
        java.util.List dataDictionariesUiGetCountries = null;
        boolean dataHasRating = false;
        boolean dataShareUrlNull = false;
        boolean dataDescriptionNull = false;
        boolean dataProgrammeStartEndTimeIsEmpty = false;
        boolean dataRelatedLinksIsEmpty = false;
        int dataProgrammeStartEndTimeIsEmptyViewGONEViewVISIBLE = 0;
        int dataRelatedLinksIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelParentTitle = null;
        java.lang.String viewModelParentTitleGet = null;
        boolean viewModelParentTitleGetEqualsEmpty = false;
        int viewModelParentTitleGetEqualsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowRating = null;
        boolean viewModelShowRatingGet = false;
        int viewModelShowRatingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsFavourite = null;
        boolean viewModelIsFavouriteGet = false;
        android.graphics.drawable.Drawable viewModelIsFavouriteIcMyListFillIcMyList = null;
        androidx.databinding.ObservableBoolean viewModelShowFavourite = null;
        boolean viewModelShowFavouriteGet = false;
        int viewModelShowFavouriteViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelImageGet = null;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow.Type>> viewModelRows = null;

        // The data section runs for 0x80 or 0x200. With null data every getter is skipped, so
        // strings and lists stay null, numbers stay 0 and hasRating stays false. safeUnbox then
        // turns a null scoreCounter into 0.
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

                // read data.shareUrl == null
                dataShareUrlNull = dataShareUrl == null;
                // read safeUnbox(data.scoreCounter)
                dataSafeScoreCounter = androidx.databinding.ViewDataBinding.safeUnbox(dataScoreCounter);
                // read data.description == null
                dataDescriptionNull = dataDescription == null;
                // Records the null test of shareUrl as a branch bit: 0x2000000 for null and
                // 0x1000000 for non-null. Only the 0x1000000 bit later lets shareUrl.isEmpty()
                // run, so a null URL is never dereferenced.
                if((dirtyFlags & 0x280L) != 0) {
                    if(dataShareUrlNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Same for the description: 0x400 when it is non-null allows the later isEmpty
                // call, and 0x800 marks null.
                if((dirtyFlags & 0x280L) != 0) {
                    if(dataDescriptionNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // A null programmeStartEndTime leaves isEmpty false, so timeIcon is made VISIBLE.
                // Only an empty string hides it; for example, "" gives true and therefore GONE.
                if (dataProgrammeStartEndTime != null) {
                    // read data.programmeStartEndTime.isEmpty()
                    dataProgrammeStartEndTimeIsEmpty = dataProgrammeStartEndTime.isEmpty();
                }
                // Branch bits for the time string: 0x20000000 when empty and 0x10000000 when not.
                // They exist only in the local copy.
                if((dirtyFlags & 0x280L) != 0) {
                    if(dataProgrammeStartEndTimeIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // As with the time string, a null relatedLinks counts as not empty and leaves
                // relatedListContainer VISIBLE. Only an empty list gives GONE.
                if (dataRelatedLinks != null) {
                    // read data.relatedLinks.isEmpty()
                    dataRelatedLinksIsEmpty = dataRelatedLinks.isEmpty();
                }
                // Branch bits for related links: 0x800000 when empty and 0x400000 when not.
                if((dirtyFlags & 0x280L) != 0) {
                    if(dataRelatedLinksIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // countries stays null when data or dictionariesUi is null, and bindBreadCrumbs
                // receives it as null.
                if (dataDictionariesUi != null) {
                    // read data.dictionariesUi.countries
                    dataDictionariesUiGetCountries = dataDictionariesUi.getCountries();
                }

                // read data.programmeStartEndTime.isEmpty() ? View.GONE : View.VISIBLE
                dataProgrammeStartEndTimeIsEmptyViewGONEViewVISIBLE = ((dataProgrammeStartEndTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.relatedLinks.isEmpty() ? View.GONE : View.VISIBLE
                dataRelatedLinksIsEmptyViewGONEViewVISIBLE = ((dataRelatedLinksIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x37f covers bits 0x1 to 0x40 plus 0x100 and 0x200, which is everything except data's
        // 0x80. Each sub-block below reruns for its own field bit, a new view model or a full
        // rebind.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Title block, mask 0x301; a null model or field leaves the text null.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers the current title field under local id 0 even when it is null.
                    // This removes any previous field's listener and lets later set calls on the
                    // new field reach onFieldChange.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Parent title block, mask 0x302, registered under id 1.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parentTitle
                        viewModelParentTitle = viewModel.getParentTitle();
                    }
                    updateRegistration(1, viewModelParentTitle);


                    if (viewModelParentTitle != null) {
                        // read viewModel.parentTitle.get()
                        viewModelParentTitleGet = viewModelParentTitle.get();
                    }


                    // A null parent title leaves equalsEmpty false and therefore VISIBLE, so only
                    // "" hides titleSeries. For example, get() returning "" gives true and then
                    // GONE.
                    if (viewModelParentTitleGet != null) {
                        // read viewModel.parentTitle.get().equals("")
                        viewModelParentTitleGetEqualsEmpty = viewModelParentTitleGet.equals("");
                    }
                // Branch bits for the parent title: 0x200000 when empty and 0x100000 otherwise.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelParentTitleGetEqualsEmpty) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.parentTitle.get().equals("") ? View.GONE : View.VISIBLE
                    viewModelParentTitleGetEqualsEmptyViewGONEViewVISIBLE = ((viewModelParentTitleGetEqualsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Rating block, mask 0x304, registered under id 2. A null model or field leaves
            // showRating false and the view GONE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRating
                        viewModelShowRating = viewModel.getShowRating();
                    }
                    updateRegistration(2, viewModelShowRating);


                    if (viewModelShowRating != null) {
                        // read viewModel.showRating.get()
                        viewModelShowRatingGet = viewModelShowRating.get();
                    }
                // Branch bits for the rating: 0x8000000 when shown and 0x4000000 when hidden.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowRatingGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.showRating.get() ? View.VISIBLE : View.GONE
                    viewModelShowRatingViewVISIBLEViewGONE = ((viewModelShowRatingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Favourite icon block, mask 0x308, registered under id 3. False or null selects
            // ic_my_list and true selects ic_my_list_fill, loaded with the button's own context
            // through AppCompatResources.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavourite
                        viewModelIsFavourite = viewModel.isFavourite();
                    }
                    updateRegistration(3, viewModelIsFavourite);


                    if (viewModelIsFavourite != null) {
                        // read viewModel.isFavourite.get()
                        viewModelIsFavouriteGet = viewModelIsFavourite.get();
                    }
                // Branch bits for the favourite icon: 0x80000 for true and 0x40000 for false.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsFavouriteGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isFavourite.get() ? @drawable/ic_my_list_fill : @drawable/ic_my_list
                    viewModelIsFavouriteIcMyListFillIcMyList = ((viewModelIsFavouriteGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(addToFavourite.getContext(), R.drawable.ic_my_list_fill)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(addToFavourite.getContext(), R.drawable.ic_my_list)));
            }
            // Favourite visibility block, mask 0x310, registered under id 4. The button defaults
            // to GONE when the model or field is null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFavourite
                        viewModelShowFavourite = viewModel.getShowFavourite();
                    }
                    updateRegistration(4, viewModelShowFavourite);


                    if (viewModelShowFavourite != null) {
                        // read viewModel.showFavourite.get()
                        viewModelShowFavouriteGet = viewModelShowFavourite.get();
                    }
                // Branch bits for favourite visibility: 0x8000 when shown and 0x4000 when hidden.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowFavouriteGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showFavourite.get() ? View.VISIBLE : View.GONE
                    viewModelShowFavouriteViewVISIBLEViewGONE = ((viewModelShowFavouriteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Image block, mask 0x320, registered under id 5. The string read here is applied to
            // the image view in the apply stage.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(5, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // Rows block, mask 0x340. The list itself is registered under id 6 rather than read
            // element by element, so changes reported for it also reach onFieldChange and rebind
            // rowsView.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rows
                        viewModelRows = viewModel.getRows();
                    }
                    updateRegistration(6, viewModelRows);
            }
        }

        // Second stage for data. The emptiness checks run only when the branch bit from the null
        // test shows the string is non-null.
        boolean dataShareUrlIsEmpty = false;
        boolean dataDescriptionIsEmpty = false;
        // 0x1000000 means shareUrl was non-null.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (dataShareUrl != null) {
                    // read data.shareUrl.isEmpty()
                    dataShareUrlIsEmpty = dataShareUrl.isEmpty();
                }
        }
        // 0x400 means the description was non-null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (dataDescription != null) {
                    // read data.description.isEmpty()
                    dataDescriptionIsEmpty = dataDescription.isEmpty();
                }
        }

        int dataDescriptionNullOrEmptyViewGONEViewVISIBLE = 0;
        int dataShareUrlNullOrEmptyViewGONEViewVISIBLE = 0;
        // Combines the null and empty tests: null short-circuits to true, and otherwise isEmpty
        // decides. For example, a description of "" is not null, sets 0x400, and isEmpty is true,
        // so null-or-empty is true and movieDescription is GONE. "Plot" gives VISIBLE.
        if ((dirtyFlags & 0x280L) != 0) {

                // read data.description == null ? true : data.description.isEmpty()
                boolean dataDescriptionNullOrEmpty = ((dataDescriptionNull) ? (true) : (dataDescriptionIsEmpty));
                // read data.shareUrl == null ? true : data.shareUrl.isEmpty()
                boolean dataShareUrlNullOrEmpty = ((dataShareUrlNull) ? (true) : (dataShareUrlIsEmpty));
            // Branch bits for the description: 0x20000 when hidden and 0x10000 when shown.
            if((dirtyFlags & 0x280L) != 0) {
                if(dataDescriptionNullOrEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Branch bits for share: 0x2000 when hidden and 0x1000 when shown.
            if((dirtyFlags & 0x280L) != 0) {
                if(dataShareUrlNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read dataDescriptionNullOrEmpty ? View.GONE : View.VISIBLE
                dataDescriptionNullOrEmptyViewGONEViewVISIBLE = ((dataDescriptionNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataShareUrlNullOrEmpty ? View.GONE : View.VISIBLE
                dataShareUrlNullOrEmptyViewGONEViewVISIBLE = ((dataShareUrlNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full rebind attaches the click listeners and sets the related-links header, since
        // neither depends on a variable. They are set once after construction and again after any
        // invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addToFavourite.setOnClickListener(mCallback7);
            this.rateInfoView.setOnClickListener(mCallback9);
            // The header text comes from a string resource rendered through the project's bindHtml
            // adapter.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindHtml(this.relatedLinkHeader, relatedLinkHeader.getResources().getString(R.string.related_links_header));
            this.share.setOnClickListener(mCallback8);
            this.titleSeries.setOnClickListener(mCallback6);
        }
        // The favourite icon and its visibility are applied under separate masks, so a change to
        // one field leaves the other untouched.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addToFavourite, viewModelIsFavouriteIcMyListFillIcMyList);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.addToFavourite.setVisibility(viewModelShowFavouriteViewVISIBLEViewGONE);
        }
        // Every data-driven view is refreshed together whenever data changes, even if only one of
        // its values differs. titleSeries gets its text here from data, but its visibility comes
        // from the view model's parentTitle under 0x302.
        if ((dirtyFlags & 0x280L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindAvailableDateSpannablePairString(this.availableHeader, availableHeader.getResources().getString(R.string.availability_date), dataTillDate);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindBreadCrumbs(this.breadCrumbs, dataProductYear, dataProductRating, dataDictionariesUiGetCountries);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieDescription, dataDescription);
            this.movieDescription.setVisibility(dataDescriptionNullOrEmptyViewGONEViewVISIBLE);
            pl.draribex.foapp.view.mobile.gui.binding.TwoColumnsBinding.bindDictionaries(this.personColumns, dataDictionariesUi);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindText(this.programmePeriodTime, dataProgrammeStartEndTime);
            // The rating view gets the has-rating flag and both score numbers, with a null counter
            // already turned into 0. Its visibility is set separately from showRating under 0x304.
            pl.draribex.foapp.view.mobile.gui.binding.RateInfoContainerBindingAdapter.bindRateInfo(this.rateInfoView, dataHasRating, dataSafeScoreCounter, dataScoreDenominator);
            // relatedLinksList here and rowsView below both go through
            // RecyclerViewBinding.bindList, with null lists passed on unchanged.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.relatedLinksList, dataRelatedLinks);
            this.relatedListContainer.setVisibility(dataRelatedLinksIsEmptyViewGONEViewVISIBLE);
            this.share.setVisibility(dataShareUrlNullOrEmptyViewGONEViewVISIBLE);
            this.timeIcon.setVisibility(dataProgrammeStartEndTimeIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSeries, dataParentTitle);
        }
        // Sends the view model's image string, possibly null, to the image view.
        if ((dirtyFlags & 0x320L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, viewModelImageGet);
        }
        // Rating visibility follows the view model even when data reports a rating.
        if ((dirtyFlags & 0x304L) != 0) {
            this.rateInfoView.setVisibility(viewModelShowRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsView, viewModelRows);
        }
        // titleDescription takes its text from the view model's title, not from data.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.titleSeries.setVisibility(viewModelParentTitleGetEqualsEmptyViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Dispatches clicks by the source id given to each listener in the constructor: 1 for the
        // series title, 2 for favourite, 3 for share and 4 for rating. Each case reads the
        // variable fields once and does nothing when a variable it needs is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Series title click; it reaches the view model only while one is set.
                    viewModel.onParentClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Favourite click; the icon changes only if the view model then updates
                    // isFavourite, which arrives through onFieldChange with id 3.
                    viewModel.onFavouriteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData data = mData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                dataJavaLangObjectNull = (data) != (null);
                // Share needs both variables and passes data's share URL and product title, so a
                // click while data is null is dropped.
                if (viewModelJavaLangObjectNull_1&&dataJavaLangObjectNull) {



                    viewModel.onShareClick(data.getShareUrl(), data.getProductTitle());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Rating click, forwarded without arguments.
                    viewModel.onRatingClick();
                }
                break;
            }
        }
    }
}
