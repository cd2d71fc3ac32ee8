/*
 * Contract a screen implements, exposing its Context, fragment manager, activity launching, string
 * lookup and an Observable of Event for the rest of the architecture.
 */
package org.fs.architecture.mvi.common

import android.content.Context
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

interface View {
    fun context(): Context
    fun supportFragmentManager(): FragmentManager
    /**
     * android.content.Intent is written in full because Intent alone resolves to this package's
     * class.
     */
    fun startActivity(intent: android.content.Intent)
    fun startActivityForResult(intent: android.content.Intent, requestCode: Int)
    fun isAvailable(): Boolean
    fun stringResource(stringRes: Int): String
    fun viewEvents(): Observable<Event>
    fun finish()
    fun dismiss()
}
