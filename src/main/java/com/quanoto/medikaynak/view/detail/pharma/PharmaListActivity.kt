/*
 * Shows a list of pharma entries for a query and type taken from a bundle, and charges each
 * opening against a request counter kept in preferences. setUp spends one request, reads the
 * arguments and connects the recycler to the injected adapter. attach subscribes to the event bus,
 * the view model's state and its storage, and asks for the first load only when the injected data
 * set is empty. Loaded results are appended to that data set behind a header entry built from the
 * query and title. Selecting an entry opens PharmaDetailActivity, and custom animations run on
 * entry and on finish.
 */
package com.quanoto.medikaynak.view.detail.pharma

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.event.detail.pharma.LoadPharmaListEvent
import com.quanoto.medikaynak.model.event.detail.pharma.SelectPharmaEvent
import com.quanoto.medikaynak.model.model.PharmaListModel
import com.quanoto.medikaynak.net.model.request.PharmaRequest
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.adapter.detail.pharma.PharmaListAdapter
import com.quanoto.medikaynak.vm.detail.pharma.PharmaListActivityViewModel
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_pharma_list_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class PharmaListActivity : AbsPodcastPlayerHostActivity<PharmaListModel, PharmaListActivityViewModel>(), PharmaListActivityView {

	companion object {

		/**
		 * Number of off-screen item views the recycler keeps before recycling them.
		 */
		private const val RECYCLER_CACHE_SIZE = 10

		/**
		 * Bundle keys read in setUp; the type falls back to -1 only when no bundle is given,
		 * because a missing int key yields 0.
		 */
		const val BUNDLE_ARGS_TITLE = "bundle.args.title"
		const val BUNDLE_ARGS_QUERY = "bundle.args.query"
		const val BUNDLE_ARGS_TYPE = "bundle.args.type"
	}

	/**
	 * Used only to record the time of the first request made from a full quota.
	 */
	private val calendar by lazy {
		val c = Calendar.getInstance(TimeZone.getDefault())
		c
	}
	private var title = String.EMPTY
	private var query = String.EMPTY
	private var type = -1

	@Inject
	lateinit var dataSet: ObservableList<PharmaEntity>
	@Inject
	lateinit var pharmaListAdapter: PharmaListAdapter

	@Inject
	lateinit var preferenceRepository: PreferenceRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		// Lets the window draw the status bar background and sets it to fully transparent before
		// the base onCreate runs.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = 0x0
		overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
		super.onCreate(savedInstanceState)
	}

	override fun setUp(state: Bundle?) {
		// each opening uses up one request; the first one of a full quota also marks when counting started
		val requestCount = preferenceRepository.getRequestCount()
		// With a count of 30 the count becomes 29 and the current time is saved; a count of 5
		// becomes 4; 0 or below finishes the screen.
		if (requestCount == 30) {
			preferenceRepository.setRequestCount(requestCount - 1)
			preferenceRepository.setFirstRequestMillis(calendar.timeInMillis)
		} else if (requestCount >= 1) {
			preferenceRepository.setRequestCount(requestCount - 1)
		} else {
			finish()
		}

		title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
		query = state?.getString(BUNDLE_ARGS_QUERY) ?: String.EMPTY
		type = state?.getInt(BUNDLE_ARGS_TYPE) ?: -1
		viewRecycler.run {
			setItemViewCacheSize(RECYCLER_CACHE_SIZE)
			layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
			adapter = pharmaListAdapter
		}

		viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
		// The swipe gesture is off, so the spinner appears only when the state stream in attach
		// turns it on.
		viewSwipeRefreshLayout.isEnabled = false
	}

	override fun attach() {
		super.attach()

		// Every bus event other than SelectPharmaEvent is ignored.
		disposeBag += BusManager.add(Consumer<Event> { event ->
			when (event) {
				is SelectPharmaEvent -> {
					resolveActivity(PharmaDetailActivity::class.java, event.bundle)
				}
			}
		})

		// The spinner shows only for an Operation of type 1; Idle, Failure and any other type hide
		// it.
		disposeBag += viewModel.state()
			.map {
				when (it) {
					is Operation -> it.type == 1
					else -> false
				}
			}.subscribe(viewSwipeRefreshLayout::bind)

		disposeBag += viewToolbar.navigationClicks().subscribe { finish() }

		disposeBag += viewModel.storage().subscribe(::render)

		// A load is requested only when the list holds no entries.
		checkIfInitialLoadNeeded()
	}

	override fun onBackPressed() {
		// Routed through finish so the exit animation also runs on back.
		finish()
	}

	override fun finish() {
		super.finish()
		// Called after super.finish so it replaces the default closing transition.
		overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
	}

	override fun getLayoutRes() = R.layout.view_pharma_list_activity

	/**
	 * Only an Operation of type 1 passes data on; other states leave the list as it is.
	 */
	override fun render(model: PharmaListModel) {
		when (model.state) {
			is Idle, is Failure -> {
			}
			is Operation -> if (model.state.type == 1) render(model.data)
		}
	}

	/**
	 * An empty result adds nothing, not even the header; 3 results add 4 rows, header first, with
	 * newlines in the title turned into spaces.
	 */
	private fun render(data: List<PharmaEntity>) {
		if (data.isNotEmpty()) {
			// header entry carrying the search query and title
			val header = PharmaEntity(query = query, type = title.replace("\n", " "))
			dataSet.add(header)
			dataSet.addAll(data)
		}
	}

	private fun checkIfInitialLoadNeeded() {
		if (dataSet.isEmpty()) {
			// Sends the load request with the current query and type through accept.
			accept(LoadPharmaListEvent(PharmaRequest(query, type)))
		}
	}
}
