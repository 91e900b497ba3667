/*
 * Shows a list of Locales as radio buttons, each labelled with the language's own name and checked
 * when it equals selectedLocale. A tap does not change the selection here; it passes the Locale to
 * the OnLanguageSwitched callback. The caller then decides whether to call setSelectedLocale and
 * refresh the list.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pl.prilatro.redcdn.portal.R;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> {
     private OnLanguageSwitched onLanguageSwitched;
     private Locale selectedLocale;
     /**
      * Starts empty, so getItemCount returns 0 until setLanguageList is called.
      */
     private List<Locale> languageList = new ArrayList<>();


     public class ViewHolder extends RecyclerView.ViewHolder {
         public ViewHolder(View view) {
             super(view);
         }
     }

     @NonNull
     @Override
     public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);

         return new ViewHolder(inflate);
     }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Locale language = languageList.get(position);
        // The root of language_item must be a RadioButton for this cast to hold.
        RadioButton radioButton = (RadioButton) holder.itemView;
        // Names the language in itself: German shows as "Deutsch" and Polish as "polski".
        radioButton.setText(language.getDisplayName(language));
        // The tag holds the three-letter ISO 639-2 code, for example "deu" for German.
        radioButton.setTag(language.getISO3Language());
        // With selectedLocale null, no button is checked.
        radioButton.setChecked(Objects.equals(selectedLocale,language));
        radioButton.setOnClickListener(v->{
            // The callback must be set before any tap, because it is called without a null check.
            onLanguageSwitched.onLanguageSelected(language);
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public Locale getSelectedLocale() {
        return selectedLocale;
    }

    /**
     * Keeps the given list itself and does not call notifyDataSetChanged, so the caller must
     * refresh the list.
     */
    public void setLanguageList(List<Locale> languageList) {
        this.languageList = languageList;
    }

    /**
     * Does not refresh the list, so buttons already bound keep their old checked state until they
     * are rebound.
     */
    public void setSelectedLocale(Locale selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

    public void setOnLanguageSwitched(OnLanguageSwitched onLanguageSwitched) {
        this.onLanguageSwitched = onLanguageSwitched;
    }

    public interface OnLanguageSwitched{
         void onLanguageSelected(Locale localePair);
    }
 }
