/*
 * Shared top-level helpers for the app's Android layer: logging stubs, preference editing, hashing
 * and text formatting, view and RecyclerView binding, Rx scheduling and retry, screen navigation,
 * snackbars, status bar styling and text spans. Most of the code converts model entities into
 * Bundles, or into other entities, so one screen can hand an item to another. Builders aimed at
 * the same kind of screen share one key scheme, and they replace nulls with fallbacks such as -1L,
 * 0L or an empty string. The private categories list is the only file-level state, and
 * executeOrSignIn reads it to decide which categories need a validated user. toResource maps a
 * response stream into Success or Failure values and adds retries, and async then moves
 * subscription to the io scheduler and delivery to the main thread.
 */
package com.quanoto.medikaynak.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.target.MenuItemTarget
import com.quanoto.medikaynak.common.recyclerview.RecyclerViewOnScrollObservable
import com.quanoto.medikaynak.common.recyclerview.SelectiveDividerItemDecoration
import com.quanoto.medikaynak.common.text.FontSpan
import com.quanoto.medikaynak.common.text.LinkSpannable
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.Response
import com.quanoto.medikaynak.net.rx.RetryWithDelay
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivity
import com.quanoto.medikaynak.widget.InAppInformationSnackbar
import com.quanoto.medikaynak.widget.InformationSnackbar

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigInteger
import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.WHITE_SPACE
import org.json.JSONObject

/**
 * A 1x1 ARGB_8888 bitmap, created once when this file's top-level properties are initialised.
 * Every caller gets the same instance, so recycling it or drawing into it affects all other users.
 */
val EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

/**
 * Only a File object with a relative path; constructing it does not create anything on disk.
 */
val EMPTY_FILE = File("empty.file")

/**
 * Category ids for which executeOrSignIn requires the validator to accept the user before running
 * the action; ids not in this list skip the check.
 */
private val categories = arrayListOf(
    C.RX_PHARMA_MEDIA_FRAGMENT,
    C.LEARNING_FRAGMENT,
    C.MEDIKAL_FRAGMENT,
    C.LIVE_SUPPORT_FRAGMENT,
    C.CONSULT_CASE_FRAGMENT,
    C.DIGI_PATH_FRAGMENT,
    C.MEDICAL_MEETING_FRAGMENT,
    C.CALCULATION_TOOLS_FRAGMENT,
    C.SIDE_EFFECT_FRAGMENT,
    C.PRODUCT_FRAGMENT,
    C.MEETINGS_FRAGMENT,
    C.WEBINARS_FRAGMENT
)

/**
 * T is reified from the static type at the call site, not the runtime class, so calling this on a
 * value declared as a supertype yields the supertype's simple name.
 */
inline fun <reified T> T.getClassTag(): String = T::class.java.simpleName

/**
 * Forwards to the level-based overload at DEBUG level, which has an empty body, so nothing is
 * written.
 */
inline fun <T> T.log(message: String) {
    log(Log.DEBUG, message)
}

/**
 * The body is empty, so level and message are ignored for every call routed here.
 */
inline fun <T> T.log(level: Int, message: String) {
    // Logging is turned off.
}

/**
 * Renders the full stack trace into a string through a StringWriter and passes it to the
 * single-argument log, which ends in the same empty overload.
 */
inline fun <T> T.log(error: Throwable) {
    val stringWriter = StringWriter()
    error.printStackTrace(PrintWriter(stringWriter))
    log(stringWriter.toString())
}

/**
 * Returns the constant false regardless of receiver.
 */
inline fun <T> T.isLogEnabled(): Boolean = false


/**
 * Runs the block against a fresh Editor and then calls apply(), which updates memory at once and
 * writes to disk asynchronously without reporting success.
 */
fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    edit().run {
        block()
        apply()
    }
}
/**
 * Same as edit but finishes with commit(), which writes synchronously on the calling thread; its
 * boolean result is discarded here.
 */
fun SharedPreferences.editImmediately(block: SharedPreferences.Editor.() -> Unit) {
    edit().run {
        block()
        commit()
    }
}

/**
 * Formats a duration in milliseconds with this "mm:ss" format, which must be in UTC, and puts the
 * whole hours in front when there are any: 125000 gives "02:05" and 3725000 gives "1:02:05".
 */
fun SimpleDateFormat.formatDuration(millis: Long): String {
    val time = format(Date(millis))
    val hours = millis / 3_600_000L
    return if (hours > 0) "$hours:$time" else time
}

/**
 * Hashes the string's bytes, reads the digest as a positive number (signum 1), converts it to hex
 * and upper-cases it with Locale.US so the letters do not depend on the device locale.
 */
