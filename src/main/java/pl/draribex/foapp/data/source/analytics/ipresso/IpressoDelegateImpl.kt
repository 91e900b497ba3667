/*
 * Sends analytics activities for the current subscriber to the ipresso service and keeps one
 * contact per device. An anonymous contact is created on demand. Once the subscriber's email or
 * phone is known, a recognized contact found by them is merged with it. The contact id and type,
 * plus the email and phone it was saved with, live in contactDao and are mirrored in
 * currentContact, while customerId is copied from ipressoRepo at registration. Every add* method
 * goes through addEvent, which checks the OneTrust filter, makes sure a contact exists, and posts
 * the activity with device, technical, user and service parameters merged in. Registration is one
 * shared Completable that logout cancels before starting a fresh anonymous contact, and push
 * tokens are kept in ipressoRepo and sent once a contact exists.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.source.analytics.ipresso.converter.ContactDataConverter
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.mapper.ChangeProfileDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.DeviceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ServiceDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.TechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.UserDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoAdsDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoTechnicalDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.ViewDataMapper
import pl.draribex.foapp.data.source.analytics.onetrust.OneTrustIpressoDelegate
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

import timber.log.Timber

class IpressoDelegateImpl(private val ipressoService: IpressoRemoteService,
                          private val contactDao: IpressoContactDao,
                          private val ipressoRepo: IpressoRepo,
                          private val trackCurrentProfile: TrackCurrentProfileUseCase,
                          private val getSubscriberDetail: GetSubscriberDetailUseCase,
                          private val parametersProvider: ParametersProvider) : AnalyticsDelegate {


    /**
     * Lazily loaded from contactDao on first read. It stays null while the stored contact id is
     * empty, and is looked up again on every later read until the id is set.
     */
    private var currentContact: ContactData? = null
        get() {
            if (field == null) {
                val (contactId, type) = contactDao.getContactData()
                if (contactId.isNotEmpty()) {
                    field = ContactData(contactId, type)
                }
            }
            return field
        }

    /**
     * Copied from ipressoRepo each time registerIfNeeded runs and used by every request here
     * except the push-token one, so it is null until register() has been subscribed at least once.
     */
    private var customerId: String? = null

    /**
     * Keeps the subscription to the running registration so addLogoutEvent can dispose it.
     */
    private var registerDisposable: Disposable? = null
    /**
     * Emitting here ends registerCompletable through takeUntil; addLogoutEvent emits Unit on it.
     */
    private val registerCancel = PublishSubject.create<Any>()
    /**
     * Built once. share() lets concurrent register() callers join one in-flight registration
     * instead of each starting their own, and after it finishes the next subscriber runs the
     * deferred check again. The Completable becomes an Observable only so takeUntil and share can
     * be used, then ignoreElements turns it back.
     */
    private val registerCompletable =
            registerIfNeeded()
                    .doOnSubscribe { registerDisposable = it }
                    .toObservable<Any>()
                    .takeUntil(registerCancel)
                    .share()
                    .ignoreElements()

    /**
     * Computed once from a default ServiceParameters and reused for every event.
     */
    private val serviceParametersMap = ServiceDataMapper.toMap(ServiceParameters())

    override fun register(): Completable {
        Timber.d("register() = fun call")
        return registerCompletable
    }

    private fun registerIfNeeded(): Completable {
        // defer moves all the reads below to subscription time, so each run sees the current
        // subscriber and stored contact. A NullPointerException from the subscriber lookups
        // becomes an error of the returned Completable.
        return Completable.defer {
            customerId = ipressoRepo.customerId
            val tenantEmail = getTenantEmail()
            val contactType = contactDao.getContactType()
            val contactEmail = contactDao.getContactEmail()
            val contactPhone = contactDao.getContactPhone()
            val tenantPhone = getTenantPhone()
            Timber.d("registerIfNeeded() ContactType: $contactType contactEmail: $contactEmail " +
                    "tenantEmail: $tenantEmail")
            // Skips registration only when the stored contact was saved with the subscriber's
            // current email and phone, is not NONE, and is either not anonymous or belongs to a
            // subscriber with no email and no phone. For example, an anonymous contact saved while
            // the subscriber had an email still goes to registerUser so it can be merged.
            if (tenantEmail == contactEmail &&
                    tenantPhone == contactPhone &&
                    (contactType != ContactData.Type.ANONYMOUS || (tenantEmail.isEmpty() && tenantPhone.isEmpty())) &&
                    contactType != ContactData.Type.NONE) {
                Timber.d("registerIfNeeded() already registered")
                Completable.complete()
            } else {
                registerUser(tenantEmail, tenantPhone)
            }
        }
    }

    private fun registerUser(tenantEmail: String, tenantPhone: String): Completable {
        Timber.d("registerUser() fun call: tenantEmail=$tenantEmail, tenantEmail=$tenantPhone ")
        // Creates an anonymous contact first when none is stored, then re-reads the stored
        // contact, which contactAnonymousCreate has just written.
        return ensureRegisteredOrCreateAnonymous()
                .flatMap { isAnonymousOrRegistered ->
                    Timber.d("registerUser() $tenantEmail $tenantPhone isAnonymousOrRegistered=$isAnonymousOrRegistered")
                    if (isAnonymousOrRegistered) {
                        val (contactId, type) = contactDao.getContactData()
                        Single.just(ContactData(contactId, type))
                    } else {
                        Single.error(
                                IllegalStateException("cannot ensure registered for tenantEmail=$tenantEmail, " +
                                        "tenantPhone=$tenantPhone"))
                    }
                }
                .flatMapCompletable { contactDataAnonymous ->
                    Timber.d("registerUser() $tenantEmail $tenantPhone <-> $contactDataAnonymous")
                    // The lookup needs at least one of email or phone. With neither, or with a
                    // NONE contact, the flow completes without merging.
                    if (contactDataAnonymous.type != ContactData.Type.NONE &&
                            ((tenantEmail != "") || (tenantPhone != ""))) {
                        findContact(tenantEmail, tenantPhone)
                                .flatMapCompletable { contactDataRecognized ->
                                    Timber.d("registerUser() - findContact=$contactDataRecognized")
                                    // Only a RECOGNIZED match is merged. A failed lookup yields
                                    // ContactData.NONE and ends here.
                                    if (contactDataRecognized.type == ContactData.Type.RECOGNIZED) {
                                        mergeContact(contactDataAnonymous, contactDataRecognized, tenantEmail, tenantPhone)
                                    } else {
                                        Timber.d("registerUser() found contact is not recognized type")
                                        Completable.complete()
                                    }
                                }
                    } else {
                        Timber.d("registerUser() contact is not anonymous type")
                        Completable.complete()
                    }
                }
    }

    override fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable  {
        return addEvent(EventType.CHANGE_PROFILE, ChangeProfileDataMapper.getUserParametersToMap(currentProfile,
                previousProfile) + getDeviceParams())
    }

    override fun addLoginEvent(loginData: LoginData): Completable  {
        Timber.d("addLoginEvent $loginData")
        // Registration, including any find-and-merge, completes before the login event is built.
        // The event therefore uses the merged contact whenever the merge succeeded.
        return register().andThen(
                addEvent(EventType.LOGIN,
                        mapOf("param_autologin" to loginData.autoLogin.toString())))
    }

    override fun addLogoutEvent(): Completable  {
        // Runs after the logout event succeeds or fails. It ends any registration in flight,
        // disposes its subscription, then creates a new anonymous contact whose outcome is not
        // passed to the caller.
        val onTerminate = Action {
                Timber.d("addLogoutEvent - restart as Anonymous!")
                registerCancel.onNext(Unit)
                registerDisposable?.dispose()
                startAsAnonymous().fireAndForget()
            }
        return addEvent(EventType.LOGOUT, getDeviceParams())
                .doAfterTerminate(onTerminate)
    }

    override fun addToFavourites(videoMetaData: VideoMetaData): Completable  =
            addEvent(EventType.ADD_TO_FAVOURITES, VideoDataMapper.toMap(videoMetaData) + getDeviceParams())

    override fun addShowSignUpFormEvent(): Completable  =
            addEvent(EventType.SHOW_SIGN_UP_FORM)

    override fun addViewEvent(name: String, type: String): Completable  =
            addEvent(EventType.SHOW_APP_VIEW, ViewDataMapper.getViewParametersToMap(name, type)+ getDeviceParams())

    override fun addPlayerEvent(eventType: EventType,
                                videoMetaData: VideoMetaData,
                                technicalParameters: VideoTechnicalParameters,
                                adParameters: VideoAdParameters): Completable {
        Timber.d("Add player event")
        return addEvent(eventType, VideoDataMapper.toMap(videoMetaData) +
                VideoTechnicalDataMapper.toMap(technicalParameters) +
                VideoAdsDataMapper.toMap(adParameters))
    }

    override fun addAdEvent(eventType: EventType, videoAdMetaData: VideoAdParameters,
                            videoMetaData: VideoMetaData): Completable  {
        return addEvent(eventType, VideoAdsDataMapper.toMap(videoAdMetaData) +
                VideoDataMapper.toMap(videoMetaData))
    }

    /**
     * Events rejected by the OneTrust filter complete without any request.
     */
    private fun addEvent(eventType: EventType, parameters: Map<String, Any?> = LinkedHashMap()): Completable {
        if (!OneTrustIpressoDelegate.isEventTypeAllowed(eventType)) {
            return Completable.complete()
        }
        val activityApiKey = eventType.api_key
        // A contact is created on demand, so an event can go out before register() has run. If
        // that creation returns a NONE contact, the flag is false and the event fails with an
        // error.
        return ensureRegisteredOrCreateAnonymous()
                .flatMapCompletable { isRegistered ->
                    if (isRegistered) {
                        // Contact type and id come from currentContact and are null while the
                        // stored contact id is empty.
                        ipressoService.activityAdd(
                                IpressoActivityAdd(
                                        customerId,
                                        currentContact?.type?.id,
                                        currentContact?.idContact,
                                        activityApiKey,
                                        addOtherParams(parameters)
                                )).ignoreElement()
                    } else {
                        Completable.error(Throwable("User not registered. Ipresso event cannot be sent."))
                    }
                }
    }

    private fun hasContact(): Boolean {
        val contactType = contactDao.getContactType()
        Timber.d("hasContact: ${if (contactType != ContactData.Type.NONE) "--==YES==--" else "!!--NO--!!"} type=$contactType")
        return contactType != ContactData.Type.NONE
    }

    /**
     * fromCallable defers the dao read to subscription. The result is true when a contact was
     * already stored or when an anonymous one was just created with a type other than NONE.
     */
    private fun ensureRegisteredOrCreateAnonymous(): Single<Boolean> =
            Single.fromCallable { hasContact() }
                    .flatMap { if (it) Single.just(it) else startAsAnonymous() }

    /**
     * Later putAll calls overwrite earlier keys. On a clash, the winning order is caller params,
     * then device, technical, user, and finally service parameters.
     */
    private fun addOtherParams(inputMap: Map<String, Any?>): Map<String, Any> {
        val map = mutableMapOf<String, Any?>()
        map.putAll(inputMap)
        map.putAll(getDeviceParams())
        map.putAll(getTechnicalParams())
        map.putAll(getUserParams())
        map.putAll(getServiceParams())
        // The cast is not checked at runtime, so null values produced by any mapper remain in the
        // returned map.
        @Suppress("UNCHECKED_CAST")
        return map as Map<String, Any>
    }
    private fun contactAnonymousCreate(): Single<ContactData> {
        Timber.d("contactAnonymousCreate() - fun called")
        return ipressoService.contactAnonymousCreate(IpressoBaseRequest(customerId))
                .subscribeOn(Schedulers.io())
                .map {
                    Timber.d("contactAnonymousCreate code=${it.code()}")
                    // Any status other than 200 maps to ContactData.NONE instead of an error.
                    if (it.code() == 200) {
                        ContactDataConverter.pojoToDomain(it.body()?.data)
                    } else ContactData.NONE
                }
                .flatMap { contactData ->
                    Timber.d("contactAnonymousCreate contactData=$contactData")
                    // The result, NONE included, is cached and saved with the subscriber's current
                    // email and phone, which registerIfNeeded compares against later. A saved NONE
                    // keeps hasContact false, so the next event tries to create a contact again.
                    currentContact = contactData
                    contactDao.setContact(
                            contactData.idContact,
                            contactData.type,
                            getTenantEmail(),
                            getTenantPhone())
                    // Sends any stored push token now that a contact may exist, then emits the
                    // contact.
                    updatePushToken().toSingleDefault(contactData)
                }
    }

    /**
     * Removes every '+', e.g. "+100" becomes "100". The !! throws when no subscriber detail is
     * available.
     */
    private fun getTenantPhone(): String = getSubscriberDetail()!!.phone.prepareTenantPhoneForIpresso()


    private fun getTenantEmail(): String = getSubscriberDetail()!!.email

    private fun getIpressoTenant(): String = getSubscriberDetail()!!.ipressoTenant

    /**
     * Emits true only when the created contact's type is not NONE.
     */
    private fun startAsAnonymous() =
            contactAnonymousCreate()
                    .doAfterSuccess { updatePushToken() }
                    .doOnError { e -> Timber.e(e, "can not create anonymous contact!") }
                    .map { it.type != ContactData.Type.NONE }

    /**
     * Non-200 responses give ContactData.NONE, which registerUser treats as no match.
     */
    internal fun findContact(tenantEmail: String, tenantPhone: String): Single<ContactData> {
        Timber.d("findContact")
        return ipressoService.contactFind(IpressoContactFind(customerId, tenantEmail, tenantPhone))
                .subscribeOn(Schedulers.io())
                .map {
                    if (it.code() == 200) {
                        Timber.d("findContact success")
                        ContactDataConverter.pojoToDomain(it.body()?.data)
                    } else ContactData.NONE
                }
    }

    private fun getDeviceParams() = DeviceDataMapper.toMap(parametersProvider.getDeviceParameters())

    private fun getTechnicalParams() = TechnicalDataMapper.toMap(parametersProvider.getTechnicalParameters())

    private fun getUserParams() = UserDataMapper.getUserParametersToMap(getIpressoTenant(), getProfile())

    /**
     * blockingFirst blocks the calling thread until the profile stream emits. The not-logged-in
     * profile maps to null.
     */
    private fun getProfile() =trackCurrentProfile().blockingFirst().let {
        if (it == Profile.NOT_LOGGED_IN_PROFILE) null else it
    }

    private fun getServiceParams() = serviceParametersMap

    private fun String.prepareTenantPhoneForIpresso() = replace("+", "")

    internal fun mergeContact(anonymousContactData: ContactData,
                              recognizedContactData: ContactData,
                              tenantEmail: String,
                              tenantPhone: String): Completable {
        Timber.d("mergeContact")
        // The recognized contact is listed first, followed by the anonymous one.
        val contacts = arrayListOf<IpressoContactData>()
        contacts.add(ContactDataConverter.domainToPojo(recognizedContactData))
        contacts.add(ContactDataConverter.domainToPojo(anonymousContactData))
        return ipressoService.mergeContact(IpressoContactMerge(customerId, contacts))
                .subscribeOn(Schedulers.io())
                .map { it.code() == 200 }
                .flatMapCompletable { respSuccess ->
                    Timber.d("mergeContact success=$respSuccess")
                    // On success the recognized contact replaces the anonymous one in memory and
                    // in storage, together with the email and phone it was found by. The next
                    // registerIfNeeded then sees a matching non-anonymous contact and skips. A
                    // failed merge completes without error.
                    if (respSuccess) {
                        currentContact = ContactData(
                                recognizedContactData.idContact,
                                recognizedContactData.type)
                        contactDao.setContact(
                                recognizedContactData.idContact,
                                recognizedContactData.type,
                                tenantEmail,
                                tenantPhone)
                    }
                    // Runs whether or not the merge succeeded.
                    updatePushToken()
                }
    }

    /**
     * Compares the new token with the stored one, and the stored one is also sent as the old
     * token.
     */
    override fun updatePushToken(token: String) = updatePushToken(token, ipressoRepo.pushToken)

    /**
     * Resends the stored token with an empty old token. It does nothing when no token is stored,
     * since both values are then empty.
     */
    private fun updatePushToken() = updatePushToken(ipressoRepo.pushToken, "")

    private fun updatePushToken(token: String, oldToken: String): Completable {
        if (token == oldToken) return Completable.complete()
        // Saved before the contact check, so a token received before any contact exists is sent
        // later by the no-argument overload.
        ipressoRepo.pushToken = token
        return when {
                // The request fields, including contact type and id, are read when this method is
                // called, not when the Completable is subscribed.
                !hasContact() || token.isEmpty() -> Completable.complete()
                else -> ipressoService.setMobilePushToken(IpressoSetMobilePushToken(
                        token = token,
                        oldToken = oldToken,
                        tokenType = 2,
                        idCustomer = ipressoRepo.customerId,
                        system = "android",
                        typeContact = contactDao.getContactType().id,
                        idContact = contactDao.getContactId()))
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable {
                            // Success is judged by the status inside the response body rather than
                            // the HTTP code. A missing body or status also counts as an error.
                            val statusCode = it.body()?.status?.httpStatusCode
                            if (statusCode == 200) {
                                ipressoRepo.pushToken = token
                                Completable.complete()
                            } else {
                                Completable.error(Throwable("Push token update error, statusCode: $statusCode"))
                            }
                        }
            }
    }
}
