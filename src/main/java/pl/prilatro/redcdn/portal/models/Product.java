/*
 * Holds one catalogue entry read from JSON, whose type string marks it as a VOD, serial, episode,
 * live channel, banner, section or similar, and derives display values from the raw fields.
 * Several getters fall back through linked objects: duration through the catch-up duration, the
 * live id through the live channel and the product's own id, and categories and serial data
 * through the season and its serial. The next episode arrives as a raw object and becomes a
 * Product only on first request; the result is cached until the raw object is replaced. equals and
 * hashCode cover the parsed fields, and deepCopy clones the entry through a Gson round trip.
 */
package pl.prilatro.redcdn.portal.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.builder.ToStringExclude;

import pl.draribex.foapp.domain.model.RelatedLink;
import pl.prilatro.redcdn.portal.converter.LegacyNextEpisodeConverterKt;
import pl.prilatro.redcdn.portal.models.category.MainCategory;

@SuppressWarnings({"unused", "WeakerAccess", "CanBeFinal", "SameParameterValue", "FieldCanBeLocal", "ConstantConditions"})
public class Product implements ImagesSource, ArtworkSource {

    // Values of the type field. Each is* predicate compares type against one or two of these with
    // equals, so matching is exact and case-sensitive, and a null type matches none of them.
    public static final String TYPE_VOD = "VOD";
    public static final String TYPE_SERIAL = "SERIAL";
    public static final String TYPE_EPISODE = "EPISODE";
    public static final String TYPE_LIVE = "LIVE";
    public static final String TYPE_BANNER = "BANNER";
    public static final String TYPE_SEASON = "SEASON";
    public static final String TYPE_CLIP = "CLIP";
    public static final String TYPE_SECTION = "SECTION";
    public static final String TYPE_VOD_SERIAL = "VOD_SERIAL";
    public static final String TYPE_VOD_EPISODE = "VOD_EPISODE";
    public static final String TYPE_TIMESHIFT = "TIMESHIFT";
    public static final String TYPE_CATCH_UP = "CATCH_UP";
    public static final String TYPE_LIVE_EPG_PROGRAMME = "PROGRAMME";
    public static final String NOT_KNOWN = "NOT_KNOWN";

    public static final String IMAGE_RATIO_16X9 = "16x9";
    public static final String IMAGE_RATIO_3X4 = "3x4";
    public static final String IMAGE_RATIO_1X1 = "1x1";

    // Source for getProgressWatching. When status is null, the progress is null rather than zero.
    protected Status status;
    // Both dates are nullable and stored exactly as given. The setters do not check that since
    // comes before till.
    protected Date since;
    protected Date till;
    // Links the product to its serial. getSeasonNumber, getSerialId, getSerialTitle, the serial
    // number flags and, for episodes, the category lookups all go through it, and each yields null
    // or false when it is absent.
    protected Season season;

    // The product's own category. getMainCategoryName and getIpressoCategory use it unless an
    // episode's serial supplies a category.
    protected MainCategory mainCategory;

    // The primary length read by getDuration; catchUpDuration below is consulted only when this is
    // null. ToStringExclude acts on reflection-based string builders, and the hand-written
    // toString prints both fields regardless.
    @ToStringExclude
    Integer duration;
    @ToStringExclude
    Integer catchUpDuration;

    // Moshi maps the JSON keys audio and video onto these flags. Gson in deepCopy writes and reads
    // them under the field names, so the round trip stays consistent.
    @Json(name = "audio")
    public boolean hasAudio;
    @Json(name = "video")
    public boolean hasVideo;