fun String.sha256(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("SHA256")
    val digest = md.digest(bytes)
    val hash = BigInteger(1, digest).toString(16)
    return hash.padStart(32, '0').toUpperCase(Locale.US)
}

/**
 * BigInteger drops leading zero bytes when printing, so padStart restores the full 32 hex digits
 * of the 16-byte MD5 digest; for example, a digest starting with 0x0F prints as 31 digits and is
 * padded to "0F...". The result is upper-cased with Locale.US.
 */
fun String.md5(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(bytes)
    val hash = BigInteger(1, digest).toString(16)
    return hash.padStart(32, '0').toUpperCase(Locale.US)
}

/**
 * NFD splits accented letters into a base letter plus a combining mark, and both stay in the
 * result. Lower-casing with Locale.ENGLISH avoids locale-specific mappings such as the Turkish
 * dotless i. Each occurrence of String.WHITE_SPACE is then replaced with "-".
 */
fun String.toNormalize(): String = Normalizer
    .normalize(this, Normalizer.Form.NFD)
    .toLowerCase(Locale.ENGLISH)
    .replace(String.WHITE_SPACE, "-")

/**
 * Defaults point at the app's placeholder and error drawables. DiskCacheStrategy.RESOURCE caches
 * only the decoded, transformed image on disk, not the source data, and dontAnimate turns off the
 * cross-fade between placeholder and image.
 */
fun BaseRequestOptions<*>.applyBase(
    placeHolder: Int = R.drawable.ic_placeholder,
    errorPlaceHolder: Int = R.drawable.ic_error_placeholder
): BaseRequestOptions<*> {
    return placeholder(placeHolder)
        .error(errorPlaceHolder)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontAnimate()
}

/**
 * The receiver drawable becomes the divider image; each call adds another decoration, so calling
 * twice on one list draws two dividers.
 */
fun Drawable.addDivider(viewRecycler: RecyclerView, gravity: Int = DividerItemDecoration.VERTICAL) {
    val decoration = DividerItemDecoration(viewRecycler.context, gravity)
    decoration.setDrawable(this)
    viewRecycler.addItemDecoration(decoration)
}

/**
 * The divider image comes from R.drawable.ic_empty; if that lookup returns null, setDrawable is
 * skipped and the decoration is added with no drawable set by this code.
 */
fun RecyclerView.addSelectiveDivider(
    gravity: Int = RecyclerView.VERTICAL,
    provider: SelectiveDividerItemDecoration.DividerProvider
) {
    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_empty, context?.theme)
    val decoration =
        SelectiveDividerItemDecoration(context, gravity, provider)
    drawable?.let(decoration::setDrawable)
    addItemDecoration(decoration)
}

fun SwipeRefreshLayout.bind(showActivityIndicator: Boolean) {
    isRefreshing = showActivityIndicator
}

/**
 * Builds a new ArrayList by applying block to each element in order; the receiver is not changed,
 * and an empty list gives an empty result.
 */
fun <T> List<T>.scan(block: (T) -> T): List<T> {
    val list = arrayListOf<T>()
    for (item in this) {
        list.add(block(item))
    }
    return list
}

/**
 * GONE removes the bar from layout rather than just hiding it, and indeterminate mode is switched
 * on only while the bar is shown.
 */
fun ProgressBar.bind(showActivityIndicator: Boolean) {
    visibility = if (showActivityIndicator) View.VISIBLE else View.GONE
    isIndeterminate = showActivityIndicator
}

/**
 * shouldUseOval is passed straight to MenuItemTarget together with the square size.
 */
fun MenuItem.toGlideTarget(context: Context, shouldUseOval: Boolean = false): MenuItemTarget {
    // Converts 24dp to pixels for both width and height. At density 1.33125 that is 31.95,
    // which rounds to 32 px.
    val size = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        24.0f,
        context.resources.displayMetrics
    )).roundToInt()
    return MenuItemTarget(this, size, size, context, shouldUseOval)
}

/**
 * The argument is a packed ARGB color value, not a color resource id; any existing background
 * drawable is replaced.
 */
fun View.bindBackgroundColor(color: Int) {
    ViewCompat.setBackground(this, ColorDrawable(color))
}

fun View.bindAlpha(alpha: Float) {
    this.alpha = alpha
}

fun RecyclerView.scrollStateChanges(): Observable<Int> = RecyclerViewOnScrollObservable(this)

/**
 * Returns RecyclerView.NO_POSITION when the list has no layout manager or when the helper finds no
 * view to snap to; otherwise it returns that view's adapter position.
 */
fun SnapHelper.getSnapPosition(view: RecyclerView): Int {
    val layoutManager = view.layoutManager ?: return RecyclerView.NO_POSITION
    val position = findSnapView(layoutManager)?.let(layoutManager::getPosition)
    return position ?: RecyclerView.NO_POSITION
}

