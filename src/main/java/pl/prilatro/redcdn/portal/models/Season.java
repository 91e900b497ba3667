package pl.prilatro.redcdn.portal.models;

import java.util.Objects;

/**
 * A season of a serial. The server sends the parent serial with it; seriesId is set by the client
 * when the seasons of a serial are loaded.
 */
public class Season {

    private int id;
    private int number;
    private String title;
    private Product serial;
    private Integer seriesId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public Product getSerial() {
        return serial;
    }

    public void setSerial(Product serial) {
        this.serial = serial;
    }

    /**
     * The id of the parent serial: the one the seasons were loaded for, else the serial sent with
     * the season; null when neither is known.
     */
    public Integer getSerialId() {
        if (seriesId != null) {
            return seriesId;
        }
        return serial == null ? null : serial.getId();
    }

    public Integer getSeriesId() {
        return getSerialId();
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Whether the season number is shown, as the parent serial says.
     */
    public boolean getShowSeasonNumber() {
        return serial != null && serial.isShowSeasonNumber();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Season)) return false;
        Season season = (Season) o;
        return id == season.id && number == season.number && Objects.equals(title, season.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, number, title);
    }

    @Override
    public String toString() {
        return "Season{id=" + id + ", number=" + number + ", title='" + title + "', seriesId=" + getSerialId() + '}';
    }
}
