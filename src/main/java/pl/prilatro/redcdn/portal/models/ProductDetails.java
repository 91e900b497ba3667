/*
 * Models a product's detail view on top of Product. It adds trailers grouped by format key,
 * gallery images in two densities, seasons and a movie flag. The list getters return a new empty
 * list in place of null, so callers can iterate without checks.
 */
package pl.prilatro.redcdn.portal.models;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

import pl.prilatro.redcdn.portal.utils.ToStringHelper;

public class ProductDetails extends Product {
    private Map<String, List<Trailer>> trailers;
    private Gallery gallery;
    private List<Season> seasons;
    private boolean movie;

    public List<Season> getSeasons() {
        // When seasons is null, the empty list returned is a new one, so adding to it does not
        // change this object.
        return seasons == null ? Lists.newArrayList() : seasons;
    }

    @Override
    public String toString() {
        return ToStringHelper.toJson(this);
    }

    /**
     * Prefers xhdpi, then pc, else empty. A non-null but empty xhdpi list wins over a filled pc
     * list, so hasGallery then returns false.
     */
    public List<GalleryItem> getGallery() {
        if (gallery == null) {
            return Lists.newArrayList();
        } else if (gallery.xhdpi != null) {
            return gallery.xhdpi;
        } else if (gallery.pc != null) {
            return gallery.pc;
        } else {
            return Lists.newArrayList();
        }
    }

    public boolean hasGallery() {
        return !getGallery().isEmpty();
    }

    public int countSeasons() {
        return seasons == null ? 0 : seasons.size();
    }

    public String getCategory() {
        // mainCategory is inherited from Product; a null category yields null, not an empty name.
        return this.mainCategory == null ? null : this.mainCategory.getName();
    }

    /**
     * Looks only under the "MP4" key. It returns null when the map is null, the key is absent or
     * its list is empty.
     */
    public Trailer getFirstTrailer() {
        if (trailers == null) {
            return null;
        }

        List<Trailer> trailers = this.trailers.get("MP4");
        return trailers != null && !trailers.isEmpty() ? trailers.get(0) : null;
    }

    public Map<String, List<Trailer>> getTrailers() {
        return trailers;
    }

    public boolean isMovie() {
        return movie;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    /**
     * Fields are package-private so the Parcelable wrapper in this package can read and assign
     * them directly.
     */
    @Parcel
    public static class Trailer {
        int id;
        String format;
        String url;

        @Override
        public String toString() {
            return "ProductDetails.Trailer(id=" + id + ", format=" + format + ", url=" + url + ")";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDetails)) return false;
        if (!super.equals(o)) return false;
        ProductDetails pro = (ProductDetails) o;
        return movie == pro.movie &&
                Objects.equals(seasons, pro.seasons) &&
                Objects.equals(trailers, pro.trailers) &&
                Objects.equals(gallery, pro.gallery);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), seasons, trailers, movie, gallery);
    }

    public static class AudioLanguages extends Dictionary {
    }

    public static class SubtitleLanguages extends Dictionary {
    }

    public static class Person extends Dictionary {
    }

    public static class Actor extends Person {
    }

    public static class Director extends Person {
    }

    public static class Scriptwriter extends Person {
    }

    /**
     * Neither list is guaranteed non-null; getGallery picks between them.
     */
    static class Gallery {
        private List<GalleryItem> xhdpi;
        private List<GalleryItem> pc;
    }

    public static class GalleryItem {
        private String mainUrl;
        private String miniUrl;
    }
}
