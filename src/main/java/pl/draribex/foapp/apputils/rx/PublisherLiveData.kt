/*
 * Turns a Reactive Streams publisher into LiveData whose subscription follows the observer
 * lifecycle. Each activation creates a fresh LiveDataSubscriber and subscribes it, and each
 * deactivation detaches and cancels it. Items become the LiveData value, and errors are posted to
 * the separate errorLiveData. The shared subscriber reference lets a terminal signal clear only
 * the subscriber that is still current.
 */
package pl.draribex.foapp.apputils.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

internal class PublisherLiveData<T>(
    private val publisher: Publisher<T>,
    private val errorLiveData: MutableLiveData<Throwable>
) : LiveData<T>() {

    /**
     * Holds the subscriber of the current activation, or null after deactivation or a terminal
     * signal.
     */
    private val subscriber = AtomicReference<LiveDataSubscriber>()

    override fun onActive() {
        super.onActive()

        LiveDataSubscriber().also { liveDataSubscriber ->
            subscriber.set(liveDataSubscriber)
            publisher.subscribe(liveDataSubscriber)
        }
    }

    override fun onInactive() {
        super.onInactive()
        subscriber.getAndSet(null)
            ?.cancelSubscription()
    }

    internal inner class LiveDataSubscriber : AtomicReference<Subscription>(), Subscriber<T> {

        override fun onSubscribe(subscription: Subscription) {
            // Only the first subscription is kept and given unbounded demand; any later one is
            // cancelled.
            if (compareAndSet(null, subscription)) {
                subscription.request(Long.MAX_VALUE)
            } else {
                subscription.cancel()
            }
        }

        override fun onNext(item: T) {
            postValue(item)
        }

        override fun onError(ex: Throwable) {
            subscriber.compareAndSet(this, null)
            errorLiveData.postValue(ex)
        }

        override fun onComplete() {
            subscriber.compareAndSet(this, null)
        }

        fun cancelSubscription() {
            get()?.cancel()
        }

    }

}