    // Explicit live channel id. When set, getLiveId returns it ahead of the attached channel's id
    // and the product's own id.
    private Integer liveId;
    // Primitive, so an id missing from the data reads as 0. It is the last fallback of getLiveId
    // for products of type LIVE.
    private int id;
    private int year;
    private Integer rating;
    private String title;
    private String originalTitle;
    private boolean hd;
    private String type;
    private Map<String, List<Cover>> images;
    private Map<String, List<Cover>> artworks;
    private boolean active;
    private String shareUrl;
    private Integer serialId;
    private Integer seasonCount;
    private Integer episodeCount;
    private String description;
    private String lead;
    private boolean event;
    private long bookmarkWatchedMinimumDuration;
    // Raw next-episode data read from the JSON key nextEpisode. getNextEpisode turns it into a
    // Product on demand.
    @Json(name = "nextEpisode")
    private NextEpisodePojoLegacy nextEpisodePojo;
    private Date catchupTill;
    // Attached live channel. It is the second choice in getLiveId and the source of getLiveTitle.
    protected LiveChannel live;

    public boolean specialOffer;
    public boolean originals;

    public boolean onlyOnTvPlayPremium;

    private Integer episode;

    // Boxed, so an absent value stays null instead of reading as false. Callers have to handle
    // three states.
    private Boolean loginRequired;
    private String urlApp;

    // The product's own flag, separate from the serial-level flag that getShowSerialSeasonNumber
    // reads through the season.
    private boolean showSeasonNumber;

    // The product's own flag, separate from the serial-level flag that getShowSerialEpisodeNumber
    // reads through the season.
    private boolean showEpisodeNumber;

    // Nullable list. Each entry classifies itself through the DisplaySchedule predicates.
    private List<DisplaySchedule> displaySchedules;

    // getGenreName uses only the first entry, in the order received.
    private List<Genre> genres;

    private boolean uhd;

    private List<ProductDetails.Actor> actors;
    private List<ProductDetails.Director> directors;
    private List<ProductDetails.AudioLanguages> audioLanguages;
    private List<ProductDetails.SubtitleLanguages> subtitleLanguages;
    private List<ProductDetails.Scriptwriter> scriptwriters;
    private List<ProductDetails.Person> countries;

    private boolean trailer;

    // Read by isSortDesc, which treats only the exact string DESC as descending.
    private String sortType;

    private String slug;

    private Long scoreCounter;
    private Long scoreDenominator;

    private List<RelatedLink> links;

    private Integer relatedProductId;

    private String relatedProductItemType;

    // Moshi reads these from the keys relatedSeasonDto and relatedSeriesDto. This class offers no
    // setter for them.
    @Json(name = "relatedSeasonDto")
    private RelatedSeasonDto relatedSeason;

    @Json(name = "relatedSeriesDto")
    private RelatedSeriesDto relatedSeries;

    // Cache for getNextEpisode. Because it is transient, Gson skips it: deepCopy leaves it null
    // and the copy rebuilds it on first access. It is left out of equals and hashCode but printed
    // by toString.
    transient Product nextEpisodeProduct = null;

    public String getSlug() {
        return slug;
    }

    public List<RelatedLink> getLinks() {
        return links;
    }

    public Long getScoreCounter() {
        return scoreCounter;
    }

    public Long getScoreDenominator() {
        return scoreDenominator;
    }

    // Checks only the denominator. Null gives false; otherwise the result is true only above zero,
    // so 0 gives false and 5 gives true, whatever scoreCounter holds.
    public boolean hasScoreRating() {
        return scoreDenominator == null ? false : scoreDenominator > 0;
    }

    // Immutable schedule entry. Lombok's Data generates getters, equals, hashCode and toString,
    // and no setters because every field is final. Each predicate compares type exactly, so a null
    // or unrecognised type makes all five return false.
    @Data
    public static final class DisplaySchedule {
        private final String type;
        private final Date till;
        private final Date since;

        /**
         * Arguments come in the order type, till, since, which puts the end before the start.
         * Swapping the two dates at a call site still compiles.
         */
        public DisplaySchedule(String type, Date till, Date since) {
            this.type = type;
            this.till = till;
            this.since = since;
        }

        public boolean isSoon() {
            return "SOON".equals(type);
        }

        public boolean isPremiere() {
            return "PREMIERE".equals(type);
        }

        public boolean isLastBell() {
            return "LAST_BELL".equals(type);
        }

