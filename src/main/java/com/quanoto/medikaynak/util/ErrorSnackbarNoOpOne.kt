/*
 * A View callback whose invoke does nothing when called.
 */
package com.quanoto.medikaynak.util

import android.view.View

internal object ErrorSnackbarNoOpOne : Function1<View, Unit> {

    override fun invoke(view: View) {
        // no-op
    }

}
