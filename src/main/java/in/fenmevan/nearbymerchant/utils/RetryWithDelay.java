package in.fenmevan.nearbymerchant.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * A retry hanlder that can be set to retry for a number of times with a delay between each retry.
 */
public class RetryWithDelay implements Func1<Observable<? extends java.lang.Throwable>, Observable<?>> {

    public final int maxRetries;
    public final int delayMillis;
    /**
     * retryCount lives on the instance and is never reset. One instance therefore allows
     * maxRetries retries in total, even across separate subscriptions.
     */
    public int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {

        // Meant for retryWhen. Each upstream error maps to a timer, which resubscribes after
        // delayMillis, or to that error, which ends the stream.
        return attempts
                .flatMap(new Func1<java.lang.Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(java.lang.Throwable throwable) {
                        return retryAfterDelay(throwable);
                    }
                });
    }

    private Observable retryAfterDelay(final Throwable throwable) {
        // With maxRetries 3, errors one to three are retried and the fourth is passed on, giving
        // four subscriptions in all.
        if (++retryCount <= maxRetries) {
            // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
            Timber.d("retry after error(%s)", throwable.getMessage());
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }

        return Observable.error(throwable);
    }

}
