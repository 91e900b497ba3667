/*
 * Loads content sections from IxdaDorRemoteService and converts them with SectionConverter.
 * getMainSections picks the section label from the current profile and the stored forced kid mode,
 * then requests that label. getSectionsByLabel requests a given label directly, and
 * getAlphabetCharacters returns the VOD index characters unconverted.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.SectionRepo

class SectionRepoImpl(
        private val profiles: ProfileRepo,
        private val styleDao: StyleDao,
        private val ixdaDorRemoteService: IxdaDorRemoteService
) : SectionRepo {
    override fun getMainSections(): Observable<List<Section>> {
        // Only the first profile the tracker emits is used; if the tracker completes without one,
        // firstOrError signals NoSuchElementException. Later profile changes do not trigger a new
        // request.
        return profiles.trackCurrentProfile().firstOrError()
                .flatMapObservable { curProfile ->
                    val mainSection = if (curProfile.isKid || styleDao.isForcedKidMode()) MAIN_KIDS_SECTION else MAIN_SECTION
                    ixdaDorRemoteService.getSectionsByLabel(mainSection)
                }
                .flatMap { sectionsPojo ->
                    Observable.just(sectionsPojo.map { SectionConverter.pojoToDomain(it) })
                }
                .mapNetworkExceptions()
                .subscribeOn(Schedulers.io())
    }

    override fun getSectionsByLabel(label: String): Observable<List<Section>> {
        return ixdaDorRemoteService.getSectionsByLabel(label)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { SectionConverter.pojoListToDomainList(it) }
    }

    override fun getAlphabetCharacters(): Single<List<String>> {
        return ixdaDorRemoteService.getVodIndexCharacters()
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
    }

    companion object {
        const val MAIN_SECTION = "main"
        const val MAIN_KIDS_SECTION = "kids_main"
    }

}