        public boolean isNormal() {
            return "NORMAL".equals(type);
        }

        public boolean isExclusive() {
            return "EXCLUSIVE".equals(type);
        }
    }

    // Sets only id and type; every other field keeps its default (booleans false, numbers 0,
    // objects null). As a result getDuration gives 0, and getLiveId gives the id only when type is
    // LIVE.
    public static Product makeSimple(int id, String type) {
        Product product = new Product();
        product.id = id;
        product.type = type;
        return product;
    }

    public Integer getProgressWatching() {
        return status == null ? null : status.getProgressWatching();
    }

    // Falls back from duration to catchUpDuration and then to 0, so it never returns null.
    // Example: duration null with catchUpDuration 1800 gives 1800; both null gives 0.
    public Integer getDuration() {
        Integer durationResult = duration;
        if (durationResult == null) {
            durationResult = catchUpDuration;
            if (durationResult == null) {
                durationResult = 0;
            }
        }
        return durationResult;
    }

    // TextUtils.isEmpty treats both null and the empty string as missing.
    public boolean hasShareUrl() {
        return !TextUtils.isEmpty(shareUrl);
    }

    // Matches only the exact VOD type. VOD_SERIAL and VOD_EPISODE are reported by isSerial and
    // isEpisode instead.
    public boolean isVod() {
        return TYPE_VOD.equals(type);
    }

    public boolean isSerial() {
        return TYPE_VOD_SERIAL.equals(type) || TYPE_SERIAL.equals(type);
    }

    // Both EPISODE and VOD_EPISODE count. This decides whether the category lookups go through the
    // season's serial.
    public boolean isEpisode() {
        return TYPE_EPISODE.equals(type) || TYPE_VOD_EPISODE.equals(type);
    }

    // Matches only LIVE. TIMESHIFT, CATCH_UP and PROGRAMME have their own predicates, and
    // getLiveId falls back to the product's own id only for LIVE.
    public boolean isLive() {
        return TYPE_LIVE.equals(type);
    }


    public boolean isBanner() {
        return TYPE_BANNER.equals(type);
    }

    public boolean isClip() {
        return TYPE_CLIP.equals(type);
    }

    public boolean isTimeshift() {
        return TYPE_TIMESHIFT.equals(type);
    }

    public boolean isCatchUp() {
        return TYPE_CATCH_UP.equals(type);
    }

    public boolean isLiveEpgProgramme() {
        return TYPE_LIVE_EPG_PROGRAMME.equals(type);
    }

    // Reads the type through getType rather than the field, so an override of getType in a
    // subclass would change this check but not the other predicates.
    public boolean isSection() {
        return TYPE_SECTION.equals(getType());
    }

    // Null when the product has no season; otherwise whatever the season reports.
    public Integer getSeasonNumber() {
        if (season != null) {
            return season.getNumber();
        }
        return null;
    }

    // Resolves the channel id in priority order: the explicit liveId field, then the attached live
    // channel's id, then the product's own id when its type is LIVE, else null. Example: liveId
    // null, live null, type LIVE and id 12 gives 12; the same product with type VOD gives null.
    public Integer getLiveId() {
        if (liveId != null) {
            return liveId;
        }
        if (live != null) {
            return live.getId();
        }
        if (isLive()) {
            return id;
        }
        return null;
    }

    public String getLiveTitle() {
        return live == null ? null : live.getTitle();
    }

    // Taken from the season; null when there is no season.
    public Integer getSerialId() {
        return getSeason() == null ? null : getSeason().getSerialId();
    }

    // Null unless both the season and its serial are present.
    public String getSerialTitle() {
        return getSeason() != null && getSeason().getSerial() != null ? getSeason().getSerial().getTitle() : null;
    }

    // Serial-level flag read through the season and its serial; false when either link is missing.
    // The product's own flag is isShowSeasonNumber.
    public boolean getShowSerialSeasonNumber() {
        return getSeason() != null && getSeason().getSerial() != null && getSeason().getSerial().isShowSeasonNumber();
    }

