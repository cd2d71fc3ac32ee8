package com.quanoto.medikaynak.view.holder.learning

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.event.learning.SelectLearningEvent
import com.quanoto.medikaynak.util.toLearningGroupBundle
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
class LearningSimpleViewHolder(view: View, private val glide: GlideRequests) : BaseLearningViewHolder(view) {

    /**
     * Chứa danh sách subscription từ các đối tượng [Observable]
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Ảnh đại diện cho một [LearningEntity]
     */
    private val viewLearningImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.viewLearningImage) }

    /**
     * Tiêu đề của nội dung một [LearningEntity]
     */
    private val viewLearningTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewLearningTitle) }

    /**
     * {@inheritDoc}
     */
    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_learning_simple_item), glide)

    /**
     * {@inheritDoc}
     */
    override fun bind(value: LearningEntity) {
        /** Xóa ảnh cũ */
        glide.clear(viewLearningImage)

        /** Load ảnh từ URL được cho */
        glide.load(value.imageUrl)
            .applyCenterInside()
            .into(viewLearningImage)

        /** Chỉnh sửa TextView đại diện cho tiêu đề*/
        viewLearningTitle.text = value.title

        /** Gửi sự kiện khi click vào item */
        disposeBag += bindSelectLearningEvent(value).subscribe(BusManager.Companion::send)
    }

    /**
     * {@inheritDoc}
     */
    override fun unbind() {
        // This drops the click subscription from the last bind. Otherwise the reused row would
        // send SelectLearningEvent for both the old and the new item. clear() keeps the bag
        // usable, so the next bind can add again.
        disposeBag.clear()
    }

    /**
     * Chọn một [LearningEntity] từ UI
     */
    private fun bindSelectLearningEvent(value: LearningEntity): Observable<SelectLearningEvent> {
        // The map runs on each click and builds the bundle from the value captured at bind time. A
        // click after unbind sends nothing, because the subscription is gone.
        return itemView.clicks().map { SelectLearningEvent(value.toLearningGroupBundle()) }
    }
}
