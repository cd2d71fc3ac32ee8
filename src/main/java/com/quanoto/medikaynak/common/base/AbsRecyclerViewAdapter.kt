/*
 * Pushes the active theme to view holders. Attaching to a RecyclerView stores it and subscribes to
 * activeTheme. Each emission reaches the holders currently laid out, and holders attached to the
 * window later get the current value. Detaching drops the subscription and the view reference.
 */
package com.quanoto.medikaynak.common.base

import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.common.theme.ThemeEntity

import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable

abstract class AbsRecyclerViewAdapter<D, VH : AbsRecyclerViewHolder<D>>(
        dataSet: ObservableList<D>, private val activeTheme: Variable<ThemeEntity>
) : AbstractRecyclerViewAdapter<D, VH>(dataSet) {

    protected var recyclerView: RecyclerView? = null

    protected val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        disposeBag += activeTheme.asObservable().subscribe(::overrideThemeChange)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        // Uses clear rather than dispose, so the bag still accepts a new subscription if the
        // adapter is attached again.
        disposeBag.clear()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.applyThemeChange(activeTheme.value)
    }

    private fun overrideThemeChange(newTheme: ThemeEntity) {
        for (index in 0 until itemCount) {
            // Positions with no laid-out holder give null and are skipped. Those holders are
            // themed in onViewAttachedToWindow instead.
            val viewHolder = recyclerView?.findViewHolderForLayoutPosition(index)
            if (viewHolder is AbsRecyclerViewHolder<*>) {
                viewHolder.applyThemeChange(newTheme)
            }
        }

    }

}