    // Same chain as the season flag above, for the episode number; false when the season or the
    // serial is missing.
    public boolean getShowSerialEpisodeNumber() {
        return getSeason() != null && getSeason().getSerial() != null && getSeason().getSerial().isShowEpisodeNumber();
    }

    // For episodes, the name comes from the season's serial category when the whole chain exists.
    // In every other case, including episodes whose serial has no category, the product's own
    // mainCategory is used, and the result is null if that is missing too.
    public String getMainCategoryName() {
        if (isEpisode() && season != null && season.getSerial() != null && season.getSerial().getMainCategory() != null) {
            return season.getSerial().getMainCategory().getName();
        }

        return mainCategory == null ? null : mainCategory.getName();
    }

    // Only the first genre counts; a null or empty list gives null. It goes through getGenres, so
    // it sees the same list a caller would.
    public String getGenreName() {
        return getGenres() != null && !getGenres().isEmpty() ? getGenres().get(0).getName() : null;
    }

    // Same lookup order as getMainCategoryName, but returns the category key instead of its name.
    public String getIpressoCategory() {
        if (isEpisode() && season != null && season.getSerial() != null && season.getSerial().getMainCategory() != null) {
            return season.getSerial().getMainCategory().getKey();
        }

        return mainCategory == null ? null : mainCategory.getKey();
    }

    // Case-sensitive, so desc or Desc count as ascending. A null sortType also gives false.
    public boolean isSortDesc() {
        return sortType == null ? false : "DESC".equals(sortType);
    }

