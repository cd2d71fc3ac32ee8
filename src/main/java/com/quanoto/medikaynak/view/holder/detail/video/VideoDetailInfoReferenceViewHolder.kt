/*
 * Shows a video detail's reference text in a list row and turns taps anywhere on the row into
 * literature-paper selection events sent over the app bus. bind sets the text and subscribes to
 * the click stream, and unbind drops that subscription. applyThemeChange resizes all three text
 * views by multiplying each view's base size by the theme's font scale.
 */
package com.quanoto.medikaynak.view.holder.detail.video

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.event.SelectLiteraturePaperEvent
import com.quanoto.medikaynak.util.toLiteraturePaperBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class VideoDetailInfoReferenceViewHolder(
    view: View
) : BaseVideoDetailInfoViewHolder(view) {

    companion object {
        // base text sizes in sp, scaled by the theme's font scale
        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            // Keyed by view id so applyThemeChange can look up each view's base size; if an id is
            // missing, the size falls back to 1sp there.
            put(R.id.viewVideoDetailInfoType, 16f)
            put(R.id.viewVideoDetailInfoReference, 16f)
            put(R.id.viewVideoDetailInfoRequest, 16f)
        }
    }

    /**
     * Holds the row's click subscription; unbind uses clear() rather than dispose(), so the bag
     * can still take new subscriptions when the holder is rebound.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewVideoDetailInfoType: TextView
            by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailInfoType) }

    private val viewVideoDetailInfoReference: TextView
            by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailInfoReference) }

    private val viewVideoDetailInfoRequest: TextView
            by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailInfoRequest) }

    constructor(
        parent: ViewGroup
    ) : this(
        parent.inflate(R.layout.view_video_detail_info_reference_item)
    )

    override fun bind(value: VideoDetailEntity) {
        // Only the reference view gets text here; bind does not set the type and request views.
        viewVideoDetailInfoReference.text = value.r
        // Each bind adds one subscription, so if unbind is skipped between binds, a recycled row
        // sends one event per past bind on each tap.
        disposeBag += bindSelectLiteraturePaperEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // For example, a fontScale of 1.25 gives 1.25 × 16 = 20sp.
        viewVideoDetailInfoType.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewVideoDetailInfoType] ?: 1f)
        )
        viewVideoDetailInfoReference.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewVideoDetailInfoReference] ?: 1f)
        )
        viewVideoDetailInfoRequest.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewVideoDetailInfoRequest] ?: 1f)
        )
    }

    private fun bindSelectLiteraturePaperEvent(
        data: VideoDetailEntity
    ): Observable<SelectLiteraturePaperEvent> {
        return itemView
            .clicks()
            .map {
                // The bundle is built on each tap from the entity captured when the row was bound.
                SelectLiteraturePaperEvent(data.toLiteraturePaperBundle())
            }
    }

}
