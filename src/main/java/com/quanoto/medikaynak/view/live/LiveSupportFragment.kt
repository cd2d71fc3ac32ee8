/*
 * Runs a live-support request screen where the user picks a product and a city, writes a message,
 * and gives either three future date-times or a phone number before sending. Input widgets feed
 * BehaviorSubjects and text streams that together decide whether the send button is enabled. A
 * button click builds a LiveSupportRequest and passes it to the view model as an event. The view
 * model's storage stream comes back through render, which keeps the loaded content or swaps in the
 * success layout. A ClearRequestEvent from the bus resets every field so the form can be used
 * again.
 */
package com.quanoto.medikaynak.view.live

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.text.PhoneNumberFormattingWatcher
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.ClearRequestEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.ShowNotificationSettingsEvent
import com.quanoto.medikaynak.model.event.live.LoadLiveSupportEvent
import com.quanoto.medikaynak.model.event.live.RequestLiveSupportEvent
import com.quanoto.medikaynak.model.model.LiveSupportModel
import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.pickable.PickableCallback
import com.quanoto.medikaynak.view.pickable.PickableFragment
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.vm.live.LiveSupportFragmentViewModel
import com.quanoto.medikaynak.widget.RequestSuccessLayout
import com.quanoto.medikaynak.widget.SpinnerInputLayout
import com.quanoto.medikaynak.widget.SpinnerInputLayout2
import com.quanoto.medikaynak.widget.TextInputLayout
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Subscriptions are made in attach and collected in disposeBag, while setUp only prepares the
 * initial view state; the date and pickable setters write to the view, so they must only run once
 * the view exists.
 */
