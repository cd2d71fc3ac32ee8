/*
 * A second View callback that also ignores its argument.
 */
package com.quanoto.medikaynak.util

import android.view.View

internal object ErrorSnackbarNoOpTwo : Function1<View, Unit> {

    override fun invoke(view: View) {
        // no-op
    }

}
