/*
 * Turns the media selection screen's crop-and-upload event into an intent that holds the image
 * inputs and the injected ProfileRepository. The view model does not call the repository itself.
 * initState starts the screen Idle with UserEntity.EMPTY as its user data.
 */
package com.quanoto.medikaynak.vm.profile

import com.quanoto.medikaynak.common.repo.ProfileRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.profile.CropAndUploadEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.product.CropAndUploadIntent
import com.quanoto.medikaynak.model.model.MediaSelectionModel
import com.quanoto.medikaynak.view.profile.MediaSelectionActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The view goes to AbstractViewModel, and only the repository is kept as a field here.
 */
@ForActivity
class MediaSelectionActivityViewModel @Inject constructor(private val profileRepository: ProfileRepository,
                                                          view: MediaSelectionActivityView)
    : AbstractViewModel<MediaSelectionModel, MediaSelectionActivityView>(view) {

    /**
     * Data here is a single UserEntity rather than a list, so the start value is UserEntity.EMPTY
     * instead of an empty collection.
     */
    override fun initState(): MediaSelectionModel =
            MediaSelectionModel(state = Idle,
                    data = UserEntity.EMPTY)

    /**
     * All four fields of CropAndUploadEvent (uri, actual, file and crop) are handed to the intent
     * by name, together with the repository. Other events map to NothingIntent for
     * MediaSelectionModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is CropAndUploadEvent ->
                    CropAndUploadIntent(uri = event.uri,
                            actual = event.actual,
                            file = event.file,
                            crop = event.crop,
                            profileRepository = profileRepository)
                else -> NothingIntent<MediaSelectionModel>()
            }

}
