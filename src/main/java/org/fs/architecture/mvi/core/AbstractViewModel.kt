package org.fs.architecture.mvi.core

import android.util.Log

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.ReducerIntent
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.common.View
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.util.plusAssign

/**
 * Holds the model of one screen in a store. While attached it maps every event of the view to an
 * intent (toIntent) and applies it (accept); each change of the model reaches storage() and
 * state(). Both report changes only: a view subscribes before it sends the events whose results it
 * wants, and a model left over from an earlier attach is not played back (it could repeat a
 * navigation or a dialog).
 */
abstract class AbstractViewModel<T : Model<*>, V : View>(protected val view: V) : ViewModel<T> {

    protected val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * A BehaviorRelay keeps the latest model, so a reducer always starts from the newest state.
     */
    private val store: BehaviorRelay<T> by lazy { BehaviorRelay.createDefault(initState()) }

    /**
     * The model before any intent ran.
     */
    abstract fun initState(): T

    abstract fun toIntent(event: Event): Intent

    // skip(1) drops the current model that the relay hands every new subscriber.
    override fun storage(): Observable<T> = store.skip(1)

    override fun state(): Observable<SyncState> = storage().map { it.state }

    override fun attach() {
        disposeBag += view.viewEvents()
            .map { toIntent(it) }
            .subscribe({ accept(it) }, { error -> Log.e(javaClass.simpleName, "view events failed", error) })
    }

    override fun detach() {
        // clear() rather than dispose(): the bag is used again on the next attach. Intents still
        // running are dropped with it.
        disposeBag.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(intent: Intent) {
        when (intent) {
            is ReducerIntent<*> -> reduce((intent as ReducerIntent<T>)::invoke)
            is ObservableIntent<*> -> disposeBag += (intent as ObservableIntent<T>).invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reduce(it) }, { error -> Log.e(javaClass.simpleName, "intent failed", error) })
        }
    }

    /**
     * Reducers are applied one at a time, so two of them never start from the same model. A
     * reducer that returns the very model it got (NothingIntent) changed nothing, and nothing is
     * emitted.
     */
    private fun reduce(reducer: (T) -> T) {
        synchronized(store) {
            val current = store.value ?: initState()
            val next = reducer(current)
            if (next !== current) {
                store.accept(next)
            }
        }
    }
}
