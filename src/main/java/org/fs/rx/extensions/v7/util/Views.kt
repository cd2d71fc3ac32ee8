package org.fs.rx.extensions.v7.util

import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import org.fs.rx.extensions.model.RecyclerViewScrollEvent
import org.fs.rx.extensions.util.ListenerSlot
import org.fs.rx.extensions.util.checkMainThread

/*
 * Streams over the appcompat and recyclerview widgets. They emit on changes only, never complete,
 * and remove their listener on the main thread when disposed. A Toolbar keeps one navigation and
 * one menu listener, so the newest subscription takes it over; an older subscription that is
 * disposed later leaves the newer listener in place.
 */

private val navigationSlot = ListenerSlot()
private val menuSlot = ListenerSlot()

/**
 * How close to the last item (in items) a forward scroll must come to ask for more.
 */
private const val LOAD_MORE_THRESHOLD = 2

/**
 * Emits the navigation button on each click.
 */
fun Toolbar.navigationClicks(): Observable<View> = object : Observable<View>() {
    override fun subscribeActual(observer: Observer<in View>) {
        if (!checkMainThread(observer)) return
        val view = this@navigationClicks
        val listener = object : MainThreadDisposable(), View.OnClickListener {
            override fun onClick(v: View) {
                if (!isDisposed) observer.onNext(v)
            }

            override fun onDispose() {
                if (navigationSlot.release(view, this)) view.setNavigationOnClickListener(null)
            }
        }
        observer.onSubscribe(listener)
        navigationSlot.take(view, listener)
        view.setNavigationOnClickListener(listener)
    }
}

/**
 * Emits each clicked menu item; the click counts as handled.
 */
fun Toolbar.menuItemClicks(): Observable<MenuItem> = object : Observable<MenuItem>() {
    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (!checkMainThread(observer)) return
        val view = this@menuItemClicks
        val listener = object : MainThreadDisposable(), Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (isDisposed) return false
                observer.onNext(item)
                return true
            }

            override fun onDispose() {
                if (menuSlot.release(view, this)) view.setOnMenuItemClickListener(null)
            }
        }
        observer.onSubscribe(listener)
        menuSlot.take(view, listener)
        view.setOnMenuItemClickListener(listener)
    }
}

/**
 * Emits once each time a downward scroll brings the end of the list into reach (the last visible
 * item is within LOAD_MORE_THRESHOLD of the last one). It emits again only after a scroll has left
 * that zone, so one pass over the end asks for one page; layout passes (no scroll) change nothing.
 */
fun RecyclerView.loadMore(): Observable<RecyclerViewScrollEvent> = object : Observable<RecyclerViewScrollEvent>() {
    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>) {
        if (!checkMainThread(observer)) return
        val view = this@loadMore
        val listener = LoadMoreListener(view, observer)
        observer.onSubscribe(listener.disposable)
        view.addOnScrollListener(listener)
    }
}

private class LoadMoreListener(
    private val view: RecyclerView,
    private val observer: Observer<in RecyclerViewScrollEvent>
) : RecyclerView.OnScrollListener() {

    private var atEnd = false

    val disposable = object : MainThreadDisposable() {
        override fun onDispose() = view.removeOnScrollListener(this@LoadMoreListener)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (disposable.isDisposed) return
        val total = recyclerView.adapter?.itemCount ?: 0
        val inZone = total > 0 && lastVisiblePosition(recyclerView) >= total - 1 - LOAD_MORE_THRESHOLD
        if (dy > 0 && inZone && !atEnd) {
            atEnd = true
            observer.onNext(RecyclerViewScrollEvent(true, dy))
        }
        if (dy != 0 && !inZone) atEnd = false
    }
}

private fun lastVisiblePosition(recyclerView: RecyclerView): Int =
    when (val manager = recyclerView.layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> recyclerView.getChildAt(recyclerView.childCount - 1)
            ?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
    }
