/*
 * Exposes a RecyclerView's scroll-state changes as an Observable of state ints; scroll offsets are
 * not emitted. Subscribing proceeds only when checkMainThread accepts the observer. A Listener
 * then acts as both the scroll listener and the subscription's Disposable. It is passed to the
 * observer before it is registered, and disposing it unregisters it from the view.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import org.fs.rx.extensions.util.checkMainThread

class RecyclerViewOnScrollObservable(private val view: RecyclerView) : Observable<Int>() {
  override fun subscribeActual(observer: Observer<in Int>) {
    if (checkMainThread(observer)) {
      val listener = Listener(view, observer)
      observer.onSubscribe(listener)
      view.addOnScrollListener(listener)
    }
  }

  class Listener(private val view: RecyclerView, private val observer: Observer<in Int>) :
      RecyclerView.OnScrollListener(), Disposable {
    private val unsubscribed = AtomicBoolean()

    override fun isDisposed() = unsubscribed.get()

    override fun dispose() {
      // compareAndSet lets the removal run once, even when dispose is called repeatedly or from
      // several threads.
      if (unsubscribed.compareAndSet(false, true)) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
          onDispose()
        }
        else {
          // listener must be removed on the main thread
          AndroidSchedulers.mainThread().scheduleDirect { onDispose() }
        }
      }
    }

    fun onDispose() {
      view.removeOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      // Events that arrive after dispose but before the deferred removal runs on the main thread
      // are dropped here.
      if (!isDisposed()) {
        observer.onNext(newState)
      }
    }
  }
}
