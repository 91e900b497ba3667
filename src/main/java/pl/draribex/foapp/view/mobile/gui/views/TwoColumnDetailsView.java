/*
 * Shows product details as labelled blocks split across two text columns. setup walks six lists in
 * a fixed order: audio languages, subtitle languages, actors, genres, directors, scriptwriters.
 * Each non-empty list becomes a bold label followed by one value per line. Blocks alternate
 * between the start and end column by a running count of written blocks. The two built texts are
 * then set on TextViews that are looked up on first use from the inflated layout.
 */
package pl.draribex.foapp.view.mobile.gui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi;

public class TwoColumnDetailsView extends LinearLayout {

    /**
     * These stay null until the first setup call, which finds and caches them.
     */
    private TextView startColumn;
    private TextView endColumn;

    public TwoColumnDetailsView(Context context) {
        super(context);
        init();
    }

    public TwoColumnDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoColumnDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout as children of this view. The layout must contain the startColumn
        // and endColumn ids that setup looks up.
        inflate(getContext(), R.layout.view_two_column_details, this);
    }

    public void setup(DictionariesUi data) {
        SpannableStringBuilder startText = new SpannableStringBuilder();
        SpannableStringBuilder endText = new SpannableStringBuilder();

        // Counts only blocks actually written, so empty lists leave no gap. For example, with
        // audio and actors set but subtitles empty, audio goes to the start column and actors to
        // the end.
        int lineNumber = 0;
        List<String> list = data.getAudioLanguages();
        lineNumber = appendDataToStringBuilder(lineNumber, R.string.product_label_audio_language, startText, endText, list);
        list = data.getSubtitleLanguages();
        lineNumber = appendDataToStringBuilder(lineNumber, R.string.product_label_subtitle_language, startText, endText, list);
        list = data.getActors();
        lineNumber = appendDataToStringBuilder(lineNumber, R.string.product_label_actors, startText, endText, list);
        list = data.getGenres();
        lineNumber = appendDataToStringBuilder(lineNumber, R.string.product_label_genres, startText, endText, list);
        list = data.getDirectors();
        lineNumber = appendDataToStringBuilder(lineNumber, R.string.product_label_directors, startText, endText, list);
        list = data.getScriptwriters();
        // The returned count is not needed because scriptwriters is the last block.
        appendDataToStringBuilder(lineNumber, R.string.product_label_scriptwriters, startText, endText, list);

        if (startColumn == null) {
            startColumn = (TextView) findViewById(R.id.startColumn);
        }
        startColumn.setText(startText);
        if (endColumn == null) {
            endColumn = (TextView) findViewById(R.id.endColumn);
        }
        endColumn.setText(endText);
    }

    private int appendDataToStringBuilder(int lineNumber,
                                          int stringResId,
                                          SpannableStringBuilder startText,
                                          SpannableStringBuilder endText,
                                          List<String> dataList) {
        // A null or empty list adds nothing and returns lineNumber unchanged, so the next list
        // takes its column.
        if (dataList != null && !dataList.isEmpty()) {
            StringBuilder valuesString = new StringBuilder();
            for (String value : dataList) {
                // Every value, including the last, ends with a newline, which puts one value on
                // each line under the label.
                valuesString.append(value).append("\n");
            }
            appendTextToStringBuilder(
                    getColumnSpanStringBuilder(lineNumber, startText, endText),
                    stringResId,
                    valuesString.toString()
            );
            lineNumber++;
        }
        return lineNumber;
    }

    private SpannableStringBuilder getColumnSpanStringBuilder(int lineNumber,
                                                              SpannableStringBuilder startText,
                                                              SpannableStringBuilder endText) {
        // Even counts go to the start column and odd counts to the end. Blocks 0, 2 and 4 go left,
        // and blocks 1, 3 and 5 go right.
        return lineNumber % 2 == 0 ? startText : endText;
    }

    private void appendTextToStringBuilder(SpannableStringBuilder spannableStringBuilder, int labelStringId, String strValue) {
        // The length is taken before appending, so the bold span covers only this label and not
        // earlier blocks.
        int start = spannableStringBuilder.length();
        String label = getContext().getString(labelStringId);
        spannableStringBuilder.append(label);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after the label, starting with the newline
        // below, from turning bold.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, start + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append(strValue);
        // The values already end with a newline, so this one leaves a blank line before the next
        // block in the same column.
        spannableStringBuilder.append("\n");
    }
}