/**
 * Only acts on a change of state: progress while not animating starts the animation, no progress
 * while animating reverts it, and the two matching cases do nothing, so repeated binds with the
 * same value do not restart the animation.
 */
fun CircularProgressButton.bindProgress(progress: Boolean) {
    val animation = progress && !isAnimating
    val revertAnimation = !progress && isAnimating

    when {
        animation -> startAnimation()
        revertAnimation -> revertAnimation()
    }
}

fun CircularProgressButton.bindEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * SRC_IN keeps the drawable's own alpha and replaces its colors with the given color. API 29 and
 * later use BlendModeColorFilter; older versions use the equivalent PorterDuff filter.
 */
fun Drawable.applyColorFilter(color: Int) {
    colorFilter = if (SDK_INT >= Build.VERSION_CODES.Q) {
        BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
        @Suppress("DEPRECATION")
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Inserts phone-style separators at fixed indexes, and each check runs on the text left by the
 * previous insert. "5321234567" becomes "(5321234567", then "(532)1234567", then "(532) 1234567",
 * and finally "(532) 123-4567". Null input becomes an empty Editable, and nothing is inserted into
 * it.
 */
fun String?.updateFormattedText(): Editable {
    val data = Editable.Factory.getInstance().newEditable(this ?: String.EMPTY)
    data.checkAndApplyIfNeeded('(',0)
    data.checkAndApplyIfNeeded(')', 4)
    data.checkAndApplyIfNeeded(' ', 5)
    data.checkAndApplyIfNeeded('-', 9)
    return data
}

/**
 * Inserts only when the index already holds a character, so nothing is appended at the end. For
 * example, "532" becomes "(532", and index 4 is then out of range, so no ")" is added.
 */
private fun Editable.checkAndApplyIfNeeded(character: Char, position: Int) {
    if (length > position && get(position) != character) insert(position, character.toString())
}

/**
 * The replace transaction is committed asynchronously. With clearStack, every back stack entry
 * whose name is not "back.stack.category.fragment" is popped inclusively, which also removes all
 * entries above it. These pops are queued too, so the loop still sees the original entry count and
 * indexes.
 */
fun FragmentManager.put(id: Int, fragment: Fragment, clearStack: Boolean = true) {
    beginTransaction()
        .replace(id, fragment)
        .commit()
    if (clearStack) {
        repeat(backStackEntryCount) {
            val backStackEntry = getBackStackEntryAt(it)
            if (!TextUtils.equals(backStackEntry.name, "back.stack.category.fragment")) {
                popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }
}

/**
 * use closes both streams even when the copy throws; FileOutputStream truncates any existing file
 * at that path before writing.
 */
fun InputStream.toFile(file: File) {
    use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
}

/* *****************************************************************************
 * MVI extensions.                                                             *
 * ************************************************************************** */

fun <T> Observable<Response<T>>.toResource(): Observable<Resource<T>> =
    map<Resource<T>> { response ->
        val data = response.data
        // A response whose data is non-null becomes Success with code, data and cursor; otherwise
        // it becomes Failure with code, message and friendly message. Failure is an ordinary
        // emitted value, so only thrown errors reach the retry below.
        if (data != null) Resource.Success<T>(response.code, data, response.cursor)
        else Resource.Failure<T>(response.code, response.message, response.messageFriendly)
    }.retryWith()

/**
 * By default a failing source is resubscribed through RetryWithDelay with max 3, delay 3 and
 * SECONDS.
 */
fun <T> Observable<T>.retryWith(
    max: Int = 3,
    delay: Long = 3L,
    unit: TimeUnit = TimeUnit.SECONDS
): Observable<T> = retryWhen(RetryWithDelay(max, delay, unit))

/**
 * subscribeOn moves the upstream work to the io scheduler wherever it sits in the chain; observeOn
 * delivers everything downstream of this point on the main thread.
 */
fun <T> Observable<T>.async(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.async(): Flowable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.async(): Completable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * A null category id is treated as -1L and then checked like any other id. For a listed id, block
 * runs only if validator accepts value; otherwise the landing page opens as a fresh task. For any
 * other id, block runs unconditionally.
 */
fun executeOrSignIn(
    view: org.fs.architecture.mvi.common.View,
    validator: Validator<UserEntity>,
    value: UserEntity,
    category: CategoryEntity,
    block: () -> Unit
) {
    val id = category.id ?: -1L
    if (categories.contains(id)) {
        if (validator.validate(value)) {
            block()
        } else {
            view.resolveActivityClear(LandingPageActivity::class.java)
        }
    } else {
        block()
    }
}

/**
 * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the pair
 * finishes the existing task, so Back cannot return to the screens that were open before. Extras
 * are attached only when a bundle is given.
 */
fun <T> org.fs.architecture.mvi.common.View.resolveActivityClear(componentName: Class<T>, bundle: Bundle? = null) {
    val intent = Intent(context(), componentName)
    bundle?.let { intent.putExtras(it) }
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Plain navigation: the current task and back stack are kept, and extras are attached only when a
 * bundle is given.
 */
fun <T> org.fs.architecture.mvi.common.View.resolveActivity(componentName: Class<T>, bundle: Bundle? = null) {
    val intent = Intent(context(), componentName)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/**
 * requestCode comes back with the result, letting the caller tell this launch apart from others.
 */
fun <T> org.fs.architecture.mvi.common.View.resolveActivityForResult(
    componentName: Class<T>,
    bundle: Bundle? = null,
    requestCode: Int
) {
    val intent = Intent(context(), componentName)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

/**
 * Attaches to the activity's android.R.id.content view, using LENGTH_INDEFINITE. The description
 * falls back from localizedMessage to message to an empty string, and the close callback does
 * nothing extra.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.showErrorSnackbar(error: Throwable) {
    InAppInformationSnackbar.make(findViewById<View>(android.R.id.content) as ViewGroup, Snackbar.LENGTH_INDEFINITE)
        .setTitle(R.string.str_error_title)
        .setDescription(error.localizedMessage ?: error.message ?: String.EMPTY)
        .setCloseCallback { }
        .show()
}

/**
 * The fragment's root view must exist and be a ViewGroup; otherwise the cast throws. This
 * precondition means it can only be called between view creation and destruction.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractFragment<T, VM>.showErrorSnackbar(error: Throwable) {
    InAppInformationSnackbar.make(view as ViewGroup, Snackbar.LENGTH_INDEFINITE)
        .setTitle(R.string.str_error_title)
        .setDescription(error.localizedMessage ?: error.message ?: String.EMPTY)
        .setCloseCallback { }
        .show()
}

/**
 * Uses the activity's content view as the parent, then delegates to the shared showSnackbar.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.showSnackbar(title: Int, icon: Int) =
    showSnackbar(findViewById<View>(android.R.id.content) as ViewGroup, title, icon)

/**
 * Same view precondition as the fragment showErrorSnackbar: a null or non-ViewGroup root makes the
 * cast throw.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractFragment<T, VM>.showSnackbar(title: Int, icon: Int) =
    showSnackbar(view as ViewGroup, title, icon)

/**
 * title and icon are resource ids; the snackbar is shown with LENGTH_LONG.
 */
fun showSnackbar(viewGroup: ViewGroup, title: Int, icon: Int) =
    InformationSnackbar.make(viewGroup, Snackbar.LENGTH_LONG)
        .setText(title)
        .setIcon(icon)
        .show()

/**
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint statusBarColor. dark picks the
 * dark_blue_grey color; otherwise the bar is transparent and the content shows through.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.applyThemeOptions(dark: Boolean = false) {
    with(window) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (dark) {
            statusBarColor = ContextCompat.getColor(this@applyThemeOptions, R.color.dark_blue_grey)
        } else {
            statusBarColor = Color.TRANSPARENT
        }
    }
}

/**
 * Does nothing while the fragment is not attached to an activity; otherwise it applies the same
 * window settings as the activity version.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractFragment<T, VM>.applyThemeOptions(dark: Boolean = false) {
    activity?.let { activity ->
        with(activity.window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (dark) {
                statusBarColor = ContextCompat.getColor(activity, R.color.dark_blue_grey)
            } else {
                statusBarColor = Color.TRANSPARENT
            }
        }
    }
}

/**
 * Same as the fragment version: it is skipped when no activity is attached and otherwise changes
 * the host activity's window.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractBottomSheetDialogFragment<T, VM>.applyThemeOptions(
    dark: Boolean = false
) {
    activity?.let { activity ->
        with(activity.window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (dark) {
                statusBarColor = ContextCompat.getColor(activity, R.color.dark_blue_grey)
            } else {
                statusBarColor = Color.TRANSPARENT
            }
        }
    }
}

/**
 * Runs only on API 23+ and with an attached activity. Assigning systemUiVisibility replaces all
 * flags: dark sets only LIGHT_STATUS_BAR, which gives dark status bar icons, and false clears
 * every flag, including any set elsewhere.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractBottomSheetDialogFragment<T, VM>.applyStatusBarTint(
    dark: Boolean = false
) {
    activity?.let { activity ->
        if (SDK_INT >= Build.VERSION_CODES.M) {
            with(activity.window) {
                with(decorView) {
                    if (dark) {
                        systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        systemUiVisibility = 0
                    }
                }
            }
        }
    }
}

/**
 * Same flag handling as the bottom sheet version: API 23+ only, skipped when detached, and the
 * whole flag set is overwritten.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractFragment<T, VM>.applyStatusBarTint(dark: Boolean = false) {
    activity?.let { activity ->
        if (SDK_INT >= Build.VERSION_CODES.M) {
            with(activity.window) {
                with(decorView) {
                    if (dark) {
                        systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        systemUiVisibility = 0
                    }
                }
            }
        }
    }
}

/**
 * On API 23+ this overwrites the activity's decor view flags with either LIGHT_STATUS_BAR alone or
 * 0; older versions are left unchanged.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.applyStatusBarTint(dark: Boolean = false) {
    if (SDK_INT >= Build.VERSION_CODES.M) {
        with(window) {
            with(decorView) {
                if (dark) {
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUiVisibility = 0
                }
            }
        }
    }
}

/**
 * Horizontal centre in the view's own coordinates; this is 0 until the view has been laid out.
 */
fun ViewGroup.cx(): Float = width / 2.0f

/**
 * Vertical centre in the view's own coordinates; like cx, it is 0 before layout.
 */
fun ViewGroup.cy(): Float = height / 2.0f

fun String.isUniversalLink(): Uri {
    val uri = Uri.parse(this) ?: Uri.EMPTY
    if (uri.scheme != "http" && uri.scheme != "https") {
        return Uri.EMPTY
    }
    return uri
}

fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.applyLinkSpan(
    data: SpannableString,
    q: String,
    url: String
): SpannableString {
    val content = data.toString()
    val index = content.indexOf(q)
    val color = ContextCompat.getColor(this, R.color.dark_blue_grey)
    if (index != -1) {
        data.setSpan(
            LinkSpannable(color) {
                val intent = Intent(this, PolicyBrowserActivity::class.java)
                val bundle = Bundle()
                bundle.putString("bundle.args.title", q)
                bundle.putString("bundle.args.url", url)
                intent.putExtras(bundle)
                startActivity(intent)
            },
            index, index + q.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return data
}

/**
 * Styles the first occurrence of q with the semibold font and the given color. If the font
 * resolves to null, or q is not found, the text is returned without a span.
 */
fun <T : Model<*>, VM : ViewModel<T>> AbstractActivity<T, VM>.applyBoldSpan(
    data: SpannableString,
    q: String,
    @ColorRes colorRes: Int = R.color.dark_blue_grey
): SpannableString {
    val index = data.indexOf(q)
    val color = ContextCompat.getColor(this, colorRes)
    val font = ResourcesCompat.getFont(this, R.font.semibold)
    if (font != null) {
        if (index != -1) {
            data.setSpan(
                FontSpan(font, color),
                index, index + q.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return data
}

/**
 * User Entity Transformers.
 */
fun UserEntity.toMixpanelUserProperties(): JSONObject {
    // Android's JSONObject.put drops the key when the value is null, so null user fields are left
    // out of the object. Gender is written as text through toGender.
    val properties = JSONObject()
    properties.put("user_name", firstName)
    properties.put("user_surname", lastName)
    properties.put("user_gender", gender?.toGender())
    properties.put("user_email", email)
    properties.put("user_profession", job?.title)
    properties.put("user_city", city?.title)
    properties.put("user_one_key_token", oneKeyToken)
    return properties
}

/**
 * Uses the same key names as the Mixpanel properties; unlike JSON, a Bundle keeps keys whose value
 * is null.
 */
fun UserEntity.toFacebookUserData(): Bundle {
    val data = Bundle()
    data.putString("user_name", firstName)
    data.putString("user_surname", lastName)
    data.putString("user_gender", gender?.toGender())
    data.putString("user_email", email)
    data.putString("user_profession", job?.title)
    data.putString("user_city", city?.title)
    data.putString("user_one_key_token", oneKeyToken)
    return data
}

/**
 * None of the receiver's fields are read; setting a Firebase user property to null removes it, and
 * this is done for each of the seven keys that loadFirebaseUserProperties sets.
 */
fun UserEntity.clearFirebaseUserProperties(firebase: FirebaseAnalytics) {
    firebase.setUserProperty("user_name", null)
    firebase.setUserProperty("user_surname", null)
    firebase.setUserProperty("user_gender", null)
    firebase.setUserProperty("user_email", null)
    firebase.setUserProperty("user_profession", null)
    firebase.setUserProperty("user_city", null)
    firebase.setUserProperty("user_one_key_token", null)
}

/**
 * Writes the same seven keys that clearFirebaseUserProperties removes, so the two stay paired.
 */
fun UserEntity.loadFirebaseUserProperties(firebase: FirebaseAnalytics) {
    firebase.setUserProperty("user_name", firstName)
    firebase.setUserProperty("user_surname", lastName)
    firebase.setUserProperty("user_gender", gender?.toGender())
    firebase.setUserProperty("user_email", email)
    firebase.setUserProperty("user_profession", job?.title)
    firebase.setUserProperty("user_city", city?.title)
    firebase.setUserProperty("user_one_key_token", oneKeyToken)
}

/**
 * Only 0 maps to "FEMALE"; every other value, including negatives, maps to "MALE".
 */
fun Int.toGender(): String = if (this != 0) "MALE" else "FEMALE"

/**
 * Explore.
 */
fun ExploreEntity.toArticleDetailBundle(): Bundle {
    // Fallbacks: a null id becomes -1L, a null date becomes 0L and a null share link becomes an
    // empty string. The other article detail builders below use the same bundle.args.article.*
    // keys.
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Same layout and fallbacks as the article bundle, under the bundle.args.event.* keys.
 */
fun ExploreEntity.toEventDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.event.id", id ?: -1L)
    data.putString("bundle.args.event.title", title)
    data.putString("bundle.args.event.image.url", imageUrl)
    data.putLong("bundle.args.event.date", date ?: 0L)
    data.putString("bundle.args.event.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Video bundles also carry the video URL; the keys are bundle.args.video.*, with the same id, date
 * and share link fallbacks.
 */
fun ExploreEntity.toVideoDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    data.putString("bundle.args.video.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Wraps url as a parsed Uri, which is stored as a Parcelable rather than a string.
 */
fun ExploreEntity.toInAppBrowserBundle(): Bundle {
    val data = Bundle()
    data.putParcelable("bundle.args.link", Uri.parse(url) ?: Uri.EMPTY)
    return data
}

/**
 * Profile.
 */
fun ProfileEntity.toVideoDetailBundle(): Bundle {
    // Unlike the explore version, no share link key is written.
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    return data
}

fun ArticleEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink ?: String.EMPTY)
    return data
}

fun ArticleEntity.toInAppBrowserBundle(): Bundle {
    val data = Bundle()
    data.putParcelable("bundle.args.link", Uri.parse(url) ?: Uri.EMPTY)
    return data
}

fun UserArticleEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * No share link key is written for profile articles.
 */
fun ProfileEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    return data
}

fun EventEntity.toEventDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.event.id", id ?: -1L)
    data.putString("bundle.args.event.title", title)
    data.putString("bundle.args.event.image.url", imageUrl)
    data.putLong("bundle.args.event.date", date ?: 0L)
    data.putString("bundle.args.event.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Writes the event keys without a share link.
 */
fun EventDetailEntity.toEventDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.event.id", id ?: -1L)
    data.putString("bundle.args.event.title", title)
    data.putString("bundle.args.event.image.url", imageUrl)
    data.putLong("bundle.args.event.date", date ?: 0L)
    return data
}

fun UserEventEntity.toEventDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.event.id", id ?: -1L)
    data.putString("bundle.args.event.title", title)
    data.putString("bundle.args.event.image.url", imageUrl)
    data.putLong("bundle.args.event.date", date ?: 0L)
    data.putString("bundle.args.event.share.link", shareLink ?: String.EMPTY)
    return data
}

fun VideoEntity.toVideoDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    data.putString("bundle.args.video.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Writes the video keys without a share link.
 */
fun VideoDetailEntity.toVideoDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    return data
}

fun UserVideoEntity.toVideoDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    data.putString("bundle.args.video.share.link", shareLink ?: String.EMPTY)
    return data
}

/**
 * Null start and end become -1. The key for m uses the "bundle.arg." prefix rather than
 * "bundle.args.", so any reader must use that exact string.
 */
fun ArticleDetailEntity.toLiteraturePaperBundle(): Bundle {
    val data = Bundle()
    data.putString("bundle.args.r", r)
    data.putString("bundle.arg.m", m)
    data.putInt("bundle.args.start", start ?: -1)
    data.putInt("bundle.args.end", end ?: -1)
    return data
}

fun ArticleDetailEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    return data
}

fun VideoDetailEntity.toLiteraturePaperBundle(): Bundle {
    val data = Bundle()
    data.putString("bundle.args.r", r)
    data.putString("bundle.arg.m", m)
    data.putInt("bundle.args.start", start ?: -1)
    data.putInt("bundle.args.end", end ?: -1)
    return data
}

/**
 * A null id falls back to 0L here, not the -1L used by the detail bundles.
 */
fun LearningEntity.toLearningGroupBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.learningId", id ?: 0L)
    data.putString("bundle.args.learningTitle", title)
    data.putString("bundle.args.image.url", imageUrl)
    return data
}

/**
 * Every nullable field gets a fallback: 0L for id and date, an empty string for title and url, and
 * 0 for noteCount.
 */
fun DigiPathEntity.toDigiPathDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putString("bundle.args.title", title ?: String.EMPTY)
    data.putString("bundle.args.url", url ?: String.EMPTY)
    data.putLong("bundle.args.date", date ?: 0L)
    data.putInt("bundle.args.note.count", noteCount ?: 0)
    return data
}

/**
 * Carries both the note's own id and its DigiPath id, each defaulting to 0L.
 */
fun UserNoteEntity.toNoteDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putLong("bundle.args.digi.path.id", digiPathId ?: 0L)
    data.putString("bundle.args.title", title)
    data.putString("bundle.args.caption", caption)
    data.putLong("bundle.args.date", date ?: 0L)
    return data
}

fun TreatmentEntity.toTreatmentDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putString("bundle.args.title", title ?: String.EMPTY)
    return data
}

/**
 * shareLink is stored as it is, with no empty-string fallback, so it may be null.
 */
fun TreatmentArticleEntity.toVideoDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.video.id", id ?: -1L)
    data.putString("bundle.args.video.title", title)
    data.putString("bundle.args.video.image.url", imageUrl)
    data.putString("bundle.args.video.url", videoUrl)
    data.putLong("bundle.args.video.date", date ?: 0L)
    data.putString("bundle.args.video.share.link", shareLink)
    return data
}

fun TreatmentArticleEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink)
    return data
}

/**
 * Stores the entity's own id under bundle.args.id.
 */
fun TreatmentDescriptionEntity.toIllnessDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: -1L)
    data.putString("bundle.args.detail.title", title)
    return data
}

/**
 * Stores illnessDetailId, not id, under the same bundle.args.id key, so the two builders differ
 * only in which id they pass.
 */
fun TreatmentDescriptionEntity.toIllnessDetailInfoBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", illnessDetailId ?: -1)
    data.putString("bundle.args.detail.title", title)
    return data
}

