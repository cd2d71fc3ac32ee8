/*
 * Renders one article row with its date and title, and turns taps on the whole row into
 * SelectArticleEvent messages sent through BusManager. Each bind adds a new click subscription to
 * disposeBag, and unbind clears them all. Bind and unbind must therefore alternate, or a recycled
 * row would send events for several articles at once.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class UserArticleSimpleViewHolder(view: View) : BaseUserArticleViewHolder(view) {

    constructor(parent: ViewGroup): this(
            parent.inflate(R.layout.view_user_article_simple_item)
    )

    private val viewArticleTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewArticleTitle)
    }

    private val viewArticleDate by lazy {
        itemView.findViewById<TextView>(R.id.viewArticleDate)
    }

    /**
     * Month names follow the default locale, which is read once, when the formatter is first used.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    }

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * The view is looked up again on every read, not cached like the text views.
     */
    override val viewContentActionLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentActionLayout)

    override val viewContentOverlayLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentOverlayLayout)

    override fun bind(value: UserArticleEntity) {
        // A null date becomes 0 ms, the epoch, so the row shows 01 January 1970 (or 31 December
        // 1969 west of UTC) instead of failing.
        val date = Date(value.date ?: 0L)
        viewArticleDate.text = dateFormat.format(date)
        viewArticleTitle.text = value.title
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // Clearing disposes every subscription but keeps the bag reusable for the next bind;
        // dispose would make later additions be disposed at once.
        disposeBag.clear()
    }

    /**
     * Each click builds a fresh event from the entity captured at bind time.
     */
    private fun bindSelectArticleEvent(entity: UserArticleEntity): Observable<SelectArticleEvent> =
            itemView.clicks().map { SelectArticleEvent(entity.toArticleDetailBundle()) }
}
