package com.quanoto.medikaynak.view.holder.learning

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningEntity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate

/**
 * {@inheritDoc}
 */
class LearningTitleViewHolder(view: View) : BaseLearningViewHolder(view) {

    /**
     * TextView đại diện cho tiêu đề
     */
    private val viewTextTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }

    /**
     * Màu mặc định của tiêu đề từ layout
     */
    private val defaultTextColors = viewTextTitle.textColors

    /**
     * {@inheritDoc}
     */
    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_learning_title_item))

    /**
     * {@inheritDoc}
     */
    override fun bind(value: LearningEntity) {
        /** Chỉnh màu cho tiêu đề nếu được cho, nếu không dùng màu mặc định */
        val textColor = value.textColor ?: String.EMPTY
        // A null textColor becomes the empty string, so null and empty both skip parsing. Any
        // other value must be a format Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        when (textColor) {
            // Restore the layout's default color so a reused row drops any earlier custom color.
            String.EMPTY -> viewTextTitle.setTextColor(defaultTextColors)
            else -> viewTextTitle.setTextColor(Color.parseColor(textColor))
        }

        /** Chỉnh sửa TextView tiêu đề */
        viewTextTitle.text = value.title
    }

    /**
     * {@inheritDoc}
     */
    override fun unbind() {
    }
}
