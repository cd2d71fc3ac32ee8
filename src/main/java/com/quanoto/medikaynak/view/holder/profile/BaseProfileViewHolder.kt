/*
 * Common base for profile list holders, which fixes the bound item type to ProfileEntity.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import com.quanoto.medikaynak.model.entity.ProfileEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProfileViewHolder(view: View) : AbstractRecyclerViewHolder<ProfileEntity>(view)
