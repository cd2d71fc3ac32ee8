/*
 * Maps profile screen events to intents. initState gives an Idle model with an empty data list.
 * toIntent passes the injected ProfileRepository into the load intent rather than calling it here.
 */
package com.quanoto.medikaynak.vm.profile

import com.quanoto.medikaynak.common.repo.ProfileRepository
import com.quanoto.medikaynak.model.event.profile.LoadProfileEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.profile.LoadProfileIntent
import com.quanoto.medikaynak.model.model.ProfileModel
import com.quanoto.medikaynak.view.profile.ProfileActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ProfileActivityViewModel @Inject constructor(private val profileRepository: ProfileRepository,
                                                   view: ProfileActivityView)
    : AbstractViewModel<ProfileModel, ProfileActivityView>(view) {

    /**
     * The profile screen starts Idle with an empty data list.
     */
    override fun initState(): ProfileModel =
            ProfileModel(state = Idle, data = emptyList())

    /**
     * LoadProfileEvent carries no payload, so only the repository reaches LoadProfileIntent. Any
     * other event becomes a NothingIntent for ProfileModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadProfileEvent -> LoadProfileIntent(profileRepository = profileRepository)
                else -> NothingIntent<ProfileModel>()
            }

}