fun TreatmentDescriptionEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink)
    return data
}

/**
 * Same pair as for TreatmentDescriptionEntity: this one stores id, and the Info variant below
 * stores illnessDetailId.
 */
fun TreatmentIllnessEntity.toIllnessDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: -1L)
    data.putString("bundle.args.detail.title", title)
    return data
}

fun TreatmentIllnessEntity.toIllnessDetailInfoBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", illnessDetailId ?: -1)
    data.putString("bundle.args.detail.title", title)
    return data
}

/**
 * Here the entity's own id is the one stored under bundle.args.id.
 */
fun IllnessDetailEntity.toIllnessDetailInfoBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: -1)
    data.putString("bundle.args.detail.title", title)
    return data
}

/**
 * tag is stored as a Parcelable object.
 */
fun CalculationToolsEntity.toCalculationToolsDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putString("bundle.args.title", title)
    data.putString("bundle.args.caption", caption)
    data.putString("bundle.args.url", url)
    data.putParcelable("bundle.args.tag", tag)
    return data
}

fun SearchEntity.toArticleDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.article.id", id ?: -1L)
    data.putString("bundle.args.article.title", title)
    data.putString("bundle.args.article.image.url", imageUrl)
    data.putLong("bundle.args.article.date", date ?: 0L)
    data.putString("bundle.args.article.share.link", shareLink)
    return data
}

