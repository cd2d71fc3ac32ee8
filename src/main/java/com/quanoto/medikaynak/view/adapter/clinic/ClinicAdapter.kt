/*
 * Supplies clinic work rows to a RecyclerView from the injected observable list through the base
 * adapter, and every row, whatever its view type, is built as the same simple holder sharing one
 * image loader.
 */
package com.quanoto.medikaynak.view.adapter.clinic

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.view.holder.clinic.BaseClinicWorkViewHolder
import com.quanoto.medikaynak.view.holder.clinic.ClinicWorkSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class ClinicAdapter @Inject constructor(dataSet: ObservableList<ClinicWorkEntity>, context: Context)
    : AbstractRecyclerViewAdapter<ClinicWorkEntity, BaseClinicWorkViewHolder>(dataSet) {

  /**
   * The loader is created when the first holder is built and then reused by every holder this
   * adapter creates.
   */
  private val glide: GlideRequests by lazy { GlideApp.with(context) }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseClinicWorkViewHolder {
    return ClinicWorkSimpleViewHolder(parent, glide)
  }
}
