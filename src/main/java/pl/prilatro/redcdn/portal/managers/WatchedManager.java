/*
 * Keeps an in-memory, one-hour cache of the user's watched bookmarks, fetched through the client.
 * loadWatched serves the cached list while the refresh timestamp lies in the future; otherwise it
 * fetches, sorts and stores a new list. Once setup has registered the manager on the event bus,
 * login and profile changes clear the cache and trigger a reload. getWatched and
 * getBookmarkPercent read the same shared list.
 */
package pl.prilatro.redcdn.portal.managers;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.domain.repo.LegacyWatchedRepo;
import pl.prilatro.redcdn.portal.models.Bookmarks;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

@kotlin.Deprecated(message = "For new code use BookmarkRepo via appropriate UseCases")
public class WatchedManager implements LegacyWatchedRepo {
    /**
     * One hour in milliseconds, added to the fetch time to give the next refresh timestamp.
     */
    private static final long CACHE_TIME = 3600000;
    protected EventBus bus;
    protected IxdaDorClient client;
    protected LoginManager loginManager;

    final List<Bookmarks.ProductWrapper> watchedList = Collections.synchronizedList(new ArrayList<Bookmarks.ProductWrapper>());

    protected AtomicBoolean loading = new AtomicBoolean();
    /**
     * Starts at 0, so the first loadWatched always goes to the network.
     */
    private final AtomicLong nextCacheRefreshTimestamp = new AtomicLong(0);

    protected void setup() {
        bus.register(this);
    }

    @Override
    public void forceReloadData(){
        watchedList.clear();
        nextCacheRefreshTimestamp.set(0);
        client.clearBookmarkHash(IxdaDorClient.BookmarkType.WATCHED);
        loadWatched().subscribe(cached -> {
        }, Timber::e);
    }


    /**
     * The map steps run only when the returned Single is subscribed, so the cache and timestamp
     * change only after a caller subscribes. When logged out, returns an empty list and leaves the
     * cache and timestamp unchanged.
     */
    public Single<List<Bookmarks.ProductWrapper>> loadWatched() {
        if (nextCacheRefreshTimestamp.get() > System.currentTimeMillis()) {
            Timber.d("loading data from cache");
            return Single.just(watchedList);
        }
        Timber.d("loading data from network");
        if (!loginManager.isLoggedIn()) {
            return Single.just(Collections.emptyList());
        } else {
            return client.getWatched()
                    .map(Bookmarks::getItems)
                    .map(this::sort)
                    .map(list -> {
                                nextCacheRefreshTimestamp.set(System.currentTimeMillis() + CACHE_TIME);
                                // Holding the list's lock makes clear and addAll one step for
                                // readers that also lock it, such as getBookmarkPercent, so they
                                // never see a half-filled list.
                                synchronized (watchedList) {
                                    watchedList.clear();
                                    watchedList.addAll(list);
                                }
                                return list;
                            }
                    );
        }
    }

    /**
     * Sorts in place, newest modifiedAt first; a null wrapper or null date sorts last.
     */
    private List<Bookmarks.ProductWrapper> sort(List<Bookmarks.ProductWrapper> list) {
        // Wrappers with modification times 3, null and 5 end up ordered 5, 3, null, because a null
        // wrapper or date compares as greater than any set date.
        Collections.sort(list, (lhs, rhs) -> {
            boolean lhsNull = lhs == null || lhs.getModifiedAt() == null;
            boolean rhsNull = rhs == null || rhs.getModifiedAt() == null;
            if (lhsNull || rhsNull) {
                return lhsNull == rhsNull ? 0 : (lhsNull ? 1 : -1);
            }
            return rhs.getModifiedAt().compareTo(lhs.getModifiedAt());
        });
        return list;
    }

    @kotlin.Deprecated(message = "Use TrackWatchBookmarksUseCase for new code")
    public List<Bookmarks.ProductWrapper> getWatched() {
        if (!loginManager.isLoggedIn())
            return Lists.newArrayList();
        // Returns the shared list itself, so later reloads show through, and iterating it needs
        // the list's lock.
        return watchedList;
    }

    @kotlin.Deprecated(message = "Use GetBookmarkPlayTimeByIdUseCase for new code")
    public Integer getBookmarkPercent(int id) {
        if (!loginManager.isLoggedIn()) {
            return null;
        }

        Bookmarks.ProductWrapper wrapper;
        // Iterating a synchronized list needs the list's own lock held. find returns null when no
        // wrapper holds an item with this id.
        synchronized (watchedList) {
            wrapper = Iterables.find(watchedList, wrapper1 -> wrapper1 != null
                    && wrapper1.getItem() != null
                    && wrapper1.getItem().getId() == id, null);
        }
        // Null when logged out, when no wrapper matches, or when the item's own progress value is
        // null.
        return wrapper != null
                && wrapper.getItem() != null
                ? wrapper.getItem().getProgressWatching() : null;
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        forceReloadData();
    }

    @Subscribe
    public void onEvent(ProfileManager.ChangeProfileEvent event) {
        forceReloadData();
    }
}
