/*
 * Caches seasons and episodes per series id and reports changes through SeasonsChanged bus events.
 * loadSeasons stores a Loading placeholder and posts an event, then fetches in the background. The
 * result replaces the placeholder with a Loaded entry and posts again; a failure removes the
 * entry, posts again and reports an error with a retry that calls loadSeasons. Episodes are stored
 * per season number inside the series entry, which must already exist. pendingEpisodes tracks
 * (series, season) pairs whose episode request has not finished.
 */
package pl.prilatro.redcdn.portal.managers;

import android.util.Pair;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.models.Episode;
import pl.prilatro.redcdn.portal.models.Season;
import pl.prilatro.redcdn.portal.network.ixdador.ApiException;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.Strings;

import timber.log.Timber;

public class SeasonEpisodeManager {

    protected IxdaDorClient client;

    protected ErrorManager errorManager;

    protected Strings strings;

    protected EventBus bus;

    /**
     * Series id to loader. A missing key means never loaded or failed; a present key is either
     * Loading or Loaded.
     */
    private final Map<Integer, ProductLoader> products = Maps.newHashMap();
    private final Set<Pair<Integer, Integer>> pendingEpisodes = Sets.newHashSet();

    ProductLoader getProductLoader(Integer seriesId) {
        return products.get(seriesId);
    }

    public boolean isSeasonsLoaded(int seriesId) {
        if (!products.containsKey(seriesId)) {
            return false;
        }
        return products.get(seriesId).isLoaded();
    }

    /**
     * Requires an entry for serialId. seasonNumber is used as a list index into the stored
     * seasons, not matched against a season's own number.
     */
    public Season getSeason(int serialId, int seasonNumber) {
        return products.get(serialId).getSeasons().get(seasonNumber);
    }

    public boolean isLoadingSeasons(int seriesId) {
        if (!products.containsKey(seriesId)) {
            return false;
        }
        return products.get(seriesId).isLoading();
    }

    /**
     * Id 0 is ignored. A second call while loading only logs. A call after loading re-posts the
     * change event without fetching again.
     */
    public void loadSeasons(int seriesId) {
        if (seriesId == 0) {
            return;
        }
        if (isLoadingSeasons(seriesId)) {
            Timber.e("already loading seasons, id " + seriesId);
            return;
        }

        if (isSeasonsLoaded(seriesId)) {
            notifySeasonsChanged(seriesId);
            return;
        }

        // The Loading placeholder goes in before the fetch so that repeated calls see
        // isLoadingSeasons and return early.
        products.put(seriesId, new ProductLoader());
        notifySeasonsChanged(seriesId);
        loadSeasonsInBkg(seriesId);
    }

    protected void loadSeasonsInBkg(int seriesId) {
        client.getSeasons(seriesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seasons ->
                        updateSeasons(seriesId, seasons),
                        e -> onLoadSeasonsError(seriesId, new ApiException(e))
                );
    }

    protected void onLoadSeasonsError(int seriesId, ApiException e) {
        // remove season loader
        products.remove(seriesId);
        notifySeasonsChanged(seriesId);

        errorManager.onError(this, e, strings.get(R.string.error_cant_get_program_details), () -> loadSeasons(seriesId));
    }

    protected void updateSeasons(int seriesId, List<Season> seasons) {
        injectSeasons(seriesId, seasons, null, null);
    }

    protected void notifySeasonsChanged(int seriesId) {
        bus.post(new SeasonsChanged(seriesId));
    }

    /**
     * Returns a new empty list while the series is loading or unknown, never null.
     */
    public List<Season> getSeasons(int seriesId) {
        if (!isSeasonsLoaded(seriesId)) {
            return Lists.newArrayList();
        }
        return products.get(seriesId).getSeasons();
    }

    private void loadEpisodesInt(int seriesId, int seasonNumber) {
        pendingEpisodes.add(getSeasonDescriptor(seriesId, seasonNumber));
        loadEpisodesInBkg(seriesId, seasonNumber);
    }

