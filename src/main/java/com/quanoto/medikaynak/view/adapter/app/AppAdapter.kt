/*
 * Binds an observable list of AppEntity items to a RecyclerView and builds a SimpleAppViewHolder
 * for every row, whatever its view type. The base adapter holds the list, and all holders share
 * one Glide request manager for loading images.
 */
package com.quanoto.medikaynak.view.adapter.app

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.view.holder.app.BaseAppViewHolder
import com.quanoto.medikaynak.view.holder.app.SimpleAppViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class AppAdapter
@Inject
constructor(context: Context, dataSet: ObservableList<AppEntity>)
    : AbstractRecyclerViewAdapter<AppEntity, BaseAppViewHolder>(dataSet) {

    // The request manager is created on the first onCreateViewHolder call and reused after that.
    private val glide by lazy {
        return@lazy GlideApp.with(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAppViewHolder {
        return SimpleAppViewHolder(parent, glide)
    }
}
