/*
 * Maps pharma screen events to intents. The model starts Idle with String.EMPTY as its string
 * field, and a LoadPharmaEvent becomes a LoadPharmaIntent built from the injected Context,
 * NetworkManager and PreferenceRepository.
 */
package com.quanoto.medikaynak.vm.pharma

import android.content.Context
import com.quanoto.medikaynak.common.manager.NetworkManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.event.pharma.LoadPharmaEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.pharma.LoadPharmaIntent
import com.quanoto.medikaynak.model.model.PharmaModel
import com.quanoto.medikaynak.view.pharma.PharmaFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

/**
 * The context, network manager and preference repository are held only to be handed to each new
 * LoadPharmaIntent, and none of them is read in this class.
 */
@ForFragment
class PharmaFragmentViewModel @Inject constructor(
    private val context: Context,
    private val networkManager: NetworkManager,
    private val preferenceRepository: PreferenceRepository,
    view: PharmaFragmentView
) : AbstractViewModel<PharmaModel, PharmaFragmentView>(view) {

    override fun initState(): PharmaModel = PharmaModel(Idle, String.EMPTY)

    /**
     * Events other than LoadPharmaEvent give a NothingIntent typed to PharmaModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPharmaEvent -> LoadPharmaIntent(context, networkManager, preferenceRepository)
        else -> NothingIntent<PharmaModel>()
    }
}