    private boolean isLoadingEpisodes(int seriesId, int seasonNumber) {
        Pair<Integer, Integer> pendingSeason = getSeasonDescriptor(seriesId, seasonNumber);
        return pendingEpisodes.contains(pendingSeason);
    }

    private Pair<Integer, Integer> getSeasonDescriptor(int seriesId, int seasonNumber) {
        return Pair.create(seriesId, seasonNumber);
    }

    protected void loadEpisodesInBkg(int seriesId, int seasonNumber) {
        client.getEpisodes(seriesId, seasonNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        episodes -> updateEpisodes(seriesId, seasonNumber, episodes),
                        e -> onLoadEpisodesError(seriesId, seasonNumber, e)
                );
    }

    protected void onLoadEpisodesError(int seriesId, int seasonNumber, Throwable e) {
        finishPendingEpisodes(seriesId, seasonNumber);
        errorManager.onError(this, e);
    }

    protected void updateEpisodes(int seriesId, int seasonNumber, List<Episode> episodes) {
        finishPendingEpisodes(seriesId, seasonNumber);
        injectEpisodes(seriesId, seasonNumber, episodes);
    }

    /**
     * Pair implements equals by content, so a freshly created descriptor removes the matching
     * pending entry.
     */
    private void finishPendingEpisodes(int seriesId, int seasonNumber) {
        pendingEpisodes.remove(getSeasonDescriptor(seriesId, seasonNumber));
    }

    public Episode getFirstOrAnyAvailableEpisodeOrNull(int seriesId) {
        return SeasonEpisodeManagerHelperKt.getFirstOrAnyAvailableEpisodeOrNull(this, seriesId);
    }

    /**
     * Requires a loader for seriesId. After clear() or a failed season load, none exists.
     */
    private void injectEpisodes(int seriesId, int seasonNumber, List<Episode> episodes) {
        products.get(seriesId).setEpisodes(seasonNumber, episodes);
    }

    /**
     * Stamps every season with its series id, then replaces any existing loader, including one
     * still Loading, with a Loaded one. Stored episodes are dropped. Episodes are stored only when
     * both seasonNumber and episodes are non-null.
     */
    public void injectSeasons(int seriesId, List<Season> seasons, Integer seasonNumber, List<Episode> episodes) {
        for (Season season : seasons) {
            season.setSeriesId(seriesId);
        }

        products.put(seriesId, new ProductLoader(seasons));
        notifySeasonsChanged(seriesId);

        if (seasonNumber != null && episodes != null) {
            injectEpisodes(seriesId, seasonNumber, episodes);
        }
    }

    public void clear() {
        products.clear();
    }

    public class SeasonsChanged {
        int serialId;

        public SeasonsChanged(int serialId) {
            this.serialId = serialId;
        }

        public int getSerialId() {
            return serialId;
        }
    }


    enum ProductState {
        Loading,
        Loaded
    }

    /**
     * Loading state is set by the no-argument constructor and Loaded by the list constructor; the
     * state never changes afterwards. getSeasons returns an empty list while seasons is null.
     */
    static class ProductLoader {
        private ProductState state;
        private List<Season> seasons;
        private Map<Integer, List<Episode>> episodes = Maps.newHashMap();

        ProductLoader() {
            state = ProductState.Loading;
        }

        ProductLoader(List<Season> seasons) {
            this.seasons = seasons;
            state = ProductState.Loaded;
        }

        public List<Season> getSeasons() {
            return seasons == null ? Lists.newArrayList() : seasons;
        }

        public boolean isLoading() {
            return state == ProductState.Loading;
        }

        public boolean isLoaded() {
            return state == ProductState.Loaded;
        }

        public void setEpisodes(int seasonNumber, List<Episode> episodes) {
            this.episodes.put(seasonNumber, episodes);
        }

        public ProductState getState() {
            return state;
        }

        public Map<Integer, List<Episode>> getEpisodes() {
            return episodes;
        }
    }
}
