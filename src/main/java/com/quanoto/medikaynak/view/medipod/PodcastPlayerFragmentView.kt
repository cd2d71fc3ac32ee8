/*
 * MVI View contract rendering PodcastPlayerModel, accepting a Float speed through proceed,
 * exposing a nullable Android view and reporting playable content.
 */
package com.quanoto.medikaynak.view.medipod

import com.quanoto.medikaynak.model.model.PodcastPlayerModel
import org.fs.architecture.mvi.common.View

interface PodcastPlayerFragmentView : View {

    fun render(model: PodcastPlayerModel)

    fun proceed(speed: Float)

    fun playerView(): android.view.View?

    fun hasPlayableContent(): Boolean

}
