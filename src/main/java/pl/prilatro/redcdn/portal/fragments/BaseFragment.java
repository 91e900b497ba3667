/*
 * Base fragment for the app's screens, holding a view configuration of type VC and shared helpers.
 * In onCreate the view configuration is read from the fragment arguments and the first-run flag is
 * set; onViewCreated points the snackbar error presenter at the root view. The host activity is
 * cast to MainActivity or BaseActivity for navigation, details, search and tablet checks. A single
 * progress dialog reference is shared by show, hide and visible checks. Removal, back navigation
 * and toolbar setup go through the parent's fragment manager, the host activity or the assigned
 * toolbar.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.ui.ViewConfig;
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.view.mobile.gui.dialog.ProgressDialog;
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter;
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.BaseActivity;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.converter.ProductMapper;
import pl.prilatro.redcdn.portal.managers.StatisticsController;

import timber.log.Timber;

public class BaseFragment<VC extends ViewConfig> extends Fragment {

    private final ErrorPresenter errorPresenter = new SnackbarErrorPresenter();
    /**
     * Resolved through Koin only on first use of isKidsMode().
     */
    private final Lazy<CheckIsKidsModeUseCase> isKidsMode = KoinJavaComponent.inject(CheckIsKidsModeUseCase.class);

    protected StatisticsController statisticsController;
    protected Toolbar baseFragmentToolbar;
    private ProgressDialog progressDialog;

    /**
     * True only from onCreate of an instance with no saved state until onActivityCreated, so
     * isFirstRun() must be read during view creation to see a fresh start.
     */
    private boolean firstRun = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super so errors shown by view-creation code already have a view to attach the
        // snackbar to.
        errorPresenter.setErrorDisplayView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    protected void showGeneralError(Throwable error) {
        Timber.e(error);
        errorPresenter.showGeneralError(error);
    }

    protected void showGeneralError(int errorId, Throwable error) {
        Timber.e(error);
        errorPresenter.showGeneralError(errorId, error, null);
    }

    protected void clearErrors() {
        errorPresenter.clearErrors();
    }

    /**
     * Unchecked cast: callers that use the result assume the host is MainActivity, otherwise a
     * ClassCastException is thrown.
     */
    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    protected void showDetails(Integer idDetails, String type) {
        getMainActivity().showProductDetails(idDetails, type);
    }

    protected void showDetails(Integer idDetails, IxdaDorItem.Type type) {
        // The enum type is mapped to the legacy string product type and sent down the same path as
        // the string overload.
        showDetails(idDetails, ProductMapper.convertIxdaDorItemTypeToLegacyProductType(type));
    }

    protected boolean isKidsMode() {
        // blockingGet waits on the calling thread until the use case emits its single value.
        return isKidsMode.getValue().invoke().blockingGet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always read from the arguments bundle, never from savedInstanceState; null when no
        // config was passed.
        viewConfig = getConfigArgs();
        Timber.i("onCreate: %s", this);
        firstRun = savedInstanceState == null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            getMainActivity().updateCurrentAppContentIndicator();
        }
        // Any creation pass, including a restored one, ends the first-run window here.
        firstRun = false;
    }

    @Override
    public void onDestroyView() {
        // Dismissed with the view so the dialog does not outlive the screen it belongs to.
        hideProgressDialog();
        super.onDestroyView();
    }

    public boolean isTablet() {
        return getBaseActivity().isTablet();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void removeSelf() {
        // Nothing to remove from if the host is gone or closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        hideProgressDialog();

        try {
            if (getParentFragment() != null) {
                Timber.d("removeSelf from fragment");
                // A nested fragment is removed through its parent's child manager with an
                // asynchronous commit.
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
            } else {
                Timber.d("removeSelf from activity");
                // commitNow finishes the removal before the content indicator is refreshed, so the
                // indicator sees the fragment gone.
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitNow();
                if (getActivity() instanceof MainActivity) {
                    getMainActivity().updateCurrentAppContentIndicator();
                }
            }
        } catch (IllegalStateException ex) {
            // ignore
        }
    }

    protected void baseFragmentSetup() {
        if (baseFragmentToolbar != null) {
            // The navigation icon acts as the system back button.
            baseFragmentToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
    }

    protected void addSearch(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }

        toolbar.inflateMenu(R.menu.search);
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.menu_search);
        searchItem.setOnMenuItemClickListener(item -> {
            getMainActivity().showSearch();
            return true;
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void back() {
        if (isAdded()) {
            // Guarded because the parent fragment manager is only reachable while the fragment is
            // added.
            getParentFragmentManager().popBackStack();
        }
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    /**
     * Arguments
     */
    private static final String EXTRA_CONFIG = "EXTRA_CONFIG";

    /**
     * Produces the arguments bundle read back by getConfigArgs under the same key.
     */
    protected Bundle createConfigArgs(ViewConfig config) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONFIG, config);
        return bundle;
    }

    protected VC viewConfig;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_CONFIG, viewConfig);
    }

    protected VC getConfigArgs() {
        Bundle arguments = getArguments();
        // Unchecked: whatever Parcelable is stored under the key is returned as VC.
        return arguments != null ? arguments.getParcelable(EXTRA_CONFIG) : null;
    }

    protected boolean isProgressDialogVisible() {
        // A non-null reference is the only visibility signal; it is cleared in hideProgressDialog.
        return progressDialog != null;
    }

    protected void showProgressDialog() {
        // At most one dialog at a time; a second call while one is shown does nothing.
        if (getActivity() != null && progressDialog == null) {
            progressDialog = ProgressDialog.Companion.show(getActivity());
        }
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
