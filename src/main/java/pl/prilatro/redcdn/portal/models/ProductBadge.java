/*
 * Enumerates the badge kinds a product can show. Each constant ties a type key string to a string
 * resource for its label and a hex background colour that is parsed on demand.
 */
package pl.prilatro.redcdn.portal.models;

import android.graphics.Color;

import pl.prilatro.redcdn.portal.R;

public enum ProductBadge {
    LIVE_NOW("live-now", R.string.badge_live, "#f50000"),
    CATCH_UP("catch-up", R.string.badge_catch_up, "#008ef4"),
    NEW("new", R.string.badge_new, "#f40000"),
    LAST_CHANCE("last-chance", R.string.badge_last_chance, "#a100fa"),
    BITE_EXCLUSIVE("bite-exclusive", R.string.badge_exclusive, "#107100"),
    ORIGINALS("originals", R.string.badge_originals, "#fd7704"),
    ONLY_PREMIUM("only-premium", R.string.badge_premium, "#008ef4"),
    PREMIERE("premiere", R.string.badge_premiere, "#ffb100"),
    SOON("soon", R.string.badge_soon, "#bf0c19"),
    SPECIAL_OFFER("special-offer", R.string.badge_special, "#f40000"),
    EMPTY("empty", R.string.empty_text, "#00000000");

    public final String type;
    public final String backgroundColor;
    public final int name;

    /**
     * Arguments arrive as (type, name, backgroundColor), which is not the order the fields are
     * declared in.
     */
    ProductBadge(String type, int name, String backgroundColor) {
        this.type = type;
        this.name = name;
        this.backgroundColor = backgroundColor;
    }

    public String getType() {
        return type;
    }

    /**
     * Parses the stored hex string on every call. Color.parseColor accepts both #RRGGBB and
     * #AARRGGBB, so EMPTY's "#00000000" gives alpha 0, a fully transparent colour.
     */
    public int getBackgroundColor() {
        return Color.parseColor(backgroundColor);
    }

    public int getName() {
        return name;
    }
}