fun PharmaEntity.toPharmaDetailBundle(): Bundle {
    val data = Bundle()
    data.putString("bundle.args.title", title)
    data.putString("bundle.args.url", url)
    return data
}

fun ClinicWorkEntity.toClinicDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putString("bundle.args.title", title)
    data.putString("bundle.args.url", url)
    return data
}

fun LearningGroupEntity.toLearningGroupDetailBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.group.id", id ?: 0L)
    return data
}

/**
 * These keys have no bundle.args prefix. Null hostId and password become empty strings, and a null
 * host becomes false.
 */
fun MeetingEntity.toMeetingBundle(): Bundle {
    val data = Bundle()
    data.putLong("meeting_id", id ?: 0L)
    data.putString("meeting_number", number.toString())
    data.putString("meeting_host_id", hostId ?: String.EMPTY)
    data.putString("meeting_password", password ?: String.EMPTY)
    data.putBoolean("meeting_host", host ?: false)
    return data
}

/**
 * Same keys as the meeting bundle, plus form_allowed, which defaults to false.
 */
fun WebinarEntity.toWebinarBundle(): Bundle {
    val data = Bundle()
    data.putLong("meeting_id", id ?: 0L)
    data.putString("meeting_number", number.toString())
    data.putString("meeting_host_id", hostId ?: String.EMPTY)
    data.putString("meeting_password", password ?: String.EMPTY)
    data.putBoolean("meeting_host", host ?: false)
    data.putBoolean("form_allowed", formAllowed ?: false)
    return data
}

