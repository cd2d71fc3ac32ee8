/*
 * Places the collapsed toolbar title and fades the toolbar title in or out, padding it differently
 * depending on whether an active user is set.
 */
package com.quanoto.medikaynak.common.manager

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserEntity

import javax.inject.Inject
import javax.inject.Singleton

import org.fs.rx.extensions.common.Variable

@Singleton
class DeviceNotchManagerImp @Inject constructor(
    private val activeUser: Variable<UserEntity>,
    context: Context
) : DeviceNotchManager {

    override fun applyNotchForDevice(viewCollapsingToolbarLayout: CollapsingToolbarLayout) {
            viewCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    }

    /**
     * The offset becomes the title's alpha, so 0 hides it and 1 shows it fully. End padding is 0
     * when activeUser holds something other than UserEntity.EMPTY, and otherwise the dp12
     * dimension. Start, top and bottom padding are reset to 0. Nothing happens if the toolbar has
     * no text_toolbar_title view.
     */
    override fun applyNotchToolbarTitle(viewToolbar: Toolbar, offset: Float) {
        viewToolbar.findViewById<TextView?>(R.id.text_toolbar_title)?.apply {
            alpha = offset
            val paddingEnd = if (activeUser.value != UserEntity.EMPTY) 0 else this@DeviceNotchManagerImp.paddingEnd
            ViewCompat.setPaddingRelative(this, 0, 0, paddingEnd, 0)
        }
    }

    private val paddingEnd by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp12)
    }
}
