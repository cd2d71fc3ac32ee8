/*
 * Shows one user note's title and caption and lets the user edit or delete it, handing the
 * resulting note back to the caller. setUp builds the note from values in the Bundle it receives
 * and binds it to the text views. attach wires toolbar clicks and the view model's model stream
 * into selectMenu and render. Editing opens UserNoteAddOrUpdateActivity and rebinds whatever note
 * comes back through onActivityResult, while deleting sends a RemoveUserNoteEvent. When the view
 * model reports operation type 3 or 8 with a non-empty note, that note and the type go into the
 * result intent and the activity finishes.
 */
package com.quanoto.medikaynak.view.detail.digipath

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.RemoveUserNoteEvent
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toNoteDetailBundle
import com.quanoto.medikaynak.vm.detail.digipath.UserNoteDetailActivityViewModel

import kotlinx.android.synthetic.main.view_user_note_detail_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class UserNoteDetailActivity : AbstractActivity<UserNoteDetailModel, UserNoteDetailActivityViewModel>(),
        UserNoteDetailActivityView {

    companion object {
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_DIGI_PATH_ID = "bundle.args.digi.path.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_CAPTION = "bundle.args.caption"
        const val BUNDLE_ARGS_DATE = "bundle.args.date"
        const val BUNDLE_ARGS_DATA = "bundle.args.data"
        const val BUNDLE_ARGS_ACTION = "bundle.args.action"
        /**
         * Only results carrying this request code are handled in onActivityResult.
         */
        private const val REQUEST_EDIT_CODE = 153
    }

    private var id = 0L
    private var digiPathId = 0L
    private var date = 0L

    private var entity: UserNoteEntity = UserNoteEntity.EMPTY
    private var title = String.EMPTY
    private var caption = String.EMPTY

    /**
     * Recomputed on every access, so the edit screen receives the note as currently bound,
     * including earlier edits.
     */
    private val noteBundle get() = entity.toNoteDetailBundle()

    override fun getLayoutRes(): Int = R.layout.view_user_note_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entry animation is set before super.onCreate runs.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        entity = state?.getParcelable(BUNDLE_ARGS_DATA) ?: UserNoteEntity.EMPTY

        // Bundle.getLong gives 0 for a missing key, and a null bundle also falls back to 0 here.
        id = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
        digiPathId = state?.getLong(BUNDLE_ARGS_DIGI_PATH_ID) ?: 0L
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        caption = state?.getString(BUNDLE_ARGS_CAPTION) ?: String.EMPTY
        date = state?.getLong(BUNDLE_ARGS_DATE) ?: 0L

        // The note is rebuilt from the separate values, replacing the one read from
        // BUNDLE_ARGS_DATA above.
        entity = UserNoteEntity(id, digiPathId, title, caption, date)
        entity.bindUserNote()

        viewToolbar.inflateMenu(R.menu.ic_note_menu)
    }

    override fun attach() {
        super.attach()
        disposeBag += viewToolbar.navigationClicks()
                .subscribe { finish() }
        disposeBag += viewToolbar.menuItemClicks()
                .map { it.itemId }
                .subscribe(::selectMenu)

        // Every model the view model emits is passed to render.
        disposeBag += viewModel.storage()
                .subscribe(::render)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Because the exit animation is applied here, back, navigation and result-driven exits all
        // share it.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: UserNoteDetailModel) {
        when (model.state) {
            is Idle, is Failure -> {
            }
            // operations 3 and 8 hand the note back to the caller
            is Operation -> when (model.state.type) {
                3 -> model.data.render(3)
                8 -> model.data.render(8)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_EDIT_CODE -> {
                // With no result intent, for example after a cancelled edit, the current note is
                // kept and simply rebound.
                entity = data?.getParcelableExtra<UserNoteEntity>(BUNDLE_ARGS_DATA) ?: entity
                entity.bindUserNote()
            }
        }
    }

    private fun UserNoteEntity.render(action: Int) {
        // An empty note is ignored, so no result is set and the screen stays open.
        if (this == UserNoteEntity.EMPTY) return
        entity = this
        setResultAndFinish(RESULT_OK, action)
    }

    private fun UserNoteEntity.bindUserNote() {
        // Keeps the field in sync when this is called on a different instance, such as the note
        // returned from editing.
        if (entity != this) {
            entity = this
        }

        viewNoteTitleText.text = entity.title
        viewNoteCaptionText.text = entity.caption
    }

    private fun setResultAndFinish(resultCode: Int, actionType: Int) {
        setResult(resultCode, Intent().apply {
            // The caller reads the note under BUNDLE_ARGS_DATA and the operation type under
            // BUNDLE_ARGS_ACTION.
            putExtra(BUNDLE_ARGS_DATA, entity)
            putExtra(BUNDLE_ARGS_ACTION, actionType)
        })
        this.finish()
    }

    private fun selectMenu(id: Int) {
        when (id) {
            R.id.ic_action_edit -> this.resolveActivityForResult(UserNoteAddOrUpdateActivity::class.java, bundle = noteBundle,
                    requestCode = REQUEST_EDIT_CODE)
            // A note without an id is sent for removal with id 0.
            R.id.ic_action_delete -> accept(RemoveUserNoteEvent(this@UserNoteDetailActivity.digiPathId, entity.id ?: 0L))
        }
    }
}
