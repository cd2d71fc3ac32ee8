// A small working replacement for work-rxjava2's androidx.work.RxWorker (work-rxjava2 is not served here),
// built on work-runtime's ListenableWorker.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A worker whose work is a Single. It is subscribed on the background scheduler when the work
 * starts, its result (or error) completes the future WorkManager waits for, and the subscription
 * is disposed when the work is stopped or its future cancelled.
 */
public abstract class RxWorker extends ListenableWorker {

    private ResultObserver observer;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        observer = new ResultObserver();
        createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(observer);
        return observer.future;
    }

    /**
     * The scheduler createWork is subscribed on: WorkManager's background executor.
     */
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    /**
     * The work, built on the main thread and run on {@link #getBackgroundScheduler()}.
     */
    public abstract Single<Result> createWork();

    @Override
    public void onStopped() {
        super.onStopped();
        ResultObserver current = observer;
        if (current != null) {
            current.dispose();
            observer = null;
        }
    }

    private static final class ResultObserver implements SingleObserver<Result>, Runnable {

        final SettableFuture<Result> future = SettableFuture.create();
        private Disposable disposable;

        ResultObserver() {
            // A future cancelled by WorkManager disposes the work with it.
            future.addListener(this, Runnable::run);
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onSuccess(Result result) {
            future.set(result);
        }

        @Override
        public void onError(Throwable e) {
            future.setException(e);
        }

        @Override
        public void run() {
            if (future.isCancelled()) {
                dispose();
            }
        }

        void dispose() {
            Disposable d = disposable;
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
    }
}
