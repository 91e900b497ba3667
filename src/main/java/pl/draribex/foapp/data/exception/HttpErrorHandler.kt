/*
 * Extension functions that turn network failures in Rx streams into the app's own exceptions. The
 * three mapNetworkExceptions variants share one rule: HTTP errors go through
 * NetworkExceptionParser, an unknown host becomes an INTERNET_DISCONNECTED AppException, and any
 * other error passes on unchanged. mapResponseToPojo unwraps a Retrofit Response into its body or
 * an error.
 */
package pl.draribex.foapp.data.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Only the error path is changed; emitted items pass through as they are.
 */
fun <T> Observable<T>.mapNetworkExceptions(): Observable<T> {
    return this.onErrorResumeNext { error: Throwable ->
        when (error) {
            is HttpException -> Observable.error(NetworkExceptionParser.getNetworkException(error))
            is UnknownHostException -> Observable.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
            else -> Observable.error(error)
        }
    }
}

fun Completable.mapNetworkExceptions(): Completable {
    return this.onErrorResumeNext { error: Throwable ->
        when (error) {
            is HttpException -> Completable.error(NetworkExceptionParser.getNetworkException(error))
            is UnknownHostException -> Completable.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
            else -> Completable.error(error)
        }
    }
}

fun <T> Single<T>.mapNetworkExceptions(): Single<T> =
    this.onErrorResumeNext { error: Throwable ->
        when (error) {
            is HttpException -> Single.error(NetworkExceptionParser.getNetworkException(error))
            is UnknownHostException -> Single.error(AppException(AppException.Type.INTERNET_DISCONNECTED))
            else -> Single.error(error)
        }
    }

/**
 * A successful status with a null body still takes the error branch, so only non-null bodies reach
 * subscribers.
 */
fun <T> Single<Response<T>>.mapResponseToPojo(): Single<T> =
    this.flatMap { response ->
        if (response.isSuccessful && response.body() != null) {
            Single.just(response.body())
        } else {
            Single.error(NetworkExceptionParser.getNetworkException(response.raw()))
        }
    }
