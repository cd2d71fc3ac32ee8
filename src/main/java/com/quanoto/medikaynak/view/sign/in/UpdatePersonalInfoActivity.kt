/*
 * Shows and submits a form for the user's personal details: name, surname, phone, gender, city,
 * workplace, job title and education. The view model's storage feeds render, which picks a branch
 * by Operation type: 1 fills the pickers from the loaded PersonalInfoEntity, 15 fills the
 * workplace picker for the chosen city, and 8 handles the updated user. Picking a city clears the
 * cached workplaces and sends LoadWorkplacesEvent, so the form cannot count as complete until that
 * city's workplaces arrive. A combineLatest over every picker and text field enables the update
 * button, and a click builds an UpdatePersonalInfoRequest from the widgets. The personalInfo and
 * workplaces fields are shared by the renderers, the selection streams and toUpdateRequest, all of
 * which index them with a spinner position minus one.
 */
package com.quanoto.medikaynak.view.sign.`in`

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.text.PhoneNumberFormattingWatcher
import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadPersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.`in`.UpdatePersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadWorkplacesEvent
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.net.model.request.UpdatePersonalInfoRequest
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.vm.sign.`in`.UpdatePersonalInfoActivityViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.util.updateFormattedText
import io.reactivex.Observable
import io.reactivex.functions.Function7
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_update_personal_info_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.itemSelected
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Sends LoadPersonalInfoEvent, LoadWorkplacesEvent and UpdatePersonalInfoEvent through accept, and
 * reacts to the Operation types 1, 15 and 8 that come back in PersonalInfoModel.
 */
