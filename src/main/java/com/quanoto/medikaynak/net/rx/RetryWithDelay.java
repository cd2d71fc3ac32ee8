package com.quanoto.medikaynak.net.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/** Resubscribes to the upstream observable after a delay when it errors, until the attempt limit is reached. */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int max;
    private final long delay;
    private final TimeUnit unit;
    /**
     * Never reset, so the limit counts errors across every stream this instance is attached to.
     * Share one instance only when that is intended.
     */
    private int retryCount;

    /**
     * @param max attempt limit
     * @param delay delay before each resubscription
     * @param unit time unit of the delay
     */
    public RetryWithDelay(int max, long delay, TimeUnit unit) {
        this.max = max;
        this.delay = delay;
        this.unit = unit;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(
                        (Function<Throwable, Observable<?>>)
                                throwable -> {
                                    // Pre-increment means max includes the first failure: max 3
                                    // allows two delayed retries, then the third error passes
                                    // through. A max of 1 or less never retries.
                                    if (++retryCount < max) {
                                        return Observable.timer(delay, unit);
                                    }
                                    return Observable.error(throwable);
                                });
    }
}
