package org.fs.rx.extensions.v4.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import org.fs.rx.extensions.util.ListenerSlot
import org.fs.rx.extensions.util.checkMainThread

/*
 * Streams over the support widgets. They emit on changes only, never complete, and remove their
 * listener on the main thread when disposed.
 */

private val refreshSlot = ListenerSlot()

/**
 * Emits the layout each time the user pulls to refresh. The layout keeps one refresh listener,
 * so the newest subscription takes it over.
 */
fun SwipeRefreshLayout.refreshes(): Observable<SwipeRefreshLayout> = object : Observable<SwipeRefreshLayout>() {
    override fun subscribeActual(observer: Observer<in SwipeRefreshLayout>) {
        if (!checkMainThread(observer)) return
        val view = this@refreshes
        val listener = object : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!isDisposed) observer.onNext(view)
            }

            override fun onDispose() {
                if (refreshSlot.release(view, this)) view.setOnRefreshListener(null)
            }
        }
        observer.onSubscribe(listener)
        refreshSlot.take(view, listener)
        view.setOnRefreshListener(listener)
    }
}

/**
 * Emits the position of each newly selected page.
 */
fun ViewPager.pageChanges(): Observable<Int> = object : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        if (!checkMainThread(observer)) return
        val view = this@pageChanges
        val listener = object : MainThreadDisposable(), ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                if (!isDisposed) observer.onNext(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onDispose() = view.removeOnPageChangeListener(this)
        }
        observer.onSubscribe(listener)
        view.addOnPageChangeListener(listener)
    }
}
