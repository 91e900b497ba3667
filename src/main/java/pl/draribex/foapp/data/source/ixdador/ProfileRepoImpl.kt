/*
 * Provides the user's profiles and the currently selected profile by joining two local sources,
 * the selected uid kept by CurrentProfileDao and the profile table in IxdaDorDatabase. Avatars and
 * profile creation, update and removal go to IxdaDorRemoteService, whose results are converted to
 * domain objects. trackCurrentProfile emits again whenever the stored uid or the profile table
 * changes, so changeSelectedProfileTo and clearCurrentProfile show up in it through the DAO.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.profileAvatarConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar
import pl.draribex.foapp.domain.repo.ProfileRepo

import timber.log.Timber

class ProfileRepoImpl(
    private val currentProfileDao: CurrentProfileDao,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : ProfileRepo {

    /**
     * Gets the profile that the user is currently using.
     *
     * There are two parts to this stream:
     * 1. Track the current profile uid stored in [CurrentProfileDao].
     * 2. Track ProfileEntity Room changes and find the user's currently selected profile
     */
    override fun trackCurrentProfile(): Observable<Profile> {
        val currentProfileIds = currentProfileDao.trackProfileUid()
        val profiles = ixdaDorDatabase.profileDao()
            .trackAllProfiles()
            .map { entities ->
                ProfileConverter.entityListToDomainList(entities)
            }

        // combineLatest emits only after both sources have emitted once. A uid that matches no
        // profile, including a blank one, resolves to NOT_LOGGED_IN_PROFILE. distinctUntilChanged
        // drops results equal to the previous one, for example when only other profile rows
        // change.
        return Observable.combineLatest(
            currentProfileIds,
            profiles,
            BiFunction<String, List<Profile>, Profile> { currentProfileId, allProfiles ->
                val currentProfile = allProfiles.find { it.uid == currentProfileId }
                currentProfile ?: Profile.NOT_LOGGED_IN_PROFILE
            })
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun trackAllProfiles(): Observable<List<Profile>> {
        // Duplicates are filtered on the entity lists before conversion. After an error the stream
        // emits an empty list and then completes, and that completion is logged as a warning.
        return ixdaDorDatabase.profileDao().trackAllProfiles()
            .distinctUntilChanged()
            // Convert profiles to domain model
            .map { entities -> ProfileConverter.entityListToDomainList(entities) }
            .onErrorReturn { emptyList() }
            .doOnComplete { Timber.w("getAllProfiles doOnComplete") }
    }

    override fun getCurrentProfileUid(): String? {
        val uid = currentProfileDao.profileUid
        // A stored uid that is empty or blank counts as no selection.
        return if (uid.isNullOrBlank()) null else uid
    }

    override fun clearCurrentProfile(): Completable {
        Timber.d("clearCurrentProfile()")
        return currentProfileDao.clear()
    }

    override fun postProfileUidIfNotSet(uid: String) {
        // The write is handed to fireAndForget, so this method gives the caller no completion or
        // error signal.
        currentProfileDao.postProfileUidIfNotSet(uid).fireAndForget()
    }

    override fun getAvatars(): Observable<List<ProfileAvatar>> {

        return ixdaDorRemoteService.getAvatars()
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
            .map {
                profileAvatarConverter.pojoListToDomainList(it)
            }
    }

    override fun changeSelectedProfileTo(uid: String): Completable {
        Timber.d("changeSelectedProfileTo $uid")

        // The check and the write run only on subscription, on the subscriber's thread, since no
        // scheduler is set. The write is skipped when the uid is already the stored one.
        return Completable.fromCallable {
            if (currentProfileDao.profileUid != uid) {
                currentProfileDao.postProfileUid(uid)
            }
        }
    }

    override fun createProfile(profile: Profile): Single<Profile> {
        // The domain-to-pojo conversion runs right away when the method is called, not on
        // subscription. The response conversion runs before mapNetworkExceptions.
        return ixdaDorRemoteService.createProfile(ProfileConverter.domainToPojo(profile))
            .map { ProfileConverter.pojoToDomain(it) }
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    override fun updateProfile(profile: Profile): Single<Profile> {
        // The profile's own id picks the remote record to update.
        return ixdaDorRemoteService.updateProfile(profile.id, ProfileConverter.domainToPojo(profile))
            .map { ProfileConverter.pojoToDomain(it) }
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    override fun removeProfile(profileId: Int): Completable {
        return ixdaDorRemoteService.removeProfile(profileId)
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }
}
