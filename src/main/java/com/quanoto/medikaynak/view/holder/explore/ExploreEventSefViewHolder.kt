/*
 * Shows the explore card that greets the active user and sums up their event count, then posts a
 * ShowSelfEvent on the bus whenever the card is tapped. activeUser is read once per bind, so a
 * later change to the user shows only after the next bind. Of the bound value, only eventCount is
 * used. The click subscription goes into disposeBag and unbind clears it; unbind must run before a
 * rebind so that taps do not fire once per stacked subscription.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.event.ShowSelfEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks

class ExploreEventSefViewHolder(view: View, private val activeUser: Variable<UserEntity>) : BaseExploreViewHolder(view) {

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private val context by lazy {
        itemView.context
    }

    private val viewContentTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewContentTitle)
    }

    private val viewContentCaption by lazy {
        itemView.findViewById<TextView>(R.id.viewContentCaption)
    }

    constructor(parent: ViewGroup, activeUser: Variable<UserEntity>) : this(parent.inflate(R.layout.view_explore_event_self_item), activeUser)

    override fun bind(value: ExploreEntity) {
        val user = activeUser.value
        val userName = user.firstName + " " + user.lastName
        val valueString = context.getString(R.string.str_name_format, userName)
        val spannable = SpannableString(valueString).apply {
            // The semibold span covers the last userName.length characters, so it only marks the
            // name if the formatted string ends with it. For instance, if the result were "Hi, Ann
            // Lee" (11 characters) with "Ann Lee" (7), characters 4 to 11 would be styled.
            setSpan(TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Semibold_EventTitle), valueString.length - userName.length, valueString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewContentTitle.text = spannable

        // A missing count is shown as 0.
        val count = value.eventCount ?: 0
        val countString = context.getString(R.string.str_event_format, count)
        val commentString = context.getString(R.string.str_evet_caption_format, countString)
        val captionSpannable = SpannableString(commentString).apply {
            // Both spans mark the first case-insensitive match of the count text. For example, "3
            // events" inside "You have 3 events" is found at index 9, so characters 9 to 17 are
            // underlined and bolded.
            commentString.indexOf(countString, ignoreCase = true).let {
                setSpan(UnderlineSpan(), it, it + countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Bold_EventSubTitle), it, it + countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        viewContentCaption.text = captionSpannable

        disposeBag += bindShowSelfEvent().subscribe {
            BusManager.send(it)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindShowSelfEvent(): Observable<ShowSelfEvent> {
        // Each tap maps to a new ShowSelfEvent with no data from the bound item.
        return itemView.clicks().map { ShowSelfEvent() }
    }
}
