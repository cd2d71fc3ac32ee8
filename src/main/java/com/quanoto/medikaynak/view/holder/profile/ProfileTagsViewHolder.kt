/*
 * Renders a profile section as a title, an underlined edit link and a chip group holding one chip
 * per tag in the constructor's list. A chip is marked selected when the bound profile carries a
 * tag with the same id. Each bind rebuilds the chips and subscribes to edit-link clicks, which are
 * forwarded to BusManager as a ShowEditTagEvent. unbind clears those subscriptions from
 * disposeBag, so each bind is meant to be paired with an unbind. The views, the inflater and
 * disposeBag are created lazily once per holder and reused across binds.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.event.profile.ShowEditTagEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProfileTagsViewHolder(
    view: View,
    private val tags: List<TagEntity>
) : BaseProfileViewHolder(view) {

    constructor(parent: ViewGroup, tags: List<TagEntity>) : this(
        parent.inflate(R.layout.view_profile_tags_item),
        tags
    )

    private val viewProfileTitle by lazy { itemView.findViewById<TextView>(R.id.viewProfileTitle) }
    private val viewProfileEdit by lazy { itemView.findViewById<TextView>(R.id.viewProfileEdit) }
    private val viewProfileTags by lazy { itemView.findViewById<ChipGroup>(R.id.viewProfileTags) }

    private val context: Context by lazy { itemView.context }
    private val factory by lazy { LayoutInflater.from(context) }
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ProfileEntity) {
        viewProfileTitle.text = value.title

        val title = context.getString(R.string.str_edit)
        viewProfileEdit.text = SpannableString(title).apply {
            val span = UnderlineSpan()
            // The span runs from 0 to the full string length, so the whole label is underlined.
            // Exclusive-exclusive means text inserted at either edge is not underlined.
            setSpan(span, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A null tag list on the profile is treated as empty, so every chip is left unselected.
        val tags = value.tags ?: emptyList()

        // The holder is reused, so old chips must be removed first; without this every bind would
        // append another full set.
        viewProfileTags.removeAllViews()
        // one chip per available tag, selected when the profile has it
        this.tags.forEach { element ->
            factory.inflate(R.layout.view_profile_tag_item, viewProfileTags, false).let { view ->
                if (view is Chip) {
                    view.text = element.text
                    // Inflating with attachToRoot false applies the ChipGroup's layout params
                    // without attaching the view. It is then added by hand, and a root that is not
                    // a Chip is skipped.
                    viewProfileTags.addView(view)

                    // Matching is by id only: with available tags A(1), B(2) and profile tags
                    // [B(2)], A gets -1 and stays unselected while B gets 0 and is selected.
                    val index = tags.indexOfFirst { other -> other.id == element.id }
                    val isChecked = index != -1

                    view.isSelected = isChecked
                }
            }
        }
        
        disposeBag += bindShowEditTagEvent().subscribe { event ->
            BusManager.send(event)
        }
    }

    override fun unbind() {
        // clear disposes the current subscriptions but leaves the bag usable, so the next bind can
        // add to it again.
        disposeBag.clear()
    }

    private fun bindShowEditTagEvent(): Observable<ShowEditTagEvent> {
        // Each click on the edit link becomes a new event instance.
        return viewProfileEdit.clicks()
            .map {
                ShowEditTagEvent()
            }
    }
}
