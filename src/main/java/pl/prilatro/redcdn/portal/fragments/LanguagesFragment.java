/*
 * Language picker that lists supported languages as Locales with the current language preselected.
 * The save button stays hidden until the selection differs from the language read at setup. Saving
 * passes the chosen locale's tag to SetLanguageUseCase without observing the result. The use cases
 * come from Koin when the fragment is constructed.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.apputils.ui.EmptyViewConfig;
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.views.adapters.LanguagesAdapter;

import timber.log.Timber;

@Deprecated
public class LanguagesFragment extends BaseFragment<EmptyViewConfig> {

    /**
     * Resolved from Koin at construction, so Koin must already be started when this fragment is
     * instantiated.
     */
    private final GetCurrentLanguageUseCase getCurrentLanguage = KoinJavaComponent.get(GetCurrentLanguageUseCase.class);
    private final TrackSupportedLanguagesUseCase trackSupportedLanguages = KoinJavaComponent.get(TrackSupportedLanguagesUseCase.class);
    private final SetLanguageUseCase changeLanguage = KoinJavaComponent.get(SetLanguageUseCase.class);
    /**
     * Holds the supported-languages subscription. onDestroyView clears it rather than disposing
     * it, so a recreated view can add a new one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected RecyclerView languages;

    protected LanguagesAdapter adapter;

    protected Button saveChanges;

    /**
     * Baseline for updateSaveChangesVisibility, captured once per setup call.
     */
    private Locale originalLanguage;

    protected void setup() {
        saveChanges.setText(getText(R.string.settings_save_changes));
        // The tag is lowercased before parsing, so "EN" becomes locale "en".
        originalLanguage = Locale.forLanguageTag(getCurrentLanguage.invoke().toLowerCase());

        languages.setLayoutManager(new LinearLayoutManager(getActivity()));
        languages.setAdapter(adapter);
        // Tags are mapped before the switch to the main thread, and the adapter is updated on it.
        // Errors are only logged, so a failure leaves the list empty.
        final Disposable disposable = trackSupportedLanguages.invoke()
                .map(this::mapLanguagesTagsToLocales)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> {
                            adapter.setLanguageList(languages);
                            // Each emission resets the selection to the original language,
                            // discarding any pick not yet saved.
                            adapter.setSelectedLocale(originalLanguage);
                            adapter.notifyDataSetChanged();
                            updateSaveChangesVisibility();
                        },
                        Timber::e);
        compositeDisposable.add(disposable);

        adapter.setOnLanguageSwitched(locale -> {
            adapter.setSelectedLocale(locale);
            // Refreshes every row so the previously selected row and the new one both redraw.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            updateSaveChangesVisibility();
        });

        saveChanges.setOnClickListener(v -> {
            final Locale newLanguage = adapter.getSelectedLocale();
            // Uses the adapter's selected locale as a language tag. The returned work is started
            // and not tracked, and nothing here refreshes the screen afterwards.
            RxExtensionsKt.fireAndForget(changeLanguage.invoke(newLanguage.toLanguageTag(), true));
        });
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void updateSaveChangesVisibility() {
        // Objects.equals tolerates null on either side. An unchanged selection hides the button
        // entirely.
        saveChanges.setVisibility(Objects.equals(originalLanguage, adapter.getSelectedLocale()) ? View.GONE : View.VISIBLE);
    }

    protected void onCloseButtonClick() {
        back();
    }

    /**
     * Keeps the incoming order and lowercases each tag, matching how originalLanguage is parsed so
     * that equal languages compare equal.
     */
    private List<Locale> mapLanguagesTagsToLocales(Collection<String> languagesTags) {
        final List<Locale> localeList = new ArrayList<>(languagesTags.size());
        for (String tag : languagesTags) {
            localeList.add(Locale.forLanguageTag(tag.toLowerCase()));
        }
        return localeList;
    }
}
