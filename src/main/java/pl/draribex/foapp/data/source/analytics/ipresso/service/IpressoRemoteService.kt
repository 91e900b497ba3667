/*
 * Declares the Retrofit endpoints for the Ipresso mobile API. Each one is a POST to a path under
 * API_PREFIX that sends one JSON body and emits a single Retrofit Response wrapping
 * IpressoBaseResponse. The create and find calls type their payload as IpressoContactData, while
 * the merge, push-token and activity calls leave it as Any.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service

import io.reactivex.Single
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response.IpressoBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IpressoRemoteService {

    /**
     * These are compile-time constants, so API_PREFIX can be used inside the annotation strings
     * below.
     */
    companion object {
        /**
         * Joined to each path with no leading slash, so "ipmobileapi/2/" + "contactFind" resolves
         * relative to the Retrofit base URL as ipmobileapi/2/contactFind.
         */
        const val API_PREFIX = "ipmobileapi/2/"
        const val SYSTEM_NAME = "android"

        const val TOKEN_TYPE_MOBILE_PUSH = 2
    }


    /**
     * Wrapping the body in Response means HTTP error statuses arrive as a successful emission. The
     * Single only errors on transport or parsing failures.
     */
    @POST("${API_PREFIX}contactAnonymousCreate")
    fun contactAnonymousCreate(
        @Body contBody: IpressoBaseRequest
    ): Single<Response<IpressoBaseResponse<IpressoContactData>>>


    @POST("${API_PREFIX}contactFind")
    fun contactFind(
        @Body contBody: IpressoContactFind
    ): Single<Response<IpressoBaseResponse<IpressoContactData>>>


    @POST("${API_PREFIX}contactMerge")
    fun mergeContact(
        @Body mergeBody: IpressoContactMerge
    ): Single<Response<IpressoBaseResponse<Any>>>



    @POST("${API_PREFIX}mobilePush")
    fun setMobilePushToken(
        @Body mobilePushBody: IpressoSetMobilePushToken
    ): Single<Response<IpressoBaseResponse<Any>>>

    @POST("${API_PREFIX}activityAdd")
    fun activityAdd(@Body actBody: IpressoActivityAdd): Single<Response<IpressoBaseResponse<Any>>>

}
