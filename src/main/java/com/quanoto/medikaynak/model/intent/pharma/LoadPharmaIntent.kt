/*
 * Builds one synchronous reducer that sets the pharma model to Operation(6) and fills its data
 * with a string formatted from the stored request count and the network manager's IP address.
 */
package com.quanoto.medikaynak.model.intent.pharma

import android.content.Context
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.NetworkManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.model.PharmaModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadPharmaIntent(
    private val context: Context,
    private val networkManager: NetworkManager,
    private val preferenceRepository: PreferenceRepository
) : ReducerIntent<PharmaModel>() {
    /**
     * getString puts the request count and the IP address, in that order, into the resource's
     * format arguments.
     */
    override fun invoke(o: PharmaModel): PharmaModel = o.copy(
        state = Operation(6),
        data = context.getString(
            R.string.str_pharma_limit_title,
            preferenceRepository.getRequestCount(),
            networkManager.ipAddress
        )
    )
}
