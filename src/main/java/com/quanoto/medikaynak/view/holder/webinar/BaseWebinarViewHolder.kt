package com.quanoto.medikaynak.view.holder.webinar

import android.view.View
import com.quanoto.medikaynak.model.entity.WebinarEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 * Base view holder for webinar
 */
abstract class BaseWebinarViewHolder(view: View) :
    AbstractRecyclerViewHolder<WebinarEntity>(view)
