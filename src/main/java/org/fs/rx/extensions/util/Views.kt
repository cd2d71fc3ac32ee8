package org.fs.rx.extensions.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import org.fs.rx.extensions.model.SeekState

/*
 * Every stream below emits on changes only (nothing on subscribe), never completes, and removes
 * its listener on the main thread when disposed. A view holds one listener of each kind, so a new
 * subscription takes over from an earlier one on the same view (textChanges excepted, a view
 * keeps any number of text watchers).
 */

private val clickSlot = ListenerSlot()
private val checkSlot = ListenerSlot()
private val radioSlot = ListenerSlot()
private val selectSlot = ListenerSlot()
private val seekSlot = ListenerSlot()

/**
 * Emits the view on each click.
 */
fun View.clicks(): Observable<View> = object : Observable<View>() {
    override fun subscribeActual(observer: Observer<in View>) {
        if (!checkMainThread(observer)) return
        val view = this@clicks
        val listener = object : MainThreadDisposable(), View.OnClickListener {
            override fun onClick(v: View) {
                if (!isDisposed) observer.onNext(v)
            }

            override fun onDispose() {
                if (clickSlot.release(view, this)) view.setOnClickListener(null)
            }
        }
        observer.onSubscribe(listener)
        clickSlot.take(view, listener)
        view.setOnClickListener(listener)
    }
}

/**
 * Emits the text after each change.
 */
fun TextView.textChanges(): Observable<CharSequence> = object : Observable<CharSequence>() {
    override fun subscribeActual(observer: Observer<in CharSequence>) {
        if (!checkMainThread(observer)) return
        val view = this@textChanges
        val listener = object : MainThreadDisposable(), TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isDisposed) observer.onNext(s)
            }

            override fun afterTextChanged(s: Editable) = Unit

            override fun onDispose() = view.removeTextChangedListener(this)
        }
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }
}

/**
 * Emits the checked state after each change.
 */
fun CompoundButton.checkChanges(): Observable<Boolean> = object : Observable<Boolean>() {
    override fun subscribeActual(observer: Observer<in Boolean>) {
        if (!checkMainThread(observer)) return
        val view = this@checkChanges
        val listener = object : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (!isDisposed) observer.onNext(isChecked)
            }

            override fun onDispose() {
                if (checkSlot.release(view, this)) view.setOnCheckedChangeListener(null)
            }
        }
        observer.onSubscribe(listener)
        checkSlot.take(view, listener)
        view.setOnCheckedChangeListener(listener)
    }
}

/**
 * Emits the id of the checked button after each change; -1 when the check is cleared.
 */
fun RadioGroup.checkChanges(): Observable<Int> = object : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        if (!checkMainThread(observer)) return
        val view = this@checkChanges
        val listener = object : MainThreadDisposable(), RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                if (!isDisposed) observer.onNext(checkedId)
            }

            override fun onDispose() {
                if (radioSlot.release(view, this)) view.setOnCheckedChangeListener(null)
            }
        }
        observer.onSubscribe(listener)
        radioSlot.take(view, listener)
        view.setOnCheckedChangeListener(listener)
    }
}

/**
 * Emits the position of each selected item; AdapterView.INVALID_POSITION (-1) when nothing is
 * selected any more.
 */
fun AdapterView<*>.itemSelected(): Observable<Int> = object : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        if (!checkMainThread(observer)) return
        val view = this@itemSelected
        val listener = object : MainThreadDisposable(), AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                if (!isDisposed) observer.onNext(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (!isDisposed) observer.onNext(AdapterView.INVALID_POSITION)
            }

            override fun onDispose() {
                if (selectSlot.release(view, this)) view.onItemSelectedListener = null
            }
        }
        observer.onSubscribe(listener)
        selectSlot.take(view, listener)
        view.onItemSelectedListener = listener
    }
}

/**
 * Emits a SeekState on each progress change, whether the user or the code moved it.
 */
fun SeekBar.progresses(): Observable<SeekState> = object : Observable<SeekState>() {
    override fun subscribeActual(observer: Observer<in SeekState>) {
        if (!checkMainThread(observer)) return
        val view = this@progresses
        val listener = object : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!isDisposed) observer.onNext(SeekState(seekBar, progress, fromUser))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

            override fun onDispose() {
                if (seekSlot.release(view, this)) view.setOnSeekBarChangeListener(null)
            }
        }
        observer.onSubscribe(listener)
        seekSlot.take(view, listener)
        view.setOnSeekBarChangeListener(listener)
    }
}
