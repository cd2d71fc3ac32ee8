/*
 * Lets the user pick content tags shown as chips and submit them as a content preference, then
 * opens the main screen. attach wires bus events, toolbar and button clicks, and the view model's
 * state and storage streams, and render dispatches on the Operation type either to building the
 * chips or to finishing the flow. The private tags list holds the selection: chip clicks travel
 * through BusManager back to addOrRemoveTag, and the continue button sends that list in a
 * ChangeContentPreferenceEvent. Tags are requested on attach only while the chip group is empty.
 */
package com.quanoto.medikaynak.view.sign.up

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.google.android.material.chip.Chip
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.setting.AddOrRemoveTagEvent
import com.quanoto.medikaynak.model.event.setting.ChangeContentPreferenceEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadTagsEvent
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.vm.sign.up.CreateContentTagsActivityViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_create_content_tags_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class CreateContentTagsActivity :
    AbstractActivity<ContentPreferenceModel, CreateContentTagsActivityViewModel>(),
    CreateContentTagsActivityView {

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    private val factory by lazy {
        LayoutInflater.from(this)
    }

    /**
     * Current selection, matched by id; it starts empty, so every chip starts unselected.
     */
    private val tags by lazy {
        arrayListOf<TagEntity>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        // Android applies statusBarColor only when the window draws its own system bar
        // backgrounds, so the flag must be set for the transparent color to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this exit animation replaces the default; onBackPressed
        // and the navigation icon both route here.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE
        // Stays disabled until the first toggle in addOrRemoveTag.
        viewContinueButtonButton.isEnabled = false
        viewToolbar.inflateMenu(R.menu.ic_menu_update_personal_info)
    }

    override fun attach() {
        super.attach()
        disposeBag += BusManager.add(Consumer { event ->
            when (event) {
                is AddOrRemoveTagEvent -> {
                    addOrRemoveTag(event.tag)
                }
            }
        })
        // True only for the skip item; the Boolean render then completes the flow with whatever is
        // selected, possibly nothing. Any other item maps to false, which does nothing.
        disposeBag += viewToolbar.menuItemClicks().map {
            it.itemId == R.id.ic_action_skip_step
        }.subscribe {
            render(it)
        }
        // The request is built from the tags list as it stands at click time.
        disposeBag += viewContinueButtonButton.clicks().map {
            ChangeContentPreferenceRequest(tags)
        }.map {
            ChangeContentPreferenceEvent(it)
        }.subscribe {
            accept(it)
        }
        disposeBag += viewToolbar.navigationClicks().subscribe {
            finish()
        }
        // Type 1 drives the page progress view; type 8 drives the button's own progress.
        disposeBag += viewModel.state().map {
            it is Operation && it.type == 1
        }.subscribe {
            viewProgress.bind(it)
        }
        disposeBag += viewModel.state().map {
            it is Operation && it.type == 8
        }.subscribe {
            viewContinueButtonButton.bindProgress(it)
        }
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }
        // Runs after the storage subscription above, so the load result has a subscriber to reach
        // render.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: ContentPreferenceModel) {
        val state = model.state
        when (state) {
            is Idle -> {
            }
            is Failure -> {
                showErrorSnackbar(state.error)
            }
            is Operation -> {
                // 1: tags loaded, 8: content preference changed
                when (state.type) {
                    1 -> render(model.data)
                    8 -> render(model.changeState)
                }
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A non-empty group means the chips were already built, so a repeated attach does not
        // reload them.
        if (viewContentPreferenceChipGroup.childCount == 0) {
            accept(LoadTagsEvent())
        }
    }

    private fun render(data: List<TagEntity>) {
        // An empty result leaves any existing chips in place.
        if (data.isNotEmpty()) {
            viewContentPreferenceChipGroup.removeAllViews()
            data.forEach {
                val view = factory.inflate(R.layout.view_profile_tag_item, viewContentPreferenceChipGroup, false)
                if (view is Chip) {
                    val chip = view
                    chip.text = it.text
                    viewContentPreferenceChipGroup.addView(view)
                    // Rebuilt chips reflect the current selection: if tags holds id 5, the chip
                    // for id 5 starts selected.
                    chip.isSelected = tags.any { tag ->
                        tag.id == it.id
                    }
                    // The event goes out on the bus and comes back through the consumer in attach,
                    // which toggles tags.
                    disposeBag += bindAddOrRemoveTagEvent(view, it).subscribe {
                        BusManager.send(it)
                    }
                }
            }
        }
    }

    private fun render(data: Boolean) {
        if (data) {
            // Stores the token, or EMPTY when it is null, then saves the chosen tags on the active
            // user before clearing to MainActivity.
            preferenceRepository.setToken(activeUser.value.token ?: String.EMPTY)
            activeUser.value = activeUser.value.copy(tags = tags)
            resolveActivityClear(MainActivity::class.java)
        }
    }

    private fun addOrRemoveTag(tag: TagEntity) {
        // Toggles by id: with tags [3, 7], tag 7 gives index 1 and is removed, while tag 9 gives
        // -1 and is appended. Continue is enabled after any toggle, even one that empties the
        // list.
        val index = tags.indexOfFirst {
            it.id == tag.id
        }
        if (index != -1) {
            tags.removeAt(index)
        } else {
            tags.add(tag)
        }
        viewContinueButtonButton.isEnabled = true
    }

    private fun bindAddOrRemoveTagEvent(view: View, tag: TagEntity): Observable<AddOrRemoveTagEvent> {
        return view.clicks().map {
            AddOrRemoveTagEvent(tag)
        }.doOnNext {
            view.isSelected = !view.isSelected
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_create_content_tags_activity
}
