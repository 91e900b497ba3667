/*
 * Describes one menu entry whose display type and action strings decide whether it is a header or
 * a redirect. Lombok generates the all-field constructor, the builder, equals and hashCode, and
 * toString, which leaves out id.
 */
package pl.prilatro.redcdn.portal.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
public class DynamicMenuItem {
    public static final String TYPE_HEADER = "HEADER";
    public static final String TYPE_STATIC = "STATIC";
    public static final String TYPE_REDIRECT = "REDIRECT";
    @ToString.Exclude
    private final int id;

    @Setter
    private String displayType;
    @Setter
    @Getter
    private String name;
    @Setter
    @Getter
    private String url;
    @Setter
    @Getter
    private String inAppDestination;
    @Setter
    @Getter
    private boolean onlyForLoggedIn;
    @Setter
    @Getter
    private String iconUrl;

    @Setter
    @Getter
    private String action;
    @Setter
    @Getter
    private String redirectUrl;

    @Setter
    @Getter
    private Integer inAppImageResourceId;

    public boolean isHeader() {
        return TYPE_HEADER.equals(displayType);
    }

    public boolean isRedirect() {
        return TYPE_REDIRECT.equals(action);
    }
    public boolean isKidMode() {
        // Calls endsWith directly, so url must be non-null here. The item counts as kid mode only
        // when its url ends with that suffix.
        return url.endsWith("forced_kid_mode");
    }
}
