/*
 * Holds the slug, label and display name of the regular and kids TVOD category groups; all
 * behaviour comes from UniversalSectionsFragment.
 */
package pl.prilatro.redcdn.portal.fragments;

public class TvodSectionsFragment extends UniversalSectionsFragment {

    public static final String TVOD_CATEGORY_GROUP_SLUG = "tvod";
    /**
     * In both groups the label is the slug itself.
     */
    public static final String TVOD_CATEGORY_GROUP_LABEL = TVOD_CATEGORY_GROUP_SLUG;
    public static final String TVOD_CATEGORY_GROUP_NAME = "TVOD";

    public static final String KIDS_TVOD_CATEGORY_GROUP_SLUG = "kids_tvod";
    public static final String KIDS_TVOD_CATEGORY_GROUP_LABEL = KIDS_TVOD_CATEGORY_GROUP_SLUG;
    public static final String KIDS_TVOD_CATEGORY_GROUP_NAME = "TVOD Kids";

}
