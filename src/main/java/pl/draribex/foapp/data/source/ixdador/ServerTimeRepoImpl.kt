/*
 * Answers ServerTimeRepo queries by delegating each one to ServerTimeDao, so the current server
 * time in milliseconds, the zone offset and the ZoneId all come from that DAO.
 */
package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.ZoneId
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo

class ServerTimeRepoImpl(
        private val serverTimeDao: ServerTimeDao
) : ServerTimeRepo {

    override fun getServerTime(): Long {
        return serverTimeDao.currentTimeInMillis()
    }

    override fun getServerTimeZoneOffset(): Int {
        return serverTimeDao.timeZoneOffset
    }

    override fun getServerZoneId(): ZoneId {
        return serverTimeDao.timeZone
    }
}
