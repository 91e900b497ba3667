/*
 * Manages user profiles: the current profile uid, creating, updating and removing profiles,
 * switching the selected profile, and avatars. Creating and updating return the resulting Profile
 * as a Single. trackAllProfiles and getAvatars return Observable streams.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar

interface ProfileRepo {

    /**
     * Returns nothing and signals no result to the caller.
     */
    fun postProfileUidIfNotSet(uid: String)

    /**
     * Synchronous and nullable, so callers must handle a missing uid.
     */
    fun getCurrentProfileUid(): String?

    fun trackCurrentProfile(): Observable<Profile>

    fun clearCurrentProfile(): Completable

    fun createProfile(profile: Profile): Single<Profile>

    fun updateProfile(profile: Profile): Single<Profile>

    fun trackAllProfiles(): Observable<List<Profile>>

    fun removeProfile(profileId: Int): Completable

    fun changeSelectedProfileTo(uid: String): Completable

    fun getAvatars(): Observable<List<ProfileAvatar>>
}
