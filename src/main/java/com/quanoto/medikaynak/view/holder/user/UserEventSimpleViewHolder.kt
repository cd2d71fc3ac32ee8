/*
 * Shows one user event as a list row: bind fills the date, title and location text from a
 * UserEventEntity and subscribes to row clicks. Each click becomes a SelectEventEvent that is
 * passed to BusManager. The subscription is kept in a CompositeDisposable that unbind clears, so
 * each bind should be followed by unbind before the holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.util.toEventDetailBundle
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class UserEventSimpleViewHolder(
    view: View
) : BaseUserEventViewHolder(view) {

    /**
     * The getter calls findViewById on every access and does not cache the view; the overlay
     * getter works the same way.
     */
    override val viewContentActionLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentActionLayout)

    override val viewContentOverlayLayout: View?
        get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentOverlayLayout)

    //region Views

    constructor(
        parent: ViewGroup
    ) : this(parent.inflate(R.layout.view_user_event_simple_item))

    private val viewEventDate by lazy { itemView.findViewById<TextView>(R.id.viewEventDate) }
    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }
    private val viewEventLocation by lazy { itemView.findViewById<TextView>(R.id.viewEventLocation) }

    //endregion

    //region Private Fields

    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * Created once per holder on first use, with month names in the device locale; day 5 prints as
     * 05 followed by the full month name.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    //endregion

    override fun bind(value: UserEventEntity) {
        // A null date falls back to 0 milliseconds, so the row shows the epoch day in the device
        // time zone instead of failing.
        val date = Date(value.date ?: 0L)
        viewEventDate.text = dateFormat.format(date)
        viewEventTitle.text = value.title
        viewEventLocation.text = value.location

        // The entity is captured at this point, so every click sends a bundle built from the value
        // passed to this bind.
        disposeBag += bindSelectEventEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    /**
     * clear disposes the click subscription but leaves the bag usable for the next bind; without
     * it, an earlier subscription would keep sending events alongside the new one.
     */
    override fun unbind() {
        disposeBag.clear()
    }

    //region Binders

    private fun bindSelectEventEvent(entity: UserEventEntity) =
        itemView.clicks()
            .map { SelectEventEvent(entity.toEventDetailBundle()) }

    //endregion

}
