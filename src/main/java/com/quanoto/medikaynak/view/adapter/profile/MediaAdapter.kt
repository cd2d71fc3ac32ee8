/*
 * Supplies media rows to a RecyclerView from an observable list of MediaEntity. Every row uses one
 * holder type, so no view type is overridden, and all holders share one Glide request manager.
 */
package com.quanoto.medikaynak.view.adapter.profile

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.view.holder.product.BaseMediaViewHolder
import com.quanoto.medikaynak.view.holder.product.MediaSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class MediaAdapter @Inject constructor(
    dataSet: ObservableList<MediaEntity>,
    context: Context
) : AbstractRecyclerViewAdapter<MediaEntity, BaseMediaViewHolder>(dataSet) {

    /**
     * Built on first holder creation from the injected context and reused by every later holder.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMediaViewHolder {
        return MediaSimpleViewHolder(parent, glide)
    }

}