class UpdatePersonalInfoActivity : AbstractActivity<PersonalInfoModel, UpdatePersonalInfoActivityViewModel>(),
        UpdatePersonalInfoActivityView {

    companion object {
        /**
         * Key read in setUp to pick the flow; a missing key or a null bundle falls back to
         * TYPE_OTHER.
         */
        const val BUNDLE_ARGS_TYPE = "bundle.args.type"

        /**
         * After a successful update this flow stays on screen and shows a snackbar.
         */
        const val TYPE_SETTING = 0x0001
        /**
         * This flow adds a toolbar menu, and after an update it opens MainActivity through
         * resolveActivityClear.
         */
        const val TYPE_OTHER = 0x0002
    }

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    private var type: Int = TYPE_OTHER

    private val phoneTextFormatWatcher: PhoneNumberFormattingWatcher by lazy { PhoneNumberFormattingWatcher() }

    /**
     * Holds the city, job and education lists without hint rows, so a spinner position p maps to
     * index p - 1 here; EMPTY means nothing has loaded yet.
     */
    private var personalInfo: PersonalInfoEntity = PersonalInfoEntity.EMPTY

    /**
     * Workplaces of the current city without the hint row; emptied on each city pick and refilled
     * only by the list renderer.
     */
    private var workplaces: List<WorkplacePickableEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation and the transparent status bar are set before super.onCreate
        // inflates the layout.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // Calls finish directly so that the exit animation set in finish also runs on back.
        finish()
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish so that the exit animation replaces the default one.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        // Stops podcast playback that is running when this screen opens.
        if (podcastPlayerManager.nativePlayer().playWhenReady) {
            podcastPlayerManager.pause(true)
        }

        type = state?.getInt(BUNDLE_ARGS_TYPE, TYPE_OTHER) ?: TYPE_OTHER

        // Starts disabled; only the combineLatest in attach turns it on.
        viewUpdatePersonalInfoButton.isEnabled = false

        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).isVisible = false

        // Only TYPE_OTHER gets the menu, so menu clicks in attach can only happen in that flow.
        if (type == TYPE_OTHER) {
            viewToolbar.inflateMenu(R.menu.ic_menu_update_personal_info)
        }
    }

    override fun attach() {
        super.attach()

        // Paired with the removal in detach so that repeated attach calls do not stack watchers.
        viewPhoneEditText.addTextChangedListener(phoneTextFormatWatcher)

        // every spinner shows a hint item at position 0, so positions are shifted by one
        val cityObservable = viewCitySpinner
                .itemSelected()
                .map { it - 1 }
                .map { position ->
                    if (position >= 0) {
                        // The list's get is not bounds checked, so this relies on the spinner
                        // adapter being built from this same list plus one hint row.
                        personalInfo.city?.get(position) ?: Pickable.EMPTY
                    } else Pickable.EMPTY
                }
                .doOnNext {
                    // Cleared before the combiner runs for this emission, so the button turns off
                    // until the new city's workplaces are rendered.
                    workplaces = emptyList()
                    if (it != Pickable.EMPTY) {
                        // A real entry whose id is -1 gets no workplace request and leaves the
                        // workplace spinner as it is.
                        if (it.id != -0x0001L) {
                            accept(LoadWorkplacesEvent(it.id ?: -0x0001L))

                            viewWorkplaceSpinner.isEnabled = false
                        }
                    }
                }

        val workplaceObservable = viewWorkplaceSpinner
                .itemSelected()
                .map { it - 1 }
                .map { position ->
                    if (position >= 0 && workplaces.isNotEmpty()) {
                        workplaces[position]
                    } else Pickable.EMPTY
                }

        val jobObservable = viewJobTitleSpinner
                .itemSelected()
                .map { it - 1 }
                .map { position ->
                    if (position >= 0) {
                        personalInfo.job?.get(position) ?: PickableCode.EMPTY
                    } else PickableCode.EMPTY
                }

        val educationObservable = viewEducationTitleSpinner
                .itemSelected()
                .map { it - 1 }
                .map { position ->
                    if (position >= 0) {
                        personalInfo.education?.get(position) ?: PickableCode.EMPTY
                    } else PickableCode.EMPTY
                }

        val nameObservable = viewNameEditText.textChanges()

        val surnameObservable = viewSurnameEditText.textChanges()

        // Compares the formatted text, so a field holding only formatting characters still counts
        // as non-empty.
        val phoneTextObservable = viewPhoneEditText
                .textChanges()
                .map { it.toString() }

        // The form is complete when all four picks are real entries, the current city's workplaces
        // are loaded, name and surname are not blank, and the formatted phone text is not empty.
        // Gender is not checked.
        val combiner = Function7<Pickable, Pickable, PickableCode, PickableCode, CharSequence, CharSequence, String, Boolean> {
            city, workplace, job, education, name, surname, phone ->
            city != Pickable.EMPTY &&
                workplace != Pickable.EMPTY &&
                workplaces.isNotEmpty() &&
                job != PickableCode.EMPTY &&
                education != PickableCode.EMPTY &&
                name.isNotBlank() &&
                surname.isNotBlank() &&
                phone.isNotEmpty()
        }

        // combineLatest emits only after all seven sources have emitted at least once, so the
        // button stays disabled until then.
        disposeBag += Observable
            .combineLatest(
                cityObservable,
                workplaceObservable,
                jobObservable,
                educationObservable,
                nameObservable,
                surnameObservable,
                phoneTextObservable,
                combiner
            )
            .subscribe(viewUpdatePersonalInfoButton::setEnabled)

        // toUpdateRequest reads widget state at click time, so the request reflects the current
        // selections rather than the last combined values.
        disposeBag += viewUpdatePersonalInfoButton
            .clicks()
            .map { toUpdateRequest() }
            .map { UpdatePersonalInfoEvent(it) }
            .subscribe(::accept)

        disposeBag += viewToolbar
                .navigationClicks()
                .subscribe { finish() }

        // A menu click does not send an update: it passes the current active user to the user
        // renderer, which stores it again, saves its token and, in TYPE_OTHER, opens MainActivity.
        disposeBag += viewToolbar
                .menuItemClicks()
                .map { activeUser.value }
                .subscribe(::render)

        // Type 8 is the update request in flight; the button shows progress while it runs.
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 8 }
            .subscribe(viewUpdatePersonalInfoButton::bindProgress)

        // Type 1 is the initial personal-info load.
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewProgress::bind)

        // Type 15 is a workplace load for the chosen city.
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 15 }
            .subscribe(viewProgressWorkplace::bind)

        disposeBag += viewModel
                .storage()
                .subscribe(::render)

        // Runs after the subscriptions are in place, so the load result reaches render; a later
        // attach with data already loaded does not reload.
        checkIfInitialLoadNeeded()
    }

    override fun detach() {
        super.detach()
        viewPhoneEditText.removeTextChangedListener(phoneTextFormatWatcher)
    }

    override fun render(model: PersonalInfoModel) {
        // Idle and Failure change nothing on screen; other Operation types are ignored too.
        when (val state = model.state) {
            is Idle, is Failure -> Unit
            is Operation -> when (state.type) {
                1 -> render(model.data)
                8 -> render(model.user)
                15 -> render(model.workplaces)
            }
        }
    }

    /**
     * Skips EMPTY so that a state without data does not wipe the pickers.
     */
    private fun render(data: PersonalInfoEntity) {
        if (data == PersonalInfoEntity.EMPTY) {
            return
        }

        val user = activeUser.value

        // Stored before the adapters are set, because the selection streams read this field as
        // soon as a spinner reports a position.
        this.personalInfo = data

        if (user != UserEntity.EMPTY) {
            viewNameEditText.setText(user.firstName)
            viewSurnameEditText.setText(user.lastName)
            viewPhoneEditText.setText(user.phone.updateFormattedText())
            // Gender 0 checks female and 1 checks male; any other value leaves both buttons
            // unchecked.
            viewFemaleRadioButton.isChecked = user.gender == 0
            viewMaleRadioButton.isChecked = user.gender == 1
        }

        val jobs = mutableListOf<PickableCode>()
        jobs.addAll(data.job.orEmpty())

        // Hint row at index 0, so a real job at list index i sits at spinner position i + 1.
        jobs.add(0x0000, PickableCode(-0x0001, getString(R.string.str_hint_job_title)))

        viewJobTitleSpinner
            .adapter = ArrayAdapter(
                this,
                R.layout.view_simple_picker_item,
                jobs
            )

        if (user != UserEntity.EMPTY) {
            // Matches the user's job by id; no match gives -1, which selects the hint at 0.
            val index = jobs.indexOfFirst { it.id == user.job?.id }
            viewJobTitleSpinner.setSelection(if (index == -0x0001) 0 else index)
        }

        val educations = mutableListOf<PickableCode>()
        educations.addAll(data.education.orEmpty())

        educations
            .add(
                0x0000,
                PickableCode(-0x0001, getString(R.string.str_hint_education_title))
            )

        viewEducationTitleSpinner
            .adapter = ArrayAdapter(
                this,
                R.layout.view_simple_picker_item,
                educations
            )

        if (user != UserEntity.EMPTY) {
            val index = educations.indexOfFirst { it.id == user.education?.id }
            viewEducationTitleSpinner.setSelection(if (index == -0x0001) 0 else index)
        }

        val cities = mutableListOf<CityPickableEntity>()
        cities.addAll(data.city.orEmpty())
        cities.add(0x0000, CityPickableEntity(-0x0001, getString(R.string.str_hint_select_city)))

        viewCitySpinner
            .adapter = ArrayAdapter(
                this,
                R.layout.view_simple_picker_item,
                cities
            )

        if (user != UserEntity.EMPTY) {

            // Cities are matched by title, ignoring case, rather than by id; a user without a city
            // compares against String.EMPTY.
            val index = cities.indexOfFirst { it.title.equals(user.city?.title ?: String.EMPTY, true) }
            viewCitySpinner.setSelection(if (index != -0x0001) index else 0)
        }
    }

    /**
     * Handles a successful update: an EMPTY user is ignored, otherwise the user and its token are
     * saved before the flow-specific step.
     */
    private fun render(data: UserEntity) {
        if (data == UserEntity.EMPTY) {
            return
        }

        activeUser.value = data
        // A null token is saved as String.EMPTY.
        preferenceRepository.setToken(data.token ?: String.EMPTY)

        when (type) {
            TYPE_OTHER -> resolveActivityClear(MainActivity::class.java)
            TYPE_SETTING -> showSnackbar(
                R.string.str_success_updated_personal_info,
                R.drawable.ic_done_all
            )
        }
    }

    /**
     * An empty list returns early, so the workplace spinner stays disabled if the city pick turned
     * it off.
     */
    fun render(data: List<WorkplacePickableEntity>) {
        if (data.isEmpty()) {
            return
        }

        // Saves the list without the hint row, which keeps index p - 1 aligned with spinner
        // position p.
        this.workplaces = data

        val workplaces = mutableListOf<WorkplacePickableEntity>()
        workplaces.addAll(data)
        workplaces
                .add(
                    0x0000,
                    WorkplacePickableEntity(-0x0001, getString(R.string.str_hin_select_workplace))
                )

        viewWorkplaceSpinner
            .adapter =
                ArrayAdapter(
                    this,
                    R.layout.view_simple_picker_item,
                    workplaces
                )

        val user = activeUser.value

        if (user != UserEntity.EMPTY) {
            // Matched by title, ignoring case; for example, if the user's workplace is at list
            // index 2, it sits at spinner position 3.
            val index = workplaces.indexOfFirst { it.title.equals(user.workplace?.title ?: String.EMPTY, true) }
            viewWorkplaceSpinner.setSelection(if (index != -0x0001) index else 0x0000)
        }

        // Enables the spinner again after the city pick disabled it.
        viewWorkplaceSpinner.isEnabled = true
    }

    private fun checkIfInitialLoadNeeded() {
        // Only an EMPTY personalInfo triggers a load, so data kept from an earlier render is
        // reused.
        if (personalInfo == PersonalInfoEntity.EMPTY) {
            accept(LoadPersonalInfoEvent())
        }
    }

    private fun toUpdateRequest(): UpdatePersonalInfoRequest {

        val name = viewNameEditText
            .text
            .toString()

        val surname = viewSurnameEditText
                .text
                .toString()

        // Keeps digits only, so formatted text such as "(212) 555-0100" is sent as "2125550100".
        val phone = viewPhoneEditText
            .text
            .toString()
            .filter { it.isDigit() }

        // Position minus one undoes the hint row; the enabled button already means each picker
        // holds a real entry, so these indexes are at least 0.
        val education = viewEducationTitleSpinner.selectedItemPosition - 1
        val education_ = personalInfo.education?.get(education) ?: PickableCode.EMPTY

        val job = viewJobTitleSpinner.selectedItemPosition - 1
        val job_ = personalInfo.job?.get(job) ?: PickableCode.EMPTY

        val city = viewCitySpinner.selectedItemPosition - 1
        val city_ = personalInfo.city?.get(city) ?: CityPickableEntity.EMPTY

        val workplace = viewWorkplaceSpinner.selectedItemPosition - 1
        // Indexes the cached list directly; the combiner's non-empty workplaces check is what
        // keeps this in range when the button is clicked.
        val workplace_ = workplaces[workplace]

        // Any state other than female checked, including neither button checked, is sent as 1.
        val gender = if (viewFemaleRadioButton.isChecked) {
            0
        } else 1

        return UpdatePersonalInfoRequest(
            name,
            surname,
            phone,
            job_,
            education_,
            gender,
            city_,
            workplace_
        )
    }

    /**
     * The synthetic view properties used above come from this layout.
     */
    override fun getLayoutRes() = R.layout.view_update_personal_info_activity
}
