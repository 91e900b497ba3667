/*
 * Describes one settings entry. A title and an icon key map to a drawable, and an optional link
 * falls back to a default address chosen by the same icon key.
 */
package pl.prilatro.redcdn.portal.models;

import pl.prilatro.redcdn.portal.R;

public class SettingsItem {

    private String title;
    private String icon;

    private String link;

    /**
     * A null or unrecognised icon falls back to the terms drawable, the same as "terms".
     */
    public int getIconResource() {
        if (icon == null) {
            return R.drawable.ic_tc;
        } else {
            switch (icon) {
                case "terms":
                    return R.drawable.ic_tc;
                case "privacy":
                    return R.drawable.ic_pp;
                case "help":
                    return R.drawable.ic_help;
                default:
                    return R.drawable.ic_tc;
            }
        }
    }

    public String getLink() {
        // A non-empty link always wins over the icon-based defaults.
        if (link != null && !link.isEmpty()) {
            return link;
        } else {
            // Switching on a null String throws, so a null icon is mapped to an empty string,
            // which lands on the default branch.
            switch (icon == null ? "" : icon) {
                case "terms":
                    return "https://portal.example";
                case "help":
                    return "https://portal.example/faq";
                case "privacy":
                    return "https://portal.example/page/policy";
                default:
                    return "https://portal.example";
            }
        }
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