class LiveSupportFragment : AbstractFragment<LiveSupportModel, LiveSupportFragmentViewModel>(),
        LiveSupportFragmentView {

    companion object {

        /**
         * Takes no arguments, so the fragment carries no bundle state and loads its content
         * through the view model on attach.
         */
        @JvmStatic
        fun newInstance(): LiveSupportFragment {
            return LiveSupportFragment()
        }
    }

    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    @Inject
    lateinit var appContext: Context

    /**
     * Current signed-in user; UserEntity.EMPTY means no one is signed in and selects the menu
     * without a profile image.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    override fun getLayoutRes(): Int = R.layout.view_live_support_fragment
    private val phoneTextFormatWatcher: PhoneNumberFormattingWatcher by lazy { PhoneNumberFormattingWatcher() }
    /**
     * Glide requests are tied to this fragment, so loads into the toolbar follow the fragment
     * lifecycle.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * Read lazily on the first app bar offset event, when layout has run and the height is known;
     * for a 400 px bar this is 200.
     */
    private val appBarHalfHeight: Int by lazy {
        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2
    }

    /**
     * Last non-empty content from the view model; the product and city spinners read their lists
     * from it.
     */
    private var entity: LiveSupportEntity = LiveSupportEntity.EMPTY

    /**
     * Format for the text shown in the three date spinners.
     */
    internal val format: SimpleDateFormat by lazy { SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()) }
    /**
     * Format used for the date strings sent in the request payload.
     */
    private val payloadFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-dd-MM HH:mm", Locale.getDefault()) }
    /**
     * Created on first access, which is the first time a picker dialog sets its minimum date, so
     * that minimum is fixed to the moment of that first use.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }

    /**
     * Runs before attach, so the button starts disabled until the validation streams emit, and the
     * toolbar menu matches the current user right away.
     */
    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)

        requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).isEnabled = false
        renderUserChange(activeUser.value)
        // The image badge inside the app bar stays hidden on this screen.
        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE
        deviceNotchManager.applyNotchForDevice(requireView().findViewById<CollapsingToolbarLayout>(R.id.viewCollapsingToolbarLayout))
    }

    /**
     * Every subscription made here goes into disposeBag, so it ends with the fragment's disposal
     * rather than living beyond the view.
     */
    override fun attach() {
        super.attach()

        // The success layout sends these same event types to the bus below, so its buttons reach
        // this handler: one opens settings, the other clears the form.
        disposeBag += BusManager.add(Consumer {
            if (it is ShowNotificationSettingsEvent) {
                resolveActivity(SettingActivity::class.java)
            } else if (it is ClearRequestEvent) {
                clearAll()
            }
        })

        // Added here and removed in detach, so repeated attach and detach cycles never stack
        // watchers on the phone field.
        requireView().findViewById<EditText>(R.id.viewPhoneEditText).addTextChangedListener(phoneTextFormatWatcher)

        // Ticket form is valid when the message is longer than 3 characters, both product and city
        // are picked, and all three dates are set; a 3-character message fails.
        val dataSourceTicket: Observable<Boolean> = Observable.combineLatest(requireView().findViewById<TextInputLayout>(R.id.viewLiveSupportTextLayout).viewTextEdit.textChanges(), pickableSource.hide(), dateSource.hide(), Function3 { text: CharSequence, picked: Boolean, datesSet: Boolean ->
            text.length > 3 && picked == true && datesSet == true
        })
        // Call form is valid with the same message and pick rules plus a phone text of exactly 14
        // characters, counted after the formatting watcher has changed the text.
        val dataSourceCall: Observable<Boolean> = Observable.combineLatest(requireView().findViewById<TextInputLayout>(R.id.viewLiveSupportTextLayout).viewTextEdit.textChanges(), requireView().findViewById<EditText>(R.id.viewPhoneEditText).textChanges(), pickableSource.hide(), Function3 { text: CharSequence, phone: CharSequence, picked: Boolean ->
            text.length > 3 && phone.length == 14 && picked == true
        })

        // Both validation streams are combined, so the button is enabled when either form is
        // valid. Text changes emit no first value, so each stream starts as not valid.
        disposeBag += Observable.combineLatest(dataSourceTicket.startWith(false), dataSourceCall.startWith(false), BiFunction { ticket: Boolean, call: Boolean -> ticket || call }).subscribe(requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)::setEnabled)
        disposeBag += requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).bindShowNotificationSettingEvent().subscribe(BusManager.Companion::send)
        disposeBag += requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).bindClearRequestEvent().subscribe(BusManager.Companion::send)

        // Maps the app bar's vertical offset to an alpha: with half height 200, offset 0 gives
        // 1.0, offset -100 gives 0.5 and offset -200 gives 0, and further collapse goes below 0.
        disposeBag += requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).offsetChanges().map {
            (appBarHalfHeight + it).toFloat() / appBarHalfHeight
        }.doOnNext {
            // The toolbar title gets the opposite value, so it fades in as the content fades out.
            deviceNotchManager.applyNotchToolbarTitle(requireView().findViewById(R.id.viewToolbar), 1.0f - it)

        }.subscribe(requireView().findViewById<ConstraintLayout>(R.id.viewLiveSupportLayout)::bindAlpha)
        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar).navigationClicks().map { OpenOrCloseMenuEvent() }.subscribe(BusManager.Companion::send)
        // A null product list opens the picker with an empty list instead of failing.
        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).clicks().map { entity.products ?: emptyList() }.subscribe(this::showPickableProduct)

        // Each date spinner opens a picker seeded with its current date, or with now when unset;
        // the chosen value is stored through the setter, which also updates dateSource.
        disposeBag += requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout1).clicks().subscribe {
            createPickerDialog(date1) {
                date1 = it
                requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout1).viewTextSelection.setText(format.format(it))
            }.show()
        }

        disposeBag += requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout2).clicks().subscribe {
            createPickerDialog(date2) {
                date2 = it
                requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout2).viewTextSelection.setText(format.format(it))
            }.show()
        }

        disposeBag += requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout3).clicks().subscribe {
            createPickerDialog(date3) {
                date3 = it
                requireView().findViewById<SpinnerInputLayout2>(R.id.viewDateSpinnerLayout3).viewTextSelection.setText(format.format(it))
            }.show()
        }

        // operation 1 loads the content, operation 6 sends the request
        disposeBag += viewModel.state().map { state: SyncState -> state is Operation && state.type == 1 }.subscribe(requireView().findViewById<ProgressBar>(R.id.viewProgress)::bind)
        // While the send operation runs, the request button shows its progress state.
        disposeBag += viewModel.state().map { state: SyncState -> state is Operation && state.type == 6 }.subscribe(requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)::bindProgress)
        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewCitySpinnerLayout).clicks().map { entity.cities ?: emptyList() }.subscribe(this::showPickableCity)
        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar).menuItemClicks().map { it.itemId }.subscribe(this::selectMenu)
        // The request is built from what the form shows at the moment of the click.
        disposeBag += requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).clicks().map {
            val message = requireView().findViewById<TextInputLayout>(R.id.viewLiveSupportTextLayout).viewTextEdit.text.toString()

            // With all three dates set, the request carries the formatted dates in order date1,
            // date2, date3 and no phone number.
            if (date1 != null && date2 != null && date3 != null) {
                val dates = listOf(date1, date2, date3)
                        .map { payloadFormat.format(it ?: Date()) }
                LiveSupportRequest(productPickable, cityPickable, message, null, dates)
            } else {
                // Otherwise the request carries the phone text and no dates, which matches the
                // call form validated above.
                LiveSupportRequest(productPickable, cityPickable, message, requireView().findViewById<EditText>(R.id.viewPhoneEditText).text.toString())
            }
        }.map { RequestLiveSupportEvent(it) }.subscribe(this::accept)

        // Every model the view model stores goes through render, which acts on the sync state.
        disposeBag += viewModel.storage().subscribe { render(it) }
        // Rebuilds the toolbar menu each time the signed-in user changes.
        disposeBag += activeUser.asObservable().subscribe { renderUserChange(it) }

        // Runs last, after storage is observed, so the response to the load event reaches render.
        checkIfInitialLoadNeeded()
    }

    /**
     * Removes the watcher before the base class detaches, while the view can still be reached.
     */
    override fun detach() {
        requireView().findViewById<EditText>(R.id.viewPhoneEditText).removeTextChangedListener(phoneTextFormatWatcher)
        super.detach()
    }

    /**
     * Idle does nothing, a failure shows a snackbar, operation 1 stores the loaded content and
     * operation 6 shows the result of the request; other operation types are ignored.
     */
    override fun render(model: LiveSupportModel) {
        when (val syncState = model.state) {
            is Idle -> Unit
            is Failure -> showErrorSnackbar(syncState.error)
            is Operation -> when (syncState.type) {
                1 -> render(model.data)
                6 -> render(model.request)
            }
        }
    }

    /**
     * Asks for content only while nothing has been loaded, so a fragment that attaches again keeps
     * its content.
     */
    private fun checkIfInitialLoadNeeded() {
        if (entity == LiveSupportEntity.EMPTY) {
            accept(LoadLiveSupportEvent())
        }
    }

    /**
     * An empty entity never replaces loaded content.
     */
    private fun render(entity: LiveSupportEntity) {
        if (entity != LiveSupportEntity.EMPTY) {
            this.entity = entity
        }
    }

    /**
     * Only a true result switches to the success layout; false leaves the form as it is so the
     * user can try again.
     */
    private fun render(request: Boolean) {
        if (request == true) {
            requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility = View.INVISIBLE
            requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Holds whether all three dates are set and starts at false, so the ticket stream emits
     * without waiting for any date input.
     */
    private var dateSource: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Each of the three date setters republishes the combined state, so clearing any one date
     * disables the ticket form.
     */
    private var date1: Date? = null
        set(value) {
            field = value
            dateSource.onNext(date1 != null && date2 != null && date3 != null)
        }

    private var date2: Date? = null
        set(value) {
            field = value
            dateSource.onNext(date1 != null && date2 != null && date3 != null)
        }

    private var date3: Date? = null
        set(value) {
            field = value
            dateSource.onNext(date1 != null && date2 != null && date3 != null)
        }

    /**
     * Holds whether both product and city are picked and starts at false.
     */
    private var pickableSource: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The label changes only when the value changes, but pickableSource is published on every
     * assignment so validation always sees the current pair.
     */
    private var productPickable: ProductPickableEntity = ProductPickableEntity.EMPTY
        set(value) {
            if (value != productPickable) {
                field = value
                if (value == ProductPickableEntity.EMPTY) {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.setText(getString(R.string.str_select_any))
                } else {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.setText(value.title)
                }
            }
            pickableSource.onNext(!(productPickable == ProductPickableEntity.EMPTY || cityPickable == CityPickableEntity.EMPTY))
        }

    private var cityPickable: CityPickableEntity = CityPickableEntity.EMPTY
        set(value) {

            if (value != cityPickable) {
                field = value
                if (value == CityPickableEntity.EMPTY) {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewCitySpinnerLayout).viewTextSelection.setText(getString(R.string.str_select_any))
                } else {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewCitySpinnerLayout).viewTextSelection.setText(value.title)
                }
            }
            pickableSource.onNext(!(productPickable == ProductPickableEntity.EMPTY || cityPickable == CityPickableEntity.EMPTY))
        }

    /**
     * The picker's title shows the current product's title, or the select-any text when nothing is
     * picked, and a null title becomes an empty string.
     */
    private fun showPickableProduct(data: List<ProductPickableEntity>) {

        showPickable(
                title = productPickable.let { if (it != ProductPickableEntity.EMPTY) productPickable.title else getString(R.string.str_select_any) } ?: String.EMPTY,
                pickable = productPickable.let { if (it != ProductPickableEntity.EMPTY) productPickable else Pickable.EMPTY },
                data = data,
                callback = object : PickableCallback {
                    // Only a product result is accepted, so a pick of another type leaves the
                    // selection as it is.
                    override fun onPick(pickable: Pickable) {
                        if (pickable is ProductPickableEntity) {
                            productPickable = pickable
                        }
                    }
                }
        )
    }

    /**
     * Same flow as the product picker, with the city selection and list.
     */
    private fun showPickableCity(data: List<CityPickableEntity>) {

        showPickable(
                title = cityPickable.let { if (it != CityPickableEntity.EMPTY) cityPickable.title else getString(R.string.str_select_any) } ?: String.EMPTY,
                pickable = cityPickable.let { if (it != CityPickableEntity.EMPTY) cityPickable else Pickable.EMPTY },
                data = data,
                callback = object : PickableCallback {

                    override fun onPick(pickable: Pickable) {
                        if (pickable is CityPickableEntity) {
                            cityPickable = pickable
                        }
                    }
                }
        )
    }

    /**
     * Menu items other than profile and search are ignored.
     */
    private fun selectMenu(id: Int) {
        when (id) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    /**
     * The dialog is shown through the child fragment manager, with the class's simple name as the
     * tag.
     */
    private fun showPickable(title: String,
                             pickable: Pickable,
                             data: List<Pickable>,
                             callback: PickableCallback) {

        val pickableFragment = PickableFragment.newInstance(title, data, pickable, callback)
        pickableFragment.show(childFragmentManager, PickableFragment::class.java.simpleName)
    }

    /**
     * Builds a date dialog that opens a 24-hour time dialog once a date is chosen; the callback
     * gets the combined date-time only after both are picked.
     */
    internal fun createPickerDialog(
            date: Date? = null,
            function: (Date) -> Unit
    ): DatePickerDialog {
        // A local calendar seeded with the given date, or now, sets the dialogs' first values and
        // later collects the picked fields.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        with(calendar) { time = date ?: Date() }
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DAY_OF_MONTH)

        // Throws when the fragment has no context, since both dialogs need one.
        val ctx = context ?: throw IllegalArgumentException("not attached to context yet")

        val dateDialog = DatePickerDialog(ctx, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val timeDialog = TimePickerDialog(ctx, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                with(calendar) {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                // The year, month, day, hour and minute come from the dialogs, while seconds and
                // milliseconds stay as they were in the seeded calendar.
                function(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
            timeDialog.show()
        }, y, m, d)

        // Days earlier than the fragment-level calendar's time cannot be picked.
        dateDialog.datePicker.minDate = this@LiveSupportFragment.calendar.timeInMillis
        return dateDialog
    }

    /**
     * Setting the fields through their setters also updates the label texts and pushes false into
     * both subjects, which disables the request button.
     */
    private fun clearAll() {
        productPickable = ProductPickableEntity.EMPTY
        cityPickable = CityPickableEntity.EMPTY
        date1 = null
        date2 = null
        date3 = null
        // Empties both text fields, then shows the form again in place of the success layout.
        requireView().findViewById<TextInputLayout>(R.id.viewLiveSupportTextLayout).viewTextEdit.setText(String.EMPTY)
        requireView().findViewById<EditText>(R.id.viewPhoneEditText).setText(String.EMPTY)
        requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility = View.VISIBLE
    }

    /**
     * Clears the menu first, because inflateMenu adds items to it and calling it again would
     * repeat them.
     */
    private fun renderUserChange(user: UserEntity) {

        requireView().findViewById<Toolbar>(R.id.viewToolbar).menu?.clear()

        when (user) {
            UserEntity.EMPTY -> requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_wo_user_white)
            else -> {
                requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_white)
                // Loads the user's image with a circular crop into the profile menu item that the
                // signed-in menu inflated just above.
                glide.load(user.imageUrl)
                        .applyCircularCrop()
                        .into(requireView().findViewById<Toolbar>(R.id.viewToolbar).menu.findItem(R.id.ic_action_profile).toGlideTarget(appContext))
            }
        }
    }
}
