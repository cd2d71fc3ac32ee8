/*
 * Shows one user video as a list row: bind writes the formatted date and the title from a
 * UserVideoEntity, then maps each row click to a SelectVideoEvent sent through BusManager. The
 * click subscription sits in a CompositeDisposable that unbind clears, which keeps a single live
 * subscription per bind and unbind cycle.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.toVideoDetailBundle
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class UserVideoSimpleViewHolder(view: View) : BaseUserVideoViewHolder(view) {

    /**
     * The view is looked up on every access; both layout getters return null if the inflated
     * layout lacks the id.
     */
    override val viewContentActionLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentActionLayout)

    override val viewContentOverlayLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentOverlayLayout)

    //region Constructors

    constructor(
        parent: ViewGroup
    ) : this(parent.inflate(R.layout.view_user_video_simple_item))

    //endregion

    //region Views

    private val viewVideoDate by lazy { itemView.findViewById<TextView>(R.id.viewVideoDate) }
    private val viewVideoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoTitle) }

    //endregion

    //region Private Fields

    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
    /**
     * Lazily created and reused across binds, because clear does not make it unusable the way
     * dispose would.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    //endregion

    //region Base Overrides

    override fun bind(value: UserVideoEntity) {
        // A missing date becomes 0 milliseconds and is formatted as the epoch day instead of
        // throwing.
        val date = Date(value.date ?: 0L)
        viewVideoDate.text = dateFormat.format(date)
        viewVideoTitle.text = value.title

        // Each bind adds one click subscription that carries this entity's detail bundle; unbind
        // must clear it before the next bind.
        disposeBag += bindSelectVideoEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    //endregion

    //region Binders

    private fun bindSelectVideoEvent(entity: UserVideoEntity) =
        itemView.clicks()
            .map { SelectVideoEvent(entity.toVideoDetailBundle()) }

    //endregion

}
