/*
 * Shows a screen where the user picks content-preference tags as chips and saves the choice.
 * attach subscribes to the event bus, the save button, the toolbar and the view model, then sends
 * a load event if no tags are held yet. Storage models are drawn by operation type: type 1 builds
 * one chip per tag in activeTags and selects those in the user's list, and type 8 confirms a save.
 * Chip clicks go out on BusManager and come back to addOrRemoveTag, which edits the shared tags
 * list that the save request carries.
 */
package com.quanoto.medikaynak.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes

import com.google.android.material.chip.Chip
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.setting.AddOrRemoveTagEvent
import com.quanoto.medikaynak.model.event.setting.ChangeContentPreferenceEvent
import com.quanoto.medikaynak.model.event.setting.LoadContentPreferenceEvent
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.vm.setting.ChangeContentPreferenceActivityViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_change_content_preference_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ChangeContentPreferenceActivity :
    AbstractActivity<ContentPreferenceModel, ChangeContentPreferenceActivityViewModel>(),
    ChangeContentPreferenceActivityView {

    /*
    * Injects
    * */

    @Inject
    lateinit var activeTags: Variable<List<TagEntity>>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    /*
    * Members
    * */

    private val factory by lazy { LayoutInflater.from(this) }
    /**
     * The user's current selection. It is filled from loaded data, toggled by addOrRemoveTag and
     * passed to each save request.
     */
    private val tags by lazy { ArrayList<TagEntity>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate runs.
        overridePendingTransition(
            R.anim.translate_right_in,
            R.anim.scale_out
        ); super.onCreate(savedInstanceState)
    }

    /**
     * Back goes through finish so it gets the same exit animation as toolbar navigation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the exit animation applies to this closing.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        // Pauses podcast playback if it is playing when the screen opens.
        with(podcastPlayerManager) { if (nativePlayer().playWhenReady) pause(true) }
        // Save stays disabled until the first chip toggle.
        viewChangeContentPreferenceButton.isEnabled = false
    }

    override fun attach() {
        super.attach()
        // Chips post AddOrRemoveTagEvent to the bus, and this subscription receives those events
        // and updates tags.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            if (event is AddOrRemoveTagEvent) this.addOrRemoveTag(event.tag)
        })
        // Each click builds a request from whatever tags holds at that moment.
        disposeBag += viewChangeContentPreferenceButton.clicks()
            .map { ChangeContentPreferenceRequest(tags) }
            .map { ChangeContentPreferenceEvent(it) }
            .subscribe(::accept)
        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        // operation type 1: loading preferences
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe { viewProgress.bind(it) }
        // operation type 8: saving preferences
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 8 }
            .subscribe { viewChangeContentPreferenceButton.bindProgress(it) }
        disposeBag += viewModel.storage().subscribe(::render)
        // Loading happens only while tags is empty, so a selection that is still empty asks again
        // on the next attach.
        checkIfInitialLoadNeeded()
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.view_change_content_preference_activity

    override fun render(model: ContentPreferenceModel) {
        // Idle and Failure draw nothing, and the operation type decides which render overload gets
        // the model's data.
        when (val status = model.state) {
            is Idle, is Failure -> Unit
            is Operation -> when (status.type) {
                1 -> render(model.data)
                8 -> render(model.changeState)
            }
        }
    }

    /*
    * Privates
    * */

    private fun checkIfInitialLoadNeeded() {
        if (tags.isEmpty()) accept(LoadContentPreferenceEvent())
    }

    /**
     * Chips come from every tag in activeTags, while selection comes from tags by id. For example,
     * with activeTags ids 1, 2, 3 and tags id 2, only chip 2 is selected.
     */
    private fun render(data: List<TagEntity>) {
        if (data.isNotEmpty()) tags.addAll(data)
        // Clears the old chips so a re-render does not stack duplicates.
        viewContentPreferenceChipGroup.removeAllViews()
        activeTags.value.forEach { tag ->
            (factory.inflate(
                R.layout.view_profile_tag_item, viewContentPreferenceChipGroup, false
            ) as? Chip)?.let {
                it.text = tag.text
                viewContentPreferenceChipGroup.addView(it)
                it.isSelected = tags.indexOfFirst { item -> item.id == tag.id } != -1
                disposeBag += it.bindAddOrRemoveTagEvent(tag).subscribe { event ->
                    BusManager.send(event)
                }
            }
        }
    }

    private fun render(data: Boolean) {
        // True means the save succeeded. activeUser gets a new list copied from tags, so later
        // toggles don't change it.
        if (data) {
            showSnackbar(R.string.str_preferences_changed_title, R.drawable.ic_done_all)
            activeUser.value = activeUser.value.copy(tags = ArrayList(this.tags))
        }
    }

    private fun addOrRemoveTag(tag: TagEntity) {
        // Toggles by id. With tags [2], tag 2 empties the list and tag 3 makes it [2, 3].
        val index = tags.indexOfFirst { it.id == tag.id }
        if (index != -1) tags.removeAt(index) else tags.add(tag)
        // Enabled after any toggle, even one that restores the original selection.
        viewChangeContentPreferenceButton.isEnabled = true
    }

    /**
     * Flips the chip's own selected look on each click, while the bus event updates tags. Both
     * change once per click, so they stay in step.
     */
    private fun View.bindAddOrRemoveTagEvent(tag: TagEntity): Observable<AddOrRemoveTagEvent> =
        clicks()
            .map { AddOrRemoveTagEvent(tag) }
            .doOnNext { this.isSelected = !this.isSelected }
}
