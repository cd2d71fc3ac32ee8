/*
 * Shows the profile picture row and forwards its button taps. On bind it subscribes to the shared
 * active-user Variable to redraw the avatar, and maps clicks on the settings and add-image buttons
 * to events posted through BusManager. All three subscriptions share one CompositeDisposable, so
 * unbind must run before the holder is bound again, or the subscriptions from each bind accumulate
 * and every click is sent several times.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.profile.AddNewImageEvent
import com.quanoto.medikaynak.model.event.profile.ShowSettingsEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks

class ProfileImageViewHolder constructor(
    view: View,
    private val activeUser: Variable<UserEntity>,
    private val glide: GlideRequests
) : BaseProfileViewHolder(view) {

    private val viewSettingButton by lazy { view.findViewById<ImageButton>(R.id.viewSettingButton) }
    private val viewAddImageButton by lazy { view.findViewById<ImageButton>(R.id.viewAddProfileButton) }
    private val viewProfileImage by lazy { view.findViewById<ImageView>(R.id.viewProfileImage) }

    /**
     * One bag is reused across every bind and unbind cycle of this holder.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    constructor(parent: ViewGroup,
                activeUser: Variable<UserEntity>,
                glide: GlideRequests
    ) : this(parent.inflate(R.layout.view_profile_image_item), activeUser, glide)

    override fun bind(value: ProfileEntity) {
        disposeBag += activeUser.asObservable()
            .subscribe(::renderUserChange)

        disposeBag += bindAddNewImageEvent()
            .subscribe(BusManager.Companion::send)

        disposeBag += bindShowSettingsEvent()
            .subscribe(BusManager.Companion::send)
    }

    /**
     * clear disposes the current subscriptions but leaves the bag usable for the next bind,
     * whereas dispose would make every later addition be disposed at once.
     */
    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindShowSettingsEvent(): Observable<ShowSettingsEvent> {
        return viewSettingButton.clicks()
            .map { ShowSettingsEvent() }
    }

    private fun bindAddNewImageEvent(): Observable<AddNewImageEvent> {
        return viewAddImageButton.clicks()
            .map { AddNewImageEvent() }
    }

    private fun renderUserChange(user: UserEntity) {
        // Clearing first cancels any pending load and removes the previous image, so switching to
        // UserEntity.EMPTY leaves the view blank instead of showing the old user's picture.
        glide.clear(viewProfileImage)
        if (user != UserEntity.EMPTY) {
            glide.load(user.imageUrl)
                .applyCircularCrop()
                .into(viewProfileImage)
        }
    }
}
