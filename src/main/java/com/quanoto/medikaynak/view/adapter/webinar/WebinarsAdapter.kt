/*
 * Adapts an injected observable list of webinar entities for a RecyclerView.
 */
package com.quanoto.medikaynak.view.adapter.webinar

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.view.holder.webinar.BaseWebinarViewHolder
import com.quanoto.medikaynak.view.holder.webinar.SimpleWebinarViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class WebinarsAdapter @Inject constructor(dataSet: ObservableList<WebinarEntity>
) : AbstractRecyclerViewAdapter<WebinarEntity, BaseWebinarViewHolder>(dataSet) {

    /**
     * viewType is ignored, so every row uses SimpleWebinarViewHolder whatever type the adapter
     * reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): BaseWebinarViewHolder = SimpleWebinarViewHolder(parent)

}
