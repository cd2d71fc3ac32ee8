/*
 * Creates a new note or edits an existing one, then returns the saved note to the caller. setUp
 * builds a working UserNoteEntity from bundle values. attach keeps that entity in step with the
 * two text fields and turns save clicks into add or update events passed to accept. When viewModel
 * storage emits a non-empty note in an Operation of type 4 or 8, that note replaces the working
 * copy and the activity closes with RESULT_OK.
 */
package com.quanoto.medikaynak.view.detail.digipath

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.AddUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.UpdateUserNoteEvent
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import com.quanoto.medikaynak.vm.detail.digipath.UserNoteAddOrUpdateActivityViewModel
import kotlinx.android.synthetic.main.view_user_note_add_or_update_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.navigationClicks

class UserNoteAddOrUpdateActivity :
        AbstractActivity<UserNoteDetailModel, UserNoteAddOrUpdateActivityViewModel>(),
        UserNoteAddOrUpdateActivityView {

    private var id : Long = 0
    private var digiPathId: Long = 0
    private var date: Long = 0
    /**
     * Working copy that each text change replaces through copy; its id decides between add and
     * update on save.
     */
    private var entity: UserNoteEntity = UserNoteEntity.EMPTY
    private var title: String = String.EMPTY
    private var caption: String = String.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores statusBarColor, so the
        // transparent colour would not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        digiPathId = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
        entity = state?.getParcelable(BUNDLE_ARGS_DATA) ?: UserNoteEntity.EMPTY

        id = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
        digiPathId = state?.getLong(BUNDLE_ARGS_DIGI_PATH_ID) ?: 0L
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        caption = state?.getString(BUNDLE_ARGS_CAPTION) ?: String.EMPTY
        date = state?.getLong(BUNDLE_ARGS_DATE) ?: 0L

        // Zero means no stored note: id 0 becomes null and save sends AddUserNoteEvent, while id 5
        // stays 5 and save sends UpdateUserNoteEvent.
        entity = UserNoteEntity(id.takeIf { it != 0L }, digiPathId, title , caption , date)

        viewTitleEditText.setText(entity.title)
        viewCaptionEditText.setText(entity.caption)

    }

    override fun attach() {
        super.attach()

        disposeBag += viewTitleEditText
                .textChanges()
                .map { it.toString() }
                .subscribe {
                    entity = entity.copy(title = it)
                }
        disposeBag += viewCaptionEditText
                .textChanges()
                .map { it.toString() }
                .subscribe {
                    entity = entity.copy(caption = it)
                }

        disposeBag += viewToolbar
                .navigationClicks()
                .subscribe { finish() }

        // The event is built at click time from the current entity, so the request carries the
        // last title and caption typed.
        disposeBag += viewSaveButton
                .clicks()
                .map {
                    if (entity.id != null) {
                        UpdateUserNoteEvent(digiPathId, AddOrUpdateNoteRequest(entity))
                    } else {
                        AddUserNoteEvent(digiPathId, AddOrUpdateNoteRequest(entity))
                    }
                }
                .subscribe(::accept)


        // View model results come back through render, and render is what closes the activity
        // after a save.
        disposeBag += viewModel
                .storage()
                .subscribe(::render)
    }

    /**
     * Back goes through finish, which sets no result, so the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()

        // The exit animation is set after super.finish so it replaces the default closing
        // transition.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    /**
     * Puts the current entity under BUNDLE_ARGS_DATA so the caller can read the saved note from
     * the result intent.
     */
    private fun setResultAndFinish(resultCode: Int) {
        val intent = Intent()
        intent.putExtra(BUNDLE_ARGS_DATA, entity)

        setResult(resultCode, intent)
        finish()
    }

    /**
     * Idle, Failure and Operation types other than 4 or 8 change nothing; only those two types
     * pass the entity on.
     */
    override fun render(model: UserNoteDetailModel) {
        when (model.state) {
            is Idle -> {}
            is Failure -> {}

            is Operation -> when (model.state.type) {
                4, 8 -> {
                    render(model.data)
                }
            }
        }
    }

    private fun render(data: UserNoteEntity) {
        // An EMPTY entity leaves the screen open; any other note becomes the working copy, so the
        // returned note is the one the view model produced.
        if (data != UserNoteEntity.EMPTY) {
            entity = data
            setResultAndFinish(Activity.RESULT_OK)
        }
    }

    override fun getLayoutRes() = R.layout.view_user_note_add_or_update_activity

    companion object {
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_DIGI_PATH_ID = "bundle.args.digi.path.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_CAPTION = "bundle.args.caption"
        const val BUNDLE_ARGS_DATE = "bundle.args.date"
        const val BUNDLE_ARGS_DATA = "bundle.args.data"
    }

}
