/*
 * Wraps Android's CountDownTimer as an Observable that emits the remaining milliseconds on each
 * tick and completes when time runs out. Disposing the subscription cancels the timer through the
 * emitter's cancellable, and both callbacks also check for disposal themselves. A zero or negative
 * duration completes at once without creating a timer.
 */
package pl.prilatro.redcdn.portal.utils

import android.os.CountDownTimer
import io.reactivex.Observable
import timber.log.Timber

/**
 * implement a CountdownTimer in a given Rx context
 */

object RxCountdown {

    fun start(millisInFuture: Long, millisInterval: Long = 1000): Observable<Long> {
        if (millisInFuture <= 0) {
            Timber.d("timeLeft=$millisInFuture, finish immadiately")
            return Observable.empty()
        }

        // Each subscription builds and starts its own timer, so the countdown begins when
        // subscribed, not when start is called.
        return Observable.create<Long> { emitter ->
            val countDownTimer =
                    object : CountDownTimer(millisInFuture, millisInterval) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (emitter.isDisposed) {
                                cancel()
                                return
                            }

                            emitter.onNext(millisUntilFinished)
                        }

                        override fun onFinish() {
                            Timber.v("countDownTimer finished")
                            if (emitter.isDisposed) {
                                cancel()
                                return
                            }

                            emitter.onComplete()
                        }
                    }

            // Runs on dispose, stopping the timer so no later tick or finish reaches the emitter.
            emitter.setCancellable {
                countDownTimer.cancel()
                Timber.v("countDownTimer canceled")
            }

            countDownTimer.start()
            Timber.v("countDownTimer started")
        }
    }
}
