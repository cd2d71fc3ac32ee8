package org.fs.rx.extensions.design.util

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import org.fs.rx.extensions.util.checkMainThread

/*
 * Streams over the material widgets. They emit on changes only, never complete, and remove their
 * listener on the main thread when disposed.
 */

/**
 * Emits the vertical offset of the bar on each change: 0 when fully expanded, down to minus the
 * scroll range when collapsed.
 */
fun AppBarLayout.offsetChanges(): Observable<Int> = object : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        if (!checkMainThread(observer)) return
        val view = this@offsetChanges
        val listener = object : MainThreadDisposable(), AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (!isDisposed) observer.onNext(verticalOffset)
            }

            override fun onDispose() = view.removeOnOffsetChangedListener(this)
        }
        observer.onSubscribe(listener)
        view.addOnOffsetChangedListener(listener)
    }
}

/**
 * Emits each newly selected tab; reselecting the current tab emits nothing.
 */
fun TabLayout.selects(): Observable<TabLayout.Tab> = object : Observable<TabLayout.Tab>() {
    override fun subscribeActual(observer: Observer<in TabLayout.Tab>) {
        if (!checkMainThread(observer)) return
        val view = this@selects
        val listener = object : MainThreadDisposable(), TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isDisposed) observer.onNext(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onDispose() = view.removeOnTabSelectedListener(this)
        }
        observer.onSubscribe(listener)
        view.addOnTabSelectedListener(listener)
    }
}
