/*
 * Builds a list of consecutive days centred on a given date, emits it once as an Observable and
 * then completes.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Day
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

class GetDayListUseCase {

    operator fun invoke(startDay: ZonedDateTime, dayRange: Int): Observable<List<Day>> {
        return Observable.create<List<Day>> { emitter ->
            val list: MutableList<Day> = ArrayList<Day>()

            // The range is inclusive on both ends, so dayRange 2 gives offsets -2..2 and five
            // days; a negative dayRange gives an empty list.
            for (i in -dayRange..dayRange) {
                val currDay = startDay.plusDays(i.toLong())

                list.add(
                    Day(
                        currDay.atStartOfDay(),
                        currDay.atEndOfDay()
                    )
                )
            }

            emitter.onNext(list)
            emitter.onComplete()
        }
    }
}
