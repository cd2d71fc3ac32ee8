/*
 * Shows one DigiPath item: a header with its title, formatted date and note-count badge, and a
 * WebView that loads the item's page with auth and language headers. setUp copies the launch
 * bundle into fields and configures the WebView. attach then wires the clicks and the view model
 * stream, and asks for a load only while the WebView has no URL. The view model replies with
 * models whose Operation state of type 1 carries the entity whose url gets loaded. Links sent from
 * the page reach the bridge, which routes them on the UI thread to a custom-category screen or to
 * an ACTION_VIEW intent.
 */
package com.quanoto.medikaynak.view.detail.digipath

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.event.detail.digipath.LoadDigiPathDetailEvent
import com.quanoto.medikaynak.model.model.DigiPathDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.vm.detail.digipath.DigiPathDetailActivityViewModel

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_digi_path_detail_acitivty.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks

class DigiPathDetailActivity : AbsPodcastPlayerHostActivity<DigiPathDetailModel, DigiPathDetailActivityViewModel>(), DigiPathDetailActivityView {

    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var uriResolver: UriResolver
    @Inject
    lateinit var categoryResolver: CategoryResolver
    @Inject
    lateinit var dataSender: DataSender

    /**
     * These hold the launch arguments. If setUp gets a null bundle they keep these defaults, so
     * the id stays 0 and no analytics event is sent.
     */
    private var digiPathId: Long = 0
    private var digiPathTitle = String.EMPTY
    private var digiPathDate: Long = 0
    private var digiPathNoteCount: Int = 0
    private var digiPathUrl = String.EMPTY

