/*
 * Base type for clinic work list holders, fixing the bound item to ClinicWorkEntity.
 */
package com.quanoto.medikaynak.view.holder.clinic

import android.view.View
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseClinicWorkViewHolder(view: View) :
    AbstractRecyclerViewHolder<ClinicWorkEntity>(view)