/**
 * The arguments are positional, so their order must match PodcastEntity's constructor parameters.
 */
fun MedipodEntity.toPodcast(): PodcastEntity =
    PodcastEntity(id, title, imageUrl, audioUrl, date, duration, contentType, favorited)

/**
 * Builds a one-item playlist starting at index 0, so playback begins on this episode.
 */
fun MedipodEntity.toPodcastBundle(): Bundle {
    val data = Bundle()
    data.putParcelableArrayList("bundle.args.podcast.playback.data", arrayListOf(toPodcast()))
    data.putInt("bundle.args.podcast.playback.index", 0)
    return data
}

fun MedipodEntity.toPodcastGroupBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.podcast.group.id", id ?: 0L)
    return data
}

fun MedipodEntity.toPodcastCategoryBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.id", id ?: 0L)
    data.putString("bundle.args.title", title)
    data.putString("bundle.args.image.url", imageUrl)
    return data
}

fun MedipodEntity.toLoadMoreMedipodBundle(): Bundle {
    val data = Bundle()
    data.putString("bundle.args.load.more.title", title)
    return data
}

fun PodcastGroupEntity.toBundle(): Bundle {
    val data = Bundle()
    data.putLong("bundle.args.podcast.group.id", id ?: 0L)
    return data
}

