/*
 * Describes one page section: its layout string, content type, elements (products with time
 * windows), images, title decoration and a custom configuration. The isXxx checks compare layout
 * and contentType with the string constants. isValid decides whether a section has something to
 * show. getItemsByDateTime filters elements by their time window, and getFormattedTitle adds a
 * profile name. The ad config is built lazily from the custom configuration on first use.
 */
package pl.prilatro.redcdn.portal.models;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDateTime;

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverterKt;
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.CustomSectionConfigPojo;
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig;

public class Section implements ImagesSource {

    /**
     * LT_ values are compared against layout and CT_ values against contentType.
     */
    public static String LT_BANNER = "BANNER";
    public static String LT_COLLECTION = "COLLECTION";
    public static String LT_HERO = "HERO";
    public static String LT_HERO_SCROLL = "HERO_SCROLL";
    public static String LT_ONE_LINE = "ONE_LINE";
    public static String LT_TWO_LINE = "TWO_LINE";
    public static String LT_LEADERBOARD = "LEADERBOARD";
    public static String LT_CUSTOM = "CUSTOM";
    public static String CT_RECOMMENDATION = "RECOMMENDATION";
    public static String CT_SUBSCRIBER_FAVOURITE = "SUBSCRIBER_FAVOURITE";
    public static String CT_SUBSCRIBER_WATCHED = "SUBSCRIBER_WATCHED";
    /**
     * Values of decorationType that getDecorationType maps to PREFIX and SUFFIX.
     */
    private static String PROFILE_NAME_PREFIX = "PROFILE_NAME_PREFIX";
    private static String PROFILE_NAME_SUFFIX = "PROFILE_NAME_SUFFIX";
    /**
     * Filled from the LT_ fields when the class initialises. LT_CUSTOM is left out, so a CUSTOM
     * section is isCustomLayout but not isSupportedLayout.
     */
    private static final Set<String> SUPPORTED_LAYOUTS = new HashSet<String>() {
        {
            add(LT_BANNER);
            add(LT_ONE_LINE);
            add(LT_TWO_LINE);
            add(LT_COLLECTION);
            add(LT_HERO);
            add(LT_HERO_SCROLL);
            add(LT_LEADERBOARD);
        }
    };
    private String title;
    private String layout;
    private boolean autoplay;
    private Map<String, List<Cover>> images;
    private List<SectionElement> elements;
    private int id;
    /**
     * Transient and starting null; getAdConfig fills it on first call.
     */
    private transient BannerAdConfig adConfig = null;
    private String originalTitle;
    private String urlApp;
    private String contentType;
    private String decorationType;
    /**
     * Moshi reads the JSON key "configuration" into this field.
     */
    @Json(name = "configuration")
    private CustomSectionConfigPojo customSectionConfig;
    private String recommendationPlacementUid;

    public String getLayout() {
        return layout;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalTitle() { return originalTitle; }

    public boolean isAutoplay() {
        return autoplay;
    }

    public String getUrlApp() {
        return urlApp;
    }

    @Override
    public Map<String, List<Cover>> getImages() {
        return images;
    }

    public String getRecommendationPlacementUid() {
        return recommendationPlacementUid;
    }

    public void setElements(List<SectionElement> elements) {
        this.elements = elements;
    }

    public boolean isRecommendation() {
        return CT_RECOMMENDATION.equals(contentType);
    }

    public boolean isFavourite() {
        return CT_SUBSCRIBER_FAVOURITE.equals(contentType);
    }

    public boolean isWatched() {
        return CT_SUBSCRIBER_WATCHED.equals(contentType);
    }

    public DecorationTypeEnum getDecorationType() {
        if (PROFILE_NAME_PREFIX.equals(decorationType)) return DecorationTypeEnum.PREFIX;
        if (PROFILE_NAME_SUFFIX.equals(decorationType)) return DecorationTypeEnum.SUFFIX;
        return DecorationTypeEnum.NONE;
    }

    public boolean isBannerLayout() {
        return LT_BANNER.equals(layout);
    }

    public boolean isCollectionLayout() {
        return LT_COLLECTION.equals(layout);
    }

    public boolean isHeroLayout() {
        return LT_HERO.equals(layout);
    }

    public boolean isHeroScrollLayout() {
        return LT_HERO_SCROLL.equals(layout);
    }

    public boolean isTwoLinesLayout() {
        return LT_TWO_LINE.equals(layout);
    }

    public boolean isLeaderboardLayout() {
        return LT_LEADERBOARD.equals(layout);
    }

    public boolean isCustomLayout(){
        return LT_CUSTOM.equals(layout);
    }

    public boolean isSupportedLayout() {
        return layout != null && SUPPORTED_LAYOUTS.contains(layout);
    }

    public boolean isValid() {
        // A leaderboard section counts as valid only when an ad config can be built; its elements
        // are ignored.
        if (isLeaderboardLayout()) return getAdConfig() != null;
        // Watched and favourite sections pass even with no elements; any other section needs at
        // least one. For example, a ONE_LINE section with null contentType and an empty list is
        // invalid.
        return isWatched() || isFavourite() || !(elements == null || elements.isEmpty());
    }

    public int countProducts() {
        return elements == null ? 0 : elements.size();
    }

    public boolean hasMobileUrl() {
        return !TextUtils.isEmpty(urlApp);
    }

    public String getUrlMobile() {
        return urlApp;
    }

    public List<SectionElement> getElements() {
        return elements;
    }

    /**
     * Requires elements to be non-null, since it is cleared in place. Each product gets a new
     * SectionElement whose constructor sets since to now and till to MAX.
     */
    @Deprecated
    public void setItems(List<Product> products) {
        elements.clear();
        List<SectionElement> sectionElements = new ArrayList<>();
        for (Product product : products) {
            SectionElement sectionElement = new SectionElement();
            sectionElement.item = product;
            sectionElements.add(sectionElement);
        }
        elements.addAll(sectionElements);
    }

    /**
     * Both bounds are strict: a dateTime equal to since or till excludes that element. An element
     * made by the SectionElement constructor is therefore excluded when queried at its exact
     * creation time.
     */
    public List<Product> getItemsByDateTime(LocalDateTime dateTime) {
        if (elements == null || elements.isEmpty()) return Collections.emptyList();
        List<Product> productList = Lists.newArrayList();
        for (SectionElement sectionElement : elements) if (dateTime.isAfter(sectionElement.since) && dateTime.isBefore(sectionElement.till)) productList.add(sectionElement.item);
        return productList;
    }

    public String getName() {
        return title;
    }

    /**
     * An empty decorationType or name returns the title unchanged, as does an unknown decoration.
     * With PREFIX, name "kids" and title "Top picks", the result is "KIDS: Top picks"; SUFFIX
     * gives "Top picks: KIDS".
     */
    public String getFormattedTitle(String name) {
        if (TextUtils.isEmpty(decorationType) || TextUtils.isEmpty(name)) return title;
        switch (getDecorationType()) {
            case PREFIX:
                return name.toUpperCase() + ": " + title;
            case SUFFIX:
                return title + ": " + name.toUpperCase();
            default:
                return title;
        }
    }

    /**
     * Synchronized so concurrent callers do not convert at the same time. If toAdConfig returns
     * null, the field stays null and the next call converts again. With no custom configuration,
     * the result is null.
     */
    public synchronized BannerAdConfig getAdConfig() {
        if (adConfig == null && customSectionConfig != null) {
            adConfig = SectionConverterKt.toAdConfig(customSectionConfig);
        }
        return adConfig;
    }

    enum DecorationTypeEnum {
        PREFIX,
        SUFFIX,
        NONE
    }
}
