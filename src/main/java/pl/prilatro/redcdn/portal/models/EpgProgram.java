/*
 * Represents a scheduled programme with availability flags and time checks against a current time
 * passed in by the caller. The since and till times and the catch-up end come from Product. Each
 * check takes epoch milliseconds, so callers can test against any instant.
 */
package pl.prilatro.redcdn.portal.models;

import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import pl.prilatro.redcdn.portal.utils.DateTimeUtils;

public class EpgProgram extends Product {
    private boolean npvrAvailable;
    private boolean available;
    private Map<String, List<Cover>> banner;
    private boolean timeshiftAvailable;
    private boolean startoverAvailable;
    private boolean networkRestriction;
    private Integer programRecordingId;
    private boolean premiere;
    private boolean recommended;

    public void setProgramRecordingId(Integer id) {
        programRecordingId = id;
    }

    /**
     * Returns 0 when no start time is set.
     */
    public long getSinceTime() {
        return since == null ? 0 : since.getTime();
    }

    /**
     * Both bounds are strict, and a missing end counts as open-ended. With since 1000 and till
     * 2000, times 1001 to 1999 are live, but 1000 and 2000 are not.
     */
    public boolean isLiveNow(long currentTimeMillis) {
        return since != null && since.getTime() < currentTimeMillis && (till == null || till.getTime() > currentTimeMillis);
    }

    /**
     * True only strictly between the programme's end and the catch-up end, with now converted in
     * the system default zone. With end 10:00 and catch-up end 12:00, now 11:00 gives true, while
     * 10:00 or 12:00 gives false.
     */
    public boolean isCatchUp(long currentTimeMillis) {
        if (till == null || getCatchupTill() == null) {
            return false;
        }
        LocalDateTime tillTime = DateTimeUtils.getLocalDateTime(till);
        LocalDateTime returnTime = DateTimeUtils.getLocalDateTime(getCatchupTill());
        LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), ZoneId.systemDefault());

        return tillTime.isBefore(now) && returnTime.isAfter(now);
    }

    /**
     * True once the start has passed, even while the programme is still live.
     */
    public boolean isPastFromNow(long currentTimeMillis) {
        return since != null && since.getTime() < currentTimeMillis;
    }

    public Map<String, List<Cover>> getBanner() {
        return banner;
    }

    public boolean isNpvrAvailable() {
        return npvrAvailable;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isTimeshiftAvailable() {
        return timeshiftAvailable;
    }

    public boolean isStartoverAvailable() {
        return startoverAvailable;
    }

    public boolean isNetworkRestriction() {
        return networkRestriction;
    }

    public Integer getProgramRecordingId() {
        return programRecordingId;
    }

    public boolean isPremiere() {
        return premiere;
    }

    public boolean isRecommended() {
        return recommended;
    }

    @Override
    public String toString() {
        return "EpgProgram{" +
                "banner=" + banner +
                ", npvrAvailable=" + npvrAvailable +
                ", available=" + available +
                ", timeshiftAvailable=" + timeshiftAvailable +
                ", startoverAvailable=" + startoverAvailable +
                ", networkRestriction=" + networkRestriction +
                ", programRecordingId=" + programRecordingId +
                ", premiere=" + premiere +
                ", recommended=" + recommended +
                '}';
    }
}