fun PodcastEntity.toBundle(): Bundle {
    val data = Bundle()
    data.putParcelableArrayList("bundle.args.podcast.playback.data", arrayListOf(this))
    data.putInt("bundle.args.podcast.playback.index", 0)
    return data
}

/**
 * With a non-empty list, each podcast becomes a child item through a recursive call with no list,
 * so the children have no items of their own and nesting stops at one level. A null or empty list
 * builds the entity without passing items.
 */
fun PodcastEntity.toMedipodEntity(podcasts: List<PodcastEntity>? = null): MedipodEntity {
    val list = podcasts ?: emptyList()
    if (list.isNotEmpty()) {
        return MedipodEntity(
            id = id,
            title = title,
            imageUrl = imageUrl,
            date = date,
            duration = duration,
            items = list.map { it.toMedipodEntity() },
            audioUrl = audioUrl,
            contentType = contentType,
            favorited = favorited
        )
    }
    return MedipodEntity(
        id = id,
        title = title,
        imageUrl = imageUrl,
        date = date,
        duration = duration,
        audioUrl = audioUrl,
        contentType = contentType,
        favorited = favorited
    )
}

fun ArticleDetailEntity.toPodcast(): PodcastEntity =
    PodcastEntity(id, title, imageUrl, audioUrl, date, duration, contentType, favorited)

