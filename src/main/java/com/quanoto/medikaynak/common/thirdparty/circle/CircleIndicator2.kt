package com.quanoto.medikaynak.common.thirdparty.circle

import android.content.Context
import android.util.AttributeSet

/**
 * The served me.relex CircleIndicator2 under the name the app's layouts and code use.
 */
class CircleIndicator2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : me.relex.circleindicator.CircleIndicator2(context, attrs, defStyleAttr)