    // Returns description whenever it is non-null, even if it is empty. lead is used only when
    // description is null.
    public String getDescriptionThenLead() {
        return description != null ? description : lead;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Date getSince() {
        return since;
    }

    public void setSince(Date since) {
        this.since = since;
    }

    public Date getTill() {
        return till;
    }

    public void setTill(Date till) {
        this.till = till;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public LiveChannel getLive() {
        return live;
    }

    public void setLive(LiveChannel live) {
        this.live = live;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getCatchUpDuration() {
        return catchUpDuration;
    }

    public void setCatchUpDuration(Integer catchUpDuration) {
        this.catchUpDuration = catchUpDuration;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public boolean isHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Map<String, List<Cover>> getImages() {
        return images;
    }

    public void setImages(Map<String, List<Cover>> images) {
        this.images = images;
    }

    @Override
    public Map<String, List<Cover>> getArtworks() {
        return artworks;
    }

    public void setArtworks(Map<String, List<Cover>> artworks) {
        this.artworks = artworks;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public Integer getSeasonCount() {
        return seasonCount;
    }

    public void setSeasonCount(Integer seasonCount) {
        this.seasonCount = seasonCount;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public long getBookmarkWatchedMinimumDuration() {
        return bookmarkWatchedMinimumDuration;
    }

    // Converts the raw object on the first call that finds no cached product, passing this product
    // as the second argument, and stores the result. Later calls return the cached product without
    // converting again.
    public Product getNextEpisode() {
        if (nextEpisodeProduct == null && nextEpisodePojo != null) {
            nextEpisodeProduct = LegacyNextEpisodeConverterKt.legacyPojoToProduct(nextEpisodePojo, this);
        }

        return nextEpisodeProduct;
    }

    // Replacing the raw object also clears the cached conversion. The next getNextEpisode call
    // therefore rebuilds from the new data instead of returning the product built from the old
    // one.
    public void setNextEpisodePojo(NextEpisodePojoLegacy nextEpisodePojo) {
        this.nextEpisodePojo = nextEpisodePojo;
        this.nextEpisodeProduct = null;
    }

    public void setBookmarkWatchedMinimumDuration(long bookmarkWatchedMinimumDuration) {
        this.bookmarkWatchedMinimumDuration = bookmarkWatchedMinimumDuration;
    }

    public Date getCatchupTill() {
        return catchupTill;
    }

    public void setCatchupTill(Date catchupTill) {
        this.catchupTill = catchupTill;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public boolean isOriginals() {
        return originals;
    }

    public void setOriginals(boolean originals) {
        this.originals = originals;
    }

    public boolean isOnlyOnTvPlayPremium() {
        return onlyOnTvPlayPremium;
    }

    public void setOnlyOnTvPlayPremium(boolean onlyOnTvPlayPremium) {
        this.onlyOnTvPlayPremium = onlyOnTvPlayPremium;
    }

    public Integer getEpisode() {
        return episode;
    }

    public void setEpisode(Integer episode) {
        this.episode = episode;
    }

    public Boolean getLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(Boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public String getUrlApp() {
        return urlApp;
    }

    public void setUrlApp(String urlApp) {
        this.urlApp = urlApp;
    }

    public boolean isShowSeasonNumber() {
        return showSeasonNumber;
    }

    public void setShowSeasonNumber(boolean showSeasonNumber) {
        this.showSeasonNumber = showSeasonNumber;
    }

    public boolean isShowEpisodeNumber() {
        return showEpisodeNumber;
    }

    public void setShowEpisodeNumber(boolean showEpisodeNumber) {
        this.showEpisodeNumber = showEpisodeNumber;
    }

    public List<DisplaySchedule> getDisplaySchedules() {
        return displaySchedules;
    }

    public void setDisplaySchedules(List<DisplaySchedule> displaySchedules) {
        this.displaySchedules = displaySchedules;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public boolean isUhd() {
        return uhd;
    }

    public void setUhd(boolean uhd) {
        this.uhd = uhd;
    }

    public List<ProductDetails.Actor> getActors() {
        return actors;
    }

    public void setActors(List<ProductDetails.Actor> actors) {
        this.actors = actors;
    }

    public List<ProductDetails.Director> getDirectors() {
        return directors;
    }

    public void setDirectors(List<ProductDetails.Director> directors) {
        this.directors = directors;
    }

    public List<ProductDetails.AudioLanguages> getAudioLanguages() {
        return audioLanguages;
    }

    public void setAudioLanguages(List<ProductDetails.AudioLanguages> audioLanguages) {
        this.audioLanguages = audioLanguages;
    }

    public List<ProductDetails.SubtitleLanguages> getSubtitleLanguages() {
        return subtitleLanguages;
    }

    public void setSubtitleLanguages(List<ProductDetails.SubtitleLanguages> subtitleLanguages) {
        this.subtitleLanguages = subtitleLanguages;
    }

    public List<ProductDetails.Scriptwriter> getScriptwriters() {
        return scriptwriters;
    }

    public void setScriptwriters(List<ProductDetails.Scriptwriter> scriptwriters) {
        this.scriptwriters = scriptwriters;
    }

    public List<ProductDetails.Person> getCountries() {
        return countries;
    }

    public void setCountries(List<ProductDetails.Person> countries) {
        this.countries = countries;
    }

    public boolean isTrailer() {
        return trailer;
    }

    public void setTrailer(boolean trailer) {
        this.trailer = trailer;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public Integer getRelatedProductId() {
        return relatedProductId;
    }

    public void setRelatedProductId(Integer relatedProductId) {
        this.relatedProductId = relatedProductId;
    }

    public String getRelatedProductItemType() {
        return relatedProductItemType;
    }

    public void setRelatedProductItemType(String relatedProductItemType) {
        this.relatedProductItemType = relatedProductItemType;
    }

    public RelatedSeasonDto getRelatedSeason() {
        return relatedSeason;
    }

    public RelatedSeriesDto getRelatedSeries() {
        return relatedSeries;
    }

    // Compares every field except the derived nextEpisodeProduct cache. The nullable fields go through
    // Objects.equals, so two nulls count as equal. A field added to the class must also be added
    // here and to hashCode, or equal objects can end up with different hashes.
    @Override
    public boolean equals(Object o) {
        // Identity shortcut before any field is compared.
        if (o == this) return true;
        // instanceof rejects null and accepts subclasses of Product.
        if (!(o instanceof Product)) return false;
        final Product other = (Product) o;
        // Primitive fields are compared with plain inequality first, before the boxed and object
        // fields that need Objects.equals.
        if (this.hasAudio != other.hasAudio || this.hasVideo != other.hasVideo) return false;
        if (this.id != other.id) return false;
        if (this.year != other.year) return false;
        if (this.hd != other.hd) return false;
        if (this.active != other.active) return false;
        if (this.event != other.event) return false;
        if (this.bookmarkWatchedMinimumDuration != other.bookmarkWatchedMinimumDuration)
            return false;
        if (this.specialOffer != other.specialOffer) return false;
        if (this.originals != other.originals) return false;
        if (this.onlyOnTvPlayPremium != other.onlyOnTvPlayPremium) return false;
        if (this.showSeasonNumber != other.showSeasonNumber) return false;
        if (this.showEpisodeNumber != other.showEpisodeNumber) return false;
        if (this.uhd != other.uhd) return false;
        if (this.trailer != other.trailer) return false;
        if (!Objects.equals(this.status, other.status)) return false;
        if (!Objects.equals(this.since, other.since)) return false;
        if (!Objects.equals(this.till, other.till)) return false;
        if (!Objects.equals(this.season, other.season)) return false;
        if (!Objects.equals(this.live, other.live)) return false;
        if (!Objects.equals(this.mainCategory, other.mainCategory)) return false;
        if (!Objects.equals(this.duration, other.duration)) return false;
        // The locals only stage the two values. The comparison is the same as the direct
        // Objects.equals calls above.
        final Object this$catchUpDuration = this.catchUpDuration;
        final Object other$catchUpDuration = other.catchUpDuration;
        if (!Objects.equals(this$catchUpDuration, other$catchUpDuration)) return false;
        final Object this$liveId = this.liveId;
        final Object other$liveId = other.liveId;
        if (!Objects.equals(this$liveId, other$liveId)) return false;
        final Object this$rating = this.rating;
        final Object other$rating = other.rating;
        if (!Objects.equals(this$rating, other$rating)) return false;
        final Object this$title = this.title;
        final Object other$title = other.title;
        if (!Objects.equals(this$title, other$title)) return false;
        final Object this$originalTitle = this.originalTitle;
        final Object other$originalTitle = other.originalTitle;
        if (!Objects.equals(this$originalTitle, other$originalTitle)) return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (!Objects.equals(this$type, other$type)) return false;
        final Object this$images = this.images;
        final Object other$images = other.images;
        if (!Objects.equals(this$images, other$images)) return false;
        final Object this$artworks = this.artworks;
        final Object other$artworks = other.artworks;
        if (!Objects.equals(this$artworks, other$artworks)) return false;
        final Object this$shareUrl = this.shareUrl;
        final Object other$shareUrl = other.shareUrl;
        if (!Objects.equals(this$shareUrl, other$shareUrl)) return false;
        final Object this$serialId = this.serialId;
        final Object other$serialId = other.serialId;
        if (!Objects.equals(this$serialId, other$serialId)) return false;
        final Object this$seasonCount = this.seasonCount;
        final Object other$seasonCount = other.seasonCount;
        if (!Objects.equals(this$seasonCount, other$seasonCount)) return false;
        final Object this$episodeCount = this.episodeCount;
        final Object other$episodeCount = other.episodeCount;
        if (!Objects.equals(this$episodeCount, other$episodeCount)) return false;
        final Object this$description = this.description;
        final Object other$description = other.description;
        if (!Objects.equals(this$description, other$description)) return false;
        final Object this$lead = this.lead;
        final Object other$lead = other.lead;
        if (!Objects.equals(this$lead, other$lead)) return false;
        final Object this$nextEpisodePojo = this.nextEpisodePojo;
        final Object other$nextEpisodePojo = other.nextEpisodePojo;
        if (!Objects.equals(this$nextEpisodePojo, other$nextEpisodePojo)) return false;
        final Object this$catchupTill = this.catchupTill;
        final Object other$catchupTill = other.catchupTill;
        if (!Objects.equals(this$catchupTill, other$catchupTill)) return false;
        final Object this$episode = this.episode;
        final Object other$episode = other.episode;
        if (!Objects.equals(this$episode, other$episode)) return false;
        final Object this$loginRequired = this.loginRequired;
        final Object other$loginRequired = other.loginRequired;
        if (!Objects.equals(this$loginRequired, other$loginRequired)) return false;
        final Object this$urlApp = this.urlApp;
        final Object other$urlApp = other.urlApp;
        if (!Objects.equals(this$urlApp, other$urlApp)) return false;
        // Lists and maps compare by content and order through their own equals. Their element
        // types need a content-based equals for two separately parsed products to match.
        final Object this$displaySchedules = this.displaySchedules;
        final Object other$displaySchedules = other.displaySchedules;
        if (!Objects.equals(this$displaySchedules, other$displaySchedules)) return false;
        final Object this$genres = this.genres;
        final Object other$genres = other.genres;
        if (!Objects.equals(this$genres, other$genres)) return false;
        final Object this$actors = this.actors;
        final Object other$actors = other.actors;
        if (!Objects.equals(this$actors, other$actors)) return false;
        final Object this$directors = this.directors;
        final Object other$directors = other.directors;
        if (!Objects.equals(this$directors, other$directors)) return false;
        final Object this$audioLanguages = this.audioLanguages;
        final Object other$audioLanguages = other.audioLanguages;
        if (!Objects.equals(this$audioLanguages, other$audioLanguages)) return false;
        final Object this$subtitleLanguages = this.subtitleLanguages;
        final Object other$subtitleLanguages = other.subtitleLanguages;
        if (!Objects.equals(this$subtitleLanguages, other$subtitleLanguages)) return false;
        final Object this$scriptwriters = this.scriptwriters;
        final Object other$scriptwriters = other.scriptwriters;
        if (!Objects.equals(this$scriptwriters, other$scriptwriters)) return false;
        final Object this$countries = this.countries;
        final Object other$countries = other.countries;
        if (!Objects.equals(this$countries, other$countries)) return false;
        final Object this$sortType = this.sortType;
        final Object other$sortType = other.sortType;
        if (!Objects.equals(this$sortType, other$sortType)) return false;
        final Object this$scoreCounter = this.scoreCounter;
        final Object other$scoreCounter = other.scoreCounter;
        if (!Objects.equals(this$scoreCounter, other$scoreCounter)) return false;
        final Object this$scoreDenominator = this.scoreDenominator;
        final Object other$scoreDenominator = other.scoreDenominator;
        if (!Objects.equals(this$scoreDenominator, other$scoreDenominator)) return false;
        final Object this$links = this.links;
        final Object other$links = other.links;
        if (!Objects.equals(this$links, other$links)) return false;
        final Object this$relatedProductId = this.relatedProductId;
        final Object other$relatedProductId = other.relatedProductId;
        if (!Objects.equals(this$relatedProductId, other$relatedProductId)) return false;
        final Object this$relatedProductItemType = this.relatedProductItemType;
        final Object other$relatedProductItemType = other.relatedProductItemType;
        if (!Objects.equals(this$relatedProductItemType, other$relatedProductItemType))
            return false;
        final Object this$relatedSeason = this.relatedSeason;
        final Object other$relatedSeason = other.relatedSeason;
        if (!Objects.equals(this$relatedSeason, other$relatedSeason)) return false;
        final Object this$relatedSeries = this.relatedSeries;
        final Object other$relatedSeries = other.relatedSeries;
        if (!Objects.equals(this$relatedSeries, other$relatedSeries)) return false;
        return true;
    }

    @Override
    public int hashCode() {

        // Hashes the same fields equals compares and, like equals, leaves out nextEpisodeProduct,
        // so equal products hash alike. Objects.hash boxes the primitives. Changing any field of a
        // product used as a HashMap key or HashSet entry changes its hash.
        return Objects.hash(status, since, till, season, live, mainCategory, duration, catchUpDuration,
                hasAudio, hasVideo, liveId, id, year, rating, title, originalTitle, hd, type, images,
                artworks, active, shareUrl, serialId, seasonCount, episodeCount, description, lead,
                event, bookmarkWatchedMinimumDuration, nextEpisodePojo, catchupTill, specialOffer, originals, onlyOnTvPlayPremium,
                episode, loginRequired, urlApp, showSeasonNumber, showEpisodeNumber, displaySchedules, genres, uhd, actors, directors,
                audioLanguages, subtitleLanguages, scriptwriters, countries, trailer, sortType, scoreCounter, scoreDenominator,
                links, relatedProductId, relatedProductItemType, relatedSeason, relatedSeries);
    }


    @Override
    public String toString() {
        // Prints the cached nextEpisodeProduct as it stands, without calling getNextEpisode, so it
        // shows null until that getter has run; after that, the next episode's full toString is
        // nested inside. String fields and catchupTill are wrapped in single quotes.
        return "Product{" +
                "status=" + status +
                ", since=" + since +
                ", till=" + till +
                ", season=" + season +
                ", live=" + live +
                ", mainCategory=" + mainCategory +
                ", duration=" + duration +
                ", catchUpDuration=" + catchUpDuration +
                ", hasAudio=" + hasAudio +
                ", hasVideo=" + hasVideo +
                ", liveId=" + liveId +
                ", id=" + id +
                ", year=" + year +
                ", rating=" + rating +
                ", title='" + title + '\'' +
                ", originalTitle='" + originalTitle + '\'' +
                ", hd=" + hd +
                ", type='" + type + '\'' +
                ", images=" + images +
                ", artworks=" + artworks +
                ", active=" + active +
                ", shareUrl='" + shareUrl + '\'' +
                ", serialId=" + serialId +
                ", seasonCount=" + seasonCount +
                ", episodeCount=" + episodeCount +
                ", description='" + description + '\'' +
                ", lead='" + lead + '\'' +
                ", event=" + event +
                ", bookmarkWatchedMinimumDuration=" + bookmarkWatchedMinimumDuration +
                ", nextEpisodePojo=" + nextEpisodePojo +
                ", catchupTill='" + catchupTill + '\'' +
                ", specialOffer=" + specialOffer +
                ", originals=" + originals +
                ", onlyOnTvPlayPremium=" + onlyOnTvPlayPremium +
                ", episode=" + episode +
                ", loginRequired=" + loginRequired +
                ", urlApp='" + urlApp + '\'' +
                ", showSeasonNumber=" + showSeasonNumber +
                ", showEpisodeNumber=" + showEpisodeNumber +
                ", displaySchedules=" + displaySchedules +
                ", genres=" + genres +
                ", uhd=" + uhd +
                ", actors=" + actors +
                ", directors=" + directors +
                ", audioLanguages=" + audioLanguages +
                ", subtitleLanguages=" + subtitleLanguages +
                ", scriptwriters=" + scriptwriters +
                ", countries=" + countries +
                ", trailer=" + trailer +
                ", sortType='" + sortType + '\'' +
                ", scoreCounter=" + scoreCounter +
                ", scoreDenominator=" + scoreDenominator +
                ", links=" + links +
                ", relatedProductId=" + relatedProductId +
                ", relatedProductItemType='" + relatedProductItemType + "'" +
                ", relatedSeason=" + relatedSeason +
                ", relatedSeries=" + relatedSeries +
                ", nextEpisodeProduct=" + nextEpisodeProduct +
                '}';
    }

    // Serializes to JSON and parses the result back, so nested objects come out as new instances
    // instead of shared references. Gson uses the Java field names and ignores Moshi's Json names,
    // which is consistent because both steps use the same names. The transient next-episode cache
    // is not written, so the copy rebuilds it lazily from nextEpisodePojo.
    public Product deepCopy() {
        return new Gson().fromJson(new Gson().toJson(this), Product.class);
    }
}
