/*
 * A selection screen that lets the user pick tags and, when shown with date wheels, a year and a
 * month, then returns the choice as a FilterEntity in the result Intent. setUp reads the style
 * from the Bundle it is given and attaches the injected adapter to the tag list. attach then
 * subscribes to the event bus, the apply button, both wheels, the toolbar and the view model's
 * storage, and only after that requests a load if the shared tag list is empty. Tag toggles arrive
 * on the bus and replace entries in dataSet, and the apply button reads that same list when it is
 * clicked.
 */
package com.quanoto.medikaynak.view.filter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.filter.LoadFilterEvent
import com.quanoto.medikaynak.model.event.filter.SelectFilterTagEvent
import com.quanoto.medikaynak.model.model.FilterModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.filter.FilterTagAdapter
import com.quanoto.medikaynak.vm.filter.FilterActivityViewModel
import com.quanoto.medikaynak.widget.RecyclerWheelLayout
import io.reactivex.functions.Consumer
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks
import javax.inject.Inject

class FilterActivity : AbsPodcastPlayerHostActivity<FilterModel, FilterActivityViewModel>(),
    FilterActivityView {

    @Inject
    lateinit var dataSet: ObservableList<TagEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var filterTagAdapter: FilterTagAdapter

    /**
     * Lazy, so resources and theme are read only once the activity exists; a null drawable means
     * the list gets no divider.
     */
    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_product_divider, theme)
    }

    private var tags: List<TagEntity> = emptyList()
    /**
     * Holds a value taken from the year wheel's dataSet; -1 means no year was chosen or the
     * position was out of range.
     */
    private var year: Int = -1
    /**
     * Holds the raw wheel position, not a month number, so the first entry gives 0; -1 means no
     * month was chosen.
     */
    private var month: Int = -1

    private var style = STYLE_NO_DATE

    override fun getLayoutRes(): Int = R.layout.view_filter_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the entering transition is set; finish plays the reverse
        // pair.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        // A missing Bundle or key gives STYLE_NO_DATE, and any other value, including STYLE_DATE,
        // shows the wheels.
        style = state?.getInt(BUNDLE_ARGS_STYLE, STYLE_NO_DATE) ?: STYLE_NO_DATE
        findViewById<ConstraintLayout>(R.id.viewWheelLayout).visibility =
                if (style == STYLE_NO_DATE) View.GONE else View.VISIBLE

        findViewById<RecyclerView>(R.id.viewRecycler).run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = filterTagAdapter
            verticalDivider?.let { it.addDivider(this, LinearLayoutManager.VERTICAL) }
        }

        findViewById<CircularProgressButton>(R.id.viewApplyButton).isEnabled = true
    }

    override fun attach() {
        super.attach()

        // The bus is shared, so a SelectFilterTagEvent posted from anywhere, such as the tag
        // adapter, toggles the matching tag here.
        disposeBag += BusManager.add(Consumer<Event> {
            if (it is SelectFilterTagEvent) {
                applySelection(it.tag)
            }
        })

        // Each click takes a fresh snapshot of the selected tags, so a click with no wheel touched
        // and nothing selected returns FilterEntity(-1, -1, emptyList) with RESULT_OK.
        disposeBag += findViewById<CircularProgressButton>(R.id.viewApplyButton).clicks()
                .doOnNext {
                    tags = dataSet.filterTo(ArrayList()) {
                        tagEntity -> tagEntity.state == true
                    }
                }
                .map {
                    FilterEntity(year, month, tags)
                }
                .map {
                    Intent().apply {
                        putExtra(BUNDLE_ARGS_DATA, it)
                    }
                }
                .subscribe {
                    setResultAndFinish(data = it)
                }

        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout).bindSelectedPositionChange().subscribe {
            month = it
        }

        // Each next or previous click emits a position, which is passed back to the same wheel to
        // move it; moving fires no settle, so the click's position is taken as the choice too.
        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout).bindNextClick()
                .doOnNext { month = it }
                .subscribe(findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout)::moveToPosition)

        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout).bindPreviousClick()
                .doOnNext { month = it }
                .subscribe(findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout)::moveToPosition)

        // The year wheel's positions index its dataSet, which holds the years themselves.
        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).bindSelectedPositionChange().subscribe {
            // getOrElse turns an out-of-range position into -1 instead of throwing, while the
            // click handlers below index dataSet directly.
            year = findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).dataSet.getOrElse(it) { -1 }
        }

        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).bindNextClick()
                .doOnNext { year = findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).dataSet[it] }
                .subscribe(findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout)::moveToPosition)

        disposeBag += findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).bindPreviousClick()
                .doOnNext { year = findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).dataSet[it] }
                .subscribe(findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout)::moveToPosition)

        // Finishing without setResult leaves the platform default result, RESULT_CANCELED.
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar).navigationClicks().subscribe { finish() }

        disposeBag += viewModel.storage().subscribe { render(it) }

        // Runs after the storage subscription so that the loaded data reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: FilterModel) {
        when (val state = model.state) {
            is Idle -> {}
            is Failure -> {}
            is Operation -> {
                // Only an Operation of type 1 carries loaded tags; Idle, Failure and other
                // operation types change nothing on screen.
                if (state.type == 1) {
                    render(model.data)
                }
            }
        }
    }

    /**
     * Skips the default handling and goes through the overridden finish, so backing out plays the
     * same exit animation and sets no result.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.scale_in,
            R.anim.translate_bottom_out
        )
    }

    private fun checkIfInitialLoadNeeded() {
        // dataSet is injected, so when it already holds tags no new load is requested.
        if (dataSet.isEmpty()) {
            accept(LoadFilterEvent())
        }
    }

    /**
     * A null Intent sets only the result code.
     */
    private fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        if (data != null) {
            setResult(resultCode, data)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    private fun render(data: List<TagEntity>) {
        // An empty load adds nothing, which leaves dataSet empty.
        if (data.isNotEmpty()) {
            // tags the active user already follows start out selected
            val userTags = activeUser.value.tags ?: emptyList()
            val filteredData = data.map { it.copy(state = userTags.contains(it)) }
            dataSet.addAll(filteredData)
        }
    }

    private fun applySelection(tag: TagEntity) {
        // Matches by id rather than by equality, because the event's tag can differ in state from
        // the stored entry.
        val position = dataSet.indexOfFirst { it.id == tag.id }
        if (position != -1) {
            // The new state is the flip of the event tag's state, with null read as false: null or
            // false becomes true, and true becomes false. An id that is not in the list is
            // ignored.
            dataSet[position] = tag.copy(state = !(tag.state ?: false))
        }
    }

    companion object {
        /**
         * Key of the FilterEntity extra in the result Intent, and the key read for the style in
         * setUp.
         */
        const val BUNDLE_ARGS_DATA = "bundle.args.data"
        const val STYLE_DATE = 1
        const val STYLE_NO_DATE = 2
        const val BUNDLE_ARGS_STYLE = "bundle.args.style"

        private const val RECYCLER_CACHE_SIZE = 10
    }
}
