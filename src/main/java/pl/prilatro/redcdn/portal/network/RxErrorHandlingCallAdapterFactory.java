/*
 * Wraps Retrofit's RxJava 2 call adapter factory so the streams it produces fail with
 * ApiException. get asks the stock factory first and returns null when that factory cannot handle
 * the return type, which lets Retrofit try other factories. Otherwise the wrapper passes
 * responseType straight through, and in adapt it adds an onErrorResumeNext to a Single,
 * Observable, Completable, Maybe or Flowable result.
 */
package pl.prilatro.redcdn.portal.network;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import pl.prilatro.redcdn.portal.network.ixdador.ApiException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapter factory whose streams fail with ApiException instead of the raw
 * HttpException / IOException, so legacy consumers can switch on ApiException.getType().
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        // The stock factory from create() builds streams with no default scheduler, so each call
        // runs on whichever thread subscribes.
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> wrapped;

        /**
         * The unchecked cast only fixes the type parameter; R is whatever response type the
         * wrapped adapter reports.
         */
        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(CallAdapter<?, ?> wrapped) {
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Object adapt(@NonNull Call<R> call) {
            // The instanceof checks run in this order, and a result of none of these types is
            // passed back unchanged. Each branch swaps the failure for an error of the same stream
            // kind, so subscribers see only ApiException.
            Object result = wrapped.adapt(call);
            if (result instanceof Single) {
                return ((Single) result).onErrorResumeNext((Function<Throwable, Single>) throwable -> Single.error(asApiException(throwable)));
            }
            if (result instanceof Observable) {
                return ((Observable) result).onErrorResumeNext((Function<Throwable, Observable>) throwable -> Observable.error(asApiException(throwable)));
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext((Function<Throwable, Completable>) throwable -> Completable.error(asApiException(throwable)));
            }
            if (result instanceof Maybe) {
                return ((Maybe) result).onErrorResumeNext((Function<Throwable, Maybe>) throwable -> Maybe.error(asApiException(throwable)));
            }
            if (result instanceof Flowable) {
                return ((Flowable) result).onErrorResumeNext((Function<Throwable, Flowable>) throwable -> Flowable.error(asApiException(throwable)));
            }
            return result;
        }

        private static ApiException asApiException(Throwable throwable) {
            // An ApiException is passed on as it is, so it is never wrapped twice; any other
            // Throwable is handed to a new ApiException.
            if (throwable instanceof ApiException) {
                return (ApiException) throwable;
            }
            return new ApiException(throwable);
        }
    }
}
