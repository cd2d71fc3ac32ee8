/*
 * Shows a picked image inside a selection frame and lets the user drag out a crop area. On upload
 * it sends a crop-and-upload event built from the source uri, two output files and the dragged
 * rectangle. setUp loads the uri, removes earlier output files and, after a delay, syncs the drag
 * layout with the frame's screen bounds. attach wires the toolbar, the view model's storage and
 * state streams, and upload clicks. A successful result updates the active user, shows a snackbar
 * and finishes after a delay, and detach cancels both pending runnables.
 */
package com.quanoto.medikaynak.view.profile

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.ui.SystemBarManager
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.profile.CropAndUploadEvent
import com.quanoto.medikaynak.model.model.MediaSelectionModel
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.vm.profile.MediaSelectionActivityViewModel
import kotlinx.android.synthetic.main.view_media_select_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks
import java.io.File
import javax.inject.Inject

class MediaSelectionActivity : AbstractActivity<MediaSelectionModel, MediaSelectionActivityViewModel>(),
                               MediaSelectionActivityView {

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Created under filesDir and made on first access, so both output files sit in an existing
     * folder.
     */
    private val directory: File by lazy { File(this.filesDir, "upload").apply { if (!exists()) mkdirs() } }

    private val thumbnailFile: File by lazy { File(directory, "thumbnail.jpeg") }

    private val actual: File by lazy { File(directory, "image.jpeg") }

    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    private val systemBarManager: SystemBarManager by lazy { SystemBarManager.instance(this.window) }

    /**
     * Stays Uri.EMPTY when no uri was passed, which keeps the upload button disabled.
     */
    private var uri: Uri = Uri.EMPTY

    override fun getLayoutRes(): Int = R.layout.view_media_select_activity

    override fun setUp(state: Bundle?) {
        // A missing bundle or key falls back to Uri.EMPTY rather than null.
        this.uri = state?.getParcelable<Uri>(MediaSelectionActivity.BUNDLE_ARGS_URI) ?: Uri.EMPTY
        viewUploadButton.isEnabled = (this.uri != Uri.EMPTY)
        // The delay gives the frame time to be laid out, since renderCallback reads its measured
        // size.
        ThreadManager.runOnUiThreadDelayed(renderCallback, 300L)
        this.glide.clear(viewImage)
        this.glide.load(this.uri).applyCenterInside().into(viewImage)
        // Old output is removed so a new upload never reuses files from an earlier session.
        deleteIfExists(this.thumbnailFile)
        deleteIfExists(this.actual)
    }

    override fun onCreate(state: Bundle?) {
        window.apply {
            // A transparent status bar only takes effect when the window draws the system bar
            // backgrounds.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(state)
    }

    /**
     * Back goes through finish so the custom exit animation is applied.
     */
    override fun onBackPressed() = finish()

    override fun attach() {
        super.attach()
        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe { render(it) }
        // operation type 14 is the crop and upload operation
        disposeBag += viewUploadButton.let { button ->
            viewModel.state()
                .map { state -> state is Operation && state.type == 14 }
                .subscribe { running -> button.bindProgress(running) }
        }
        // The drag layout's points are read at click time, so the event carries the latest dragged
        // rectangle.
        disposeBag += viewUploadButton.clicks()
            .map { viewConstraintLayout.points }
            .map { rect -> CropAndUploadEvent(this.uri, this.actual, this.thumbnailFile, rect) }
            .subscribe { event -> accept(event) }
        this.systemBarManager.hide()
    }

    override fun detach() {
        super.detach()
        // Pending runnables are dropped so neither finish nor the layout sync runs after detach.
        ThreadManager.clear(callback)
        ThreadManager.clear(renderCallback)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit transition replaces the default one.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    /**
     * Idle and other operation types are ignored, and Failure shows its error.
     */
    override fun render(model: MediaSelectionModel) = when (val it: SyncState = model.state) {
        is Idle -> Unit
        is Operation -> when (it.type) {
            14   -> render(model.data)
            else -> Unit
        }
        is Failure -> showErrorSnackbar(it.error)
    }

    private fun render(user: UserEntity) {
        // An EMPTY user means no result yet, so activeUser is not changed and the screen stays
        // open.
        if (user != UserEntity.EMPTY) {
            this.activeUser.value = user
            showSnackbar(R.string.str_success_updated_personal_info, R.drawable.ic_done_all)
            // The 300 ms delay keeps the snackbar visible briefly before the screen closes.
            ThreadManager.runOnUiThreadDelayed(callback, 300L)
        }
    }

    private val callback: Runnable by lazy {
        Runnable {
            finish()
        }
    }

    // syncs the drag layout with the on-screen bounds of the selection frame
    private val renderCallback: Runnable by lazy {
        Runnable {
            // For example, a frame at (40, 200) measuring 300 by 300 gives the bounds (40, 200) to
            // (340, 500).
            val location = IntArray(2)
            viewFrameSelection.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val endX = x + viewFrameSelection.measuredWidth
            val endY = y + viewFrameSelection.measuredHeight
            viewConstraintLayout.syncInitialPositionState(x, y, endX, endY)
        }
    }

    private fun deleteIfExists(file: File) {
        if (file.exists()) file.delete()
    }

    companion object {

        const val BUNDLE_ARGS_URI = "bundle.args.uri"

    }

}