    /**
     * Shows the progress bar between page start and page finish. The isAvailable guard skips the
     * change once the activity can no longer show it.
     */
    private val callback by lazy {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (isAvailable())
                    invalidateProgress(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (isAvailable())
                    invalidateProgress(false)
            }
        }
    }
    /**
     * This is built on the first note click, so it holds whatever digiPathId is at that time. That
     * is normally the value setUp read.
     */
    private val noteBundle by lazy {
        Bundle().apply {
            putLong("bundle.args.digi.path.id", digiPathId)
        }
    }
    private val bridge by lazy {
        object : CustomCategoryBridge {
            @JavascriptInterface
            override fun resolveNative(url: String, title: String) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val request = uriResolver.resolveUri(uri)
                if (request != ResolveRequest.EMPTY) {
                    // Custom categories open in-app, keyed by the link title and the full URI
                    // string. Any other resolved type goes to the generic ACTION_VIEW path.
                    if (request.type == "customCategories") {
                        ThreadManager.runOnUiThread {
                            if (isAvailable()) {
                                val entity = CustomCategoryDetailEntity(title, uri.toString())
                                val bundle = Bundle().apply {
                                    putParcelable("bundle.args.custom.category.detail", entity)
                                }
                                resolveActivity(CustomCategoryDetailActivity::class.java, bundle)
                            }
                        }
                    } else
                        ThreadManager.runOnUiThread { this@DigiPathDetailActivity.resolveNative(uri) }
                } else
                    if (categoryResolver.resolveUri(uri) != CategoryEntity.EMPTY)
                        ThreadManager.runOnUiThread { this@DigiPathDetailActivity.resolveNative(uri) }
            }
        }
    }

    /**
     * This reads locale lazily, so declaring it before locale is fine. Both resolve on first use
     * in render.
     */
    private val lang by lazy { locale.language }
    private val locale by lazy { Locale.getDefault() }
    
    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    /**
     * Tab characters separate the parts. For example, time 0 in a UTC zone with an English locale
     * formats as "01", tab, "January", tab, "1970".
     */
    private val dateFormat by lazy { SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate; finish plays the matching reverse
        // pair.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("StatusBarColorSetter", "SetJavaScriptEnabled")
    override fun setUp(state: Bundle?) {
        // The status bar is made transparent, and the flag lets the window draw behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        state?.run {
            digiPathId = getLong(BUNDLE_ARGS_ID)
            digiPathTitle = getString(BUNDLE_ARGS_TITLE, String.EMPTY)
            digiPathDate = getLong(BUNDLE_ARGS_DATE)
            digiPathNoteCount = getInt(BUNDLE_ARGS_NOTE_COUNT)
            digiPathUrl = getString(BUNDLE_ARGS_URL, String.EMPTY)
        }

        // The header is filled from the bundle at once, without waiting for the view model.
        viewNoteCountBadge.setCount(digiPathNoteCount)

        viewDigiPathTitleText.text = digiPathTitle

        calendar.timeInMillis = digiPathDate
        viewDigiPathDateText.text = dateFormat.format(calendar.time)

        viewWeb.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            useWideViewPort = false
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Page scripts reach the bridge under this name. It must be registered before any page
        // loads for the name to exist in that page.
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.webViewClient = callback

        // Zero means no id was passed, so no event is sent for it.
        if (digiPathId != 0L)
            dataSender.send(MedikaynakAnalyticEvent.digiPathDetailEvent(digiPathId.toString()))
    }

    override fun getLayoutRes() = R.layout.view_digi_path_detail_acitivty

    public override fun attach() {
        super.attach()
        // Both note buttons ignore clicks while hidden. Each opens a screen with only the DigiPath
        // id.
        disposeBag += viewAddNoteImageButton.clicks()
                .filter { viewAddNoteImageButton.visibility == View.VISIBLE }
                .subscribe { resolveActivity(UserNoteAddOrUpdateActivity::class.java, noteBundle) }
        disposeBag += viewNoteCountBadge.clicks()
                .filter { viewNoteCountBadge.visibility == View.VISIBLE }
                .map { noteBundle }
                .subscribe { resolveActivity(UserNoteActivity::class.java, it) }

        disposeBag += viewExitImageButton.clicks()
                .subscribe { finish() }

        // Every model the view model emits is drawn through render.
        disposeBag += viewModel.storage()
                .subscribe { render(it) }

        // Called last, so the storage subscription above already exists when the load event goes
        // out.
        checkIfInitialLoadNeeded()
    }

    /**
     * Going through finish lets back presses play the same exit animation as the exit button.
     */
    override fun onBackPressed() = finish()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    override fun render(model: DigiPathDetailModel) {
        // Idle and Failure leave the screen as it is. Only operation type 1 carries data to load.
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                when (model.state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun render(data: DigiPathEntity) {
        // The EMPTY entity means nothing to show. A null url loads an empty string.
        if (data != DigiPathEntity.EMPTY) {
            val header = hashMapOf(
                    "X-OS-Type" to "Android",
                    "X-APP-Version" to "v3.9.1",
                    "X-Language" to lang,
                    "Authorization" to preferenceRepository.getToken())
            viewWeb.loadUrl(data.url ?: String.EMPTY, header)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A null URL means no page was ever loaded, so a second attach after loading does not
        // request the data again.
        if (viewWeb.url == null)
            accept(LoadDigiPathDetailEvent(digiPathId, digiPathTitle, digiPathDate, digiPathNoteCount, digiPathUrl))
    }

    private fun invalidateProgress(enable: Boolean) {
        // When loading stops, the bar becomes GONE and is no longer indeterminate.
        val visibility = if (enable) View.VISIBLE else View.GONE
        viewProgress.apply {
            this.visibility = visibility
            isIndeterminate = enable
        }
    }

    /**
     * This is internal so the bridge can call it. The isAvailable check is repeated because it
     * runs later, after being posted to the UI thread.
     */
    internal fun resolveNative(uri: Uri) {
        if (isAvailable()) {
            try {
                ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW).apply { data = uri }, null)
            } catch (ex: Exception) {
                Log.e("DigiPathDetailActivity", StringWriter().apply {
                    val printWriter = PrintWriter(this)
                    ex.printStackTrace(printWriter)
                }.toString())
            }
        }
    }

    /**
     * These keys are read in setUp, so whoever launches this screen must use the same keys.
     */
    companion object {
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_DATE = "bundle.args.date"
        const val BUNDLE_ARGS_NOTE_COUNT = "bundle.args.note.count"
        const val BUNDLE_ARGS_URL = "bundle.args.url"
    }
}
