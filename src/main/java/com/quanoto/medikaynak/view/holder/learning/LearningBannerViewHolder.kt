package com.quanoto.medikaynak.view.holder.learning

import android.view.View
import android.view.ViewGroup
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.event.SelectCustomCategoryDetailEvent
import com.quanoto.medikaynak.util.toCustomCategoryDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * {@inheritDoc}
 *
 * @property glide Đối tượng thực hiện các hành động trên ảnh (load, resize, display, v.v)
 */
class LearningBannerViewHolder(view: View, private val glide: GlideRequests) : BaseLearningViewHolder(view) {

    /**
     * Chứa danh sách subscription từ các đối tượng [Observable]
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Ảnh nền
     */
    private val viewBackgroundImage: AspectImageView by lazy { itemView.findViewById<AspectImageView>(R.id.viewBackgroundImage) }

    /**
     * {@inheritDoc}
     */
    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_learning_banner_item),
        glide
    )

    /**
     * {@inheritDoc}
     */
    override fun bind(value: LearningEntity) {
        /** Xóa ảnh cũ */
        glide.clear(viewBackgroundImage)

        /** Load ảnh theo URL đã cho */
        glide.load(value.backgroundUrl)
            .applyCrop()
            .into(viewBackgroundImage)

        // Each bind adds one click subscription. Unbind must clear it, or a recycled holder would
        // also send events for the item it showed before.
        disposeBag += bindSelectCategoryContentDetailEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    /**
     * {@inheritDoc}
     */
    override fun unbind() {
        // clear() disposes the subscriptions but leaves the bag usable for the next bind. After
        // dispose(), anything added later would be disposed at once.
        disposeBag.clear()
    }

    /**
     * Chọn một [LearningEntity] từ UI
     */
    private fun bindSelectCategoryContentDetailEvent(value: LearningEntity): Observable<SelectCustomCategoryDetailEvent> {
        // The bundle is built on every click from the value given to this bind, so only that
        // item's detail is sent.
        return itemView.clicks().map { SelectCustomCategoryDetailEvent(value.toCustomCategoryDetailBundle()) }
    }
}