/**
 * Named arguments make the mapping independent of ArticleDetailEntity's parameter order.
 */
fun PodcastEntity.toArticleDetailPodcast(podcasts: List<PodcastEntity>): ArticleDetailEntity =
    ArticleDetailEntity(
        id = id,
        title = title,
        imageUrl = imageUrl,
        date = date,
        contentType = contentType,
        audioUrl = audioUrl,
        duration = duration,
        favorited = favorited,
        podcasts = podcasts
    )

/**
 * The playlist starts with the article's own audio, followed by its podcasts; with two podcasts
 * that gives three entries, and index 0 starts on the article.
 */
fun ArticleDetailEntity.toPodcastBundle(): Bundle {
    val data = Bundle()
    val podcasts = arrayListOf<PodcastEntity>().apply {
        add(toPodcast())
        // Inside apply, the receiver is the list, so the label is needed to reach the entity's
        // podcasts; a null list adds nothing.
        addAll(this@toPodcastBundle.podcasts ?: emptyList())
    }
    data.putParcelableArrayList("bundle.args.podcast.playback.data", podcasts)
    data.putInt("bundle.args.podcast.playback.index", 0)
    return data
}

fun LearningEntity.toCustomCategoryDetailEntity(): CustomCategoryDetailEntity {
    // title and url are passed positionally in this order.
    return CustomCategoryDetailEntity(title, url)
}

/**
 * Stores the converted entity as one Parcelable under a single key.
 */
fun LearningEntity.toCustomCategoryDetailBundle(): Bundle {
    val data = Bundle()
    data.putParcelable(
        "bundle.args.custom.category.detail",
        toCustomCategoryDetailEntity()
    )
    return data
}
