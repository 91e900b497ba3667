/*
 * Subscribes, on an io thread, to the FAVOURITE bookmarks of the Room database and checks each
 * emission as one bookmark is inserted and then deleted. The emissions must be an empty list, then
 * a one-item list equal to the inserted entity, then an empty list again. WATCHED bookmarks stay
 * empty throughout. The database singleton is closed and dropped at the end, so a later
 * getInstance opens it afresh.
 */
package pl.draribex.foapp.data.source.ixdador.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao;
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxdaDorDatabaseTest {

    @Test
    public void bookmarkIsInsertedTrackedByTypeAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IxdaDorDatabase db = IxdaDorDatabase.Companion.getInstance(app);
        BookmarkDao dao = db.bookmarkDao();
        ZonedDateTime modifiedAt = ZonedDateTime.of(2021, 6, 1, 12, 30, 0, 0, ZoneOffset.UTC);
        BookmarkEntity favourite = new BookmarkEntity(
                7, BookmarkEntity.Type.FAVOURITE, IxdaDorItem.Type.VOD, 95, null, modifiedAt);

        TestObserver<List<BookmarkEntity>> favourites = dao.trackBookmarks(BookmarkEntity.Type.FAVOURITE)
                .subscribeOn(Schedulers.io())
                .test();
        // The first emission, the empty table, is awaited before inserting. values() is indexed by
        // emission order.
        favourites.awaitCount(1);
        assertTrue(favourites.values().get(0).isEmpty());

        // blockingAwait with a time limit returns false rather than throwing on timeout. The next
        // awaitCount then decides whether the insert showed up.
        dao.insert(favourite).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS);
        favourites.awaitCount(2);
        assertEquals(1, favourites.values().get(1).size());
        // The read entity must equal the inserted one, so the modification time has to come back
        // equal from storage.
        assertEquals(favourite, favourites.values().get(1).get(0));
        assertTrue(dao.trackBookmarks(BookmarkEntity.Type.WATCHED).blockingFirst().isEmpty());

        // Deletion is by id and type together.
        dao.delete(7, BookmarkEntity.Type.FAVOURITE).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS);
        favourites.awaitCount(3);
        assertTrue(favourites.values().get(2).isEmpty());
        favourites.dispose();

        db.close();
        IxdaDorDatabase.Companion.destroyInstance();
    }
}
