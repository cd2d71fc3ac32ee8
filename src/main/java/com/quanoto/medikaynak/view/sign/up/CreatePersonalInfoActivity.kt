package com.quanoto.medikaynak.view.sign.up

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.text.PhoneNumberFormattingWatcher
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadPersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.CreatePersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadWorkplacesEvent
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.net.model.request.CreatePersonalInfoRequest
import com.quanoto.medikaynak.util.applyBoldSpan
import com.quanoto.medikaynak.util.applyLinkSpan
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import com.quanoto.medikaynak.vm.sign.up.CreatePersonalInfoActivityViewModel
import com.quanoto.medikaynak.widget.AppBottomToolbar
import com.quanoto.medikaynak.widget.InAppInformationSnackbar
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.checkChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.itemSelected
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import javax.inject.Inject

/**
 * Implementation of {@link AbstractActivity} for creating users personal info.
 * This view is being used to create user personal information.
 *
 * Purpose of this view is to retrieve user personal information data.
 * Information required inside this view is.
 * Name, surname, phone number, job, education, email, gender, city, workplace and agreements as summarized in {@link CreatePersonalInfoRequest} object.
 *
 * After sending these info to server. Email One Time Password screen will be shown to user for email verification.
 */
class CreatePersonalInfoActivity : AbstractActivity<PersonalInfoModel, CreatePersonalInfoActivityViewModel>(), CreatePersonalInfoActivityView {

    /**
     * Active user reference. The purpose of this reference is to keep track of active user instance.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Data sender analytic reference. The purpose of this reference is to send analytics.
     */
    @Inject
    lateinit var dataSender: DataSender

    /**
     * Preference repository reference. This reference is being used to save the user token.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Personal information reference. Purpose of this field is to keep track of job, education and city data.
     */
    private var personalInfo: PersonalInfoEntity = PersonalInfoEntity.EMPTY

    /**
     * Workplaces field. Purpose of this field is keep track of loaded workplaces.
     */
    private var workplaces: List<WorkplacePickableEntity> = emptyList()

    /**
     * Phone Number text watcher reference.
     * Used textwatcher to for editText inorder to format phone numbers.
     *
     * @see PhoneNumberFormattingWatcher
     */
    private val phoneTextFormatWatcher: PhoneNumberFormattingWatcher by lazy {
        // A single lazy instance lets detach remove the same watcher that attach added.
        PhoneNumberFormattingWatcher()
    }

    /**
     * Contact checkbox's change listener reference.
     * This listener field wil be changed when necessary.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun onCreate(savedInstanceState: Bundle?) {

        //overrides the pending transitions with custom once
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        window.apply {

            //add flag to window inorder to draw system bar backgrounds
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            //set color transparant
            statusBarColor = Color.TRANSPARENT
        }

        // The transition and window settings are applied before the base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // Back never closes the screen directly. The indefinite snackbar finishes only on the
        // positive action, and the negative action just dismisses it.
        val snackbar = InAppInformationSnackbar.make(findViewById<ViewGroup>(android.R.id.content), Snackbar.LENGTH_INDEFINITE).apply {
            setTitle(R.string.str_log_out_title)
            setDescription(R.string.str_log_out_sub_title)
            setPositiveTitle(R.string.str_log_out_positive_title)
            setPositiveCallback({ finish() })
            setNegativeTitle(R.string.str_log_out_negative_title)
            setNegativeCallback({ })
        }
        snackbar.show()
    }

    override fun finish() {
        // overridePendingTransition has to follow finish to apply to this exit.
        super.finish()
        //overrides the pending transitions with custom once
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun getLayoutRes(): Int = R.layout.view_create_personal_info_activity

    /**
     * The button starts disabled. Only the combined form check in attach enables it.
     */
    override fun setUp(state: Bundle?) {
        //aggrements string
        val strEmployeeAggrement = getString(R.string.str_create_information_medical_employee)
        val userTermsConditions = getString(R.string.str_create_user_agreement_title)
        val privacyTerms = getString(R.string.str_create_privacy_agreement_title)
        val healthEmployTerms = getString(R.string.str_create_medical_agreement_title)

        //apply link for show terms text link
        var spannableBuffer = SpannableString(strEmployeeAggrement).let { employAggrement ->
            applyLinkSpan(employAggrement, userTermsConditions, "https://www.portal.example/api/v2/agreement")
        }.let { employAggrement ->
            applyLinkSpan(employAggrement, privacyTerms, "https://www.portal.example/api/v2/privacy")
        }.let { employAggrement ->
            applyLinkSpan(employAggrement, healthEmployTerms, "https://www.portal.example/api/v2/saglikmeslekonam")
        }

        //aplly text to medical agreement text view
        findViewById<TextView>(R.id.viewTextMedicalEmployeeAgreement).also { medicalEmployeeAgreement ->
            medicalEmployeeAgreement.text = spannableBuffer
            // Without LinkMovementMethod the link spans would not react to taps.
            medicalEmployeeAgreement.movementMethod = LinkMovementMethod.getInstance()
        }

        //bold word
        val strBold = getString(R.string.str_bold_title)
        val kvkTitle = getString(R.string.str_kvk_link_title)
        val kvkChoicesTitle = getString(R.string.str_kvk_choices_title)
        // The bold span is applied first, and the link span is added on the same buffer.
        spannableBuffer = applyBoldSpan(SpannableString(kvkChoicesTitle), strBold)
        spannableBuffer = applyLinkSpan(spannableBuffer, kvkTitle, "https://www.portal.example/api/v2/privacy")

        //apply title to kvk choices layout
        findViewById<View>(R.id.viewKvkLayout).findViewById<TextView>(R.id.viewTextMessage).apply {
            //set text to text view
            text = spannableBuffer
            //set movement method
            movementMethod = LinkMovementMethod.getInstance()
        }

        //choice title for promotion layout
        val contactChoiceTitle = getString(R.string.str_contact_choices_title)
        val choiceBuffer = applyBoldSpan(SpannableString(contactChoiceTitle), strBold)
        // This text carries no links, so it needs no movement method.
        findViewById<View>(R.id.viewPromotionLayout).findViewById<TextView>(R.id.viewTextMessage).text = choiceBuffer

        //disable update button
        findViewById<CircularProgressButton>(R.id.viewUpdatePersonalInfoButton).isEnabled = false

        //badge image view visibility
        findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE

        //inflate menu layout
        findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_menu_sign_up)
    }

    /**
     * The watcher and the subscriptions below are set up again on every attach, and detach takes
     * them down.
     */
    override fun attach() {
        super.attach()

        //city pick source, first spinner item is the hint
        val cityPickSource = findViewById<AppCompatSpinner>(R.id.viewCitySpinner).itemSelected()
                .map { position -> position - 1 }.map { position ->
                    if (position >= 0) personalInfo.city?.get(position) ?: Pickable.EMPTY else Pickable.EMPTY
                }.doOnNext { pickable ->
                    //reset workplace cache
                    workplaces = emptyList()

                    //load workplaces if only pick is not empty and city id is not unspecified
                    if (pickable != Pickable.EMPTY && pickable.id != -1L) {
                        //fire load workplaces event
                        accept(LoadWorkplacesEvent(pickable.id ?: -1L))

                        //disable workplace spinner
                        findViewById<AppCompatSpinner>(R.id.viewWorkplaceSpinner).isEnabled = false
                    }
                }

        //workplace pick source
        val workplacePickSource = findViewById<AppCompatSpinner>(R.id.viewWorkplaceSpinner).itemSelected()
                .map { position -> position - 1 }.map { position ->
                    if (position >= 0 && workplaces.isNotEmpty()) workplaces[position] else Pickable.EMPTY
                }

        //job pick source
        val jobPickSource = findViewById<AppCompatSpinner>(R.id.viewJobTitleSpinner).itemSelected()
                .map { position -> position - 1 }.map { position ->
                    if (position >= 0) personalInfo.job?.get(position) ?: PickableCode.EMPTY else PickableCode.EMPTY
                }

        //education pick source
        val educationPickSource = findViewById<AppCompatSpinner>(R.id.viewEducationTitleSpinner).itemSelected()
                .map { position -> position - 1 }.map { position ->
                    if (position >= 0) personalInfo.education?.get(position) ?: PickableCode.EMPTY else PickableCode.EMPTY
                }

        //name source
        val nameSource = findViewById<TextInputEditText>(R.id.viewNameEditText).textChanges()

        //surname source
        val surnameSource = findViewById<TextInputEditText>(R.id.viewSurnameEditText).textChanges()

        //phone text change source
        val phoneSource = findViewById<TextInputEditText>(R.id.viewPhoneEditText).textChanges()
                .map { phone -> phone.filter { it.isDigit() }.toString() }

        //email source
        val emailSource = findViewById<TextInputEditText>(R.id.viewEmailEditText).textChanges()

        //user aggrement checkbox listener source
        val userAggrementSource = findViewById<CheckBox>(R.id.viewUserAgreement)
                .checkChanges()
                .doOnNext { userAggrement ->
                    applyLayoutVisibility(userAggrement)
                }

        //contact checks
        val contactCheckByEmail = findViewById<View>(R.id.viewPromotionLayout).findViewById<AppCompatCheckBox>(R.id.viewContactByEmail)
        // The order matters. registerContactChecks treats index 0 as email and index 1 as phone.
        val contactCheckByPhone = findViewById<View>(R.id.viewPromotionLayout).findViewById<AppCompatCheckBox>(R.id.viewContactByPhone)
        val contactCheckboxSet = arrayOf<CheckBox>(contactCheckByEmail, contactCheckByPhone)
        // This first registration makes the checkboxes drive the permission group before any radio
        // change.
        registerContactChecks(contactCheckboxSet)

        //kvk permission source stream
        val kvkPermissionSource = findViewById<View>(R.id.viewKvkLayout).findViewById<RadioGroup>(R.id.viewRadioPermission)
                .checkChanges()

        //contact choice source stream
        val contactChoiceSource = findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioPermission)
                .checkChanges()
                .doOnNext { checkedId ->
                    //dispose contact listener
                    disposable.dispose()

                    //set checks
                    contactCheckboxSet.forEach { checkbox ->
                        checkbox.isChecked = checkedId != null && checkedId == R.id.viewRadioButtonGranted
                    }

                    //register contact checks
                    registerContactChecks(contactCheckboxSet)

                    //depending on checked. Toggle visibility
                    if (checkedId == null || checkedId != R.id.viewRadioButtonGranted) {
                        //hide contact radio group
                        findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioContact).visibility = View.GONE

                        //show hidden textview
                        findViewById<View>(R.id.viewPromotionLayout).findViewById<TextView>(R.id.viewTextMessage).visibility = View.VISIBLE
                    } else {
                        //show contact radio group
                        findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioContact).visibility = View.VISIBLE

                        //hide textview
                        findViewById<View>(R.id.viewPromotionLayout).findViewById<TextView>(R.id.viewTextMessage).visibility = View.GONE
                    }
                }

        //form validity checks
        val combineFn1 = Function5<Pickable, PickableCode, PickableCode, CharSequence, CharSequence, Boolean> { city, job, education, name, surname ->
            city != Pickable.EMPTY && job != PickableCode.EMPTY && education != PickableCode.EMPTY && name.isNotBlank() && surname.isNotBlank()
        }
        // The phone value is already reduced to digits, so a number made only of spaces or symbols
        // counts as blank. The user agreement must be checked.
        val combineFn2 = Function4<Pickable, CharSequence, String, Boolean, Boolean> { workplace, email, phone, userAggrement ->
            workplace != Pickable.EMPTY && email.isNotBlank() && phone.isNotBlank() && userAggrement
        }
        // A RadioGroup reports -1 when no button is checked, so both the KVK and the promotion
        // groups need a choice.
        val combineFn3 = BiFunction<Int, Int, Boolean> { kvkPermission, contactChoice ->
            kvkPermission != -1 && contactChoice != -1
        }

        //source combination
        val firstFormSource = Observable.combineLatest(cityPickSource, jobPickSource, educationPickSource, nameSource, surnameSource, combineFn1)
        // combineLatest emits nothing until every source has emitted once, so the button keeps the
        // disabled state set in setUp until then.
        val secondFormSource = Observable.combineLatest(workplacePickSource, emailSource, phoneSource, userAggrementSource, combineFn2)
        val thirdFormSource = Observable.combineLatest(kvkPermissionSource, contactChoiceSource, combineFn3)

        // The button is enabled only when all three partial checks pass and workplaces are loaded.
        val combineFn4 = Function3<Boolean, Boolean, Boolean, Boolean> { first, second, third ->
            first && second && third && workplaces.isNotEmpty()
        }

        //merge sources
        disposeBag += Observable.combineLatest(firstFormSource, secondFormSource, thirdFormSource, combineFn4)
                .subscribe(findViewById<CircularProgressButton>(R.id.viewUpdatePersonalInfoButton)::setEnabled)

        //update personal info button listener
        disposeBag += findViewById<CircularProgressButton>(R.id.viewUpdatePersonalInfoButton).clicks()
                .map { _ ->
                    toCreateRequest()
                }.map { request -> CreatePersonalInfoEvent(request) }
                .subscribe(::accept)

        //close button click source listener
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar)
                .menuItemClicks()
                .map { true }
                .subscribe { resolveActivityClear(SignInActivity::class.java) }

        //add listener for phone number textchanegd listener. This text watcher enables formatting support
        findViewById<TextInputEditText>(R.id.viewPhoneEditText).addTextChangedListener(phoneTextFormatWatcher)

        //button progress state listener
        disposeBag += viewModel
                .state()
                .map { state -> state is Operation && state.type == 256 }
                .subscribe(findViewById<CircularProgressButton>(R.id.viewUpdatePersonalInfoButton)::bindProgress)

        //state management of activity
        disposeBag += viewModel
                .state()
                .map { state -> state is Operation && state.type == 1 }
                .subscribe(findViewById<ProgressBar>(R.id.viewProgress)::bind)

        //workplace progress state listener
        disposeBag += viewModel
                .state()
                .map { state -> state is Operation && state.type == 15 }
                .subscribe(findViewById<ProgressBar>(R.id.viewProgressWorkplace)::bind)

        //storage management of activity
        disposeBag += viewModel
                .storage()
                .subscribe(::render)

        //check if initial load requested
        checkIfInitialLoadNeeded()

    }

    /**
     * attach adds the watcher on every call. Removing it here keeps a later attach from stacking a
     * second formatter on the field.
     */
    override fun detach() {
        findViewById<TextInputEditText>(R.id.viewPhoneEditText).removeTextChangedListener(phoneTextFormatWatcher)
        // The contact subscription is held outside disposeBag, so it has to be disposed here by
        // hand.
        disposable.dispose()
        super.detach()
    }

    /**
     * Operation types other than 1, 15 and 256 are ignored.
     */
    override fun render(model: PersonalInfoModel) {
        when (model.state) {
            is Idle -> {
                //no-op
            }
            is Operation -> {
                when (model.state.type) {
                    // Type 1 is also the type that drives the main progress bar in attach.
                    1 -> {
                        render(model.data)
                    }
                    // Type 15 is also the type that drives the workplace progress bar in attach.
                    15 -> {
                        //render data
                        render(model.workplaces)
                    }
                    // Type 256 is also the type that drives the button progress in attach. Its
                    // result leads to the OTP screen.
                    256 -> {
                        render(model.user)
                    }
                }
            }
            is Failure -> {
                showErrorSnackbar(model.state.error)
            }
        }
    }

    /**
     * An empty list leaves the workplace spinner disabled and the cache empty, because the city
     * handler cleared both. No workplace can be picked until a non-empty list arrives.
     */
    private fun render(data: List<WorkplacePickableEntity>) {
        if (data.isNotEmpty()) {
            //cache workplace data
            workplaces = data

            val pickItems = ArrayList<WorkplacePickableEntity>().apply {
                addAll(data)
                // The hint sits at index 0 with id -1, so spinner position n maps to workplaces[n
                // - 1]. For example, position 3 selects workplaces[2].
                add(0, WorkplacePickableEntity(-1L, getString(R.string.str_hin_select_workplace)))
            }

            //apply adapter
            ArrayAdapter(this, R.layout.view_simple_picker_item, pickItems).apply {
                findViewById<AppCompatSpinner>(R.id.viewWorkplaceSpinner).adapter = this
            }

            //enable workplace spinner
            findViewById<AppCompatSpinner>(R.id.viewWorkplaceSpinner).isEnabled = true
        }
    }

    /**
     * Helper method for rendering personal info to view.
     *
     * @param data personal info entity reference to be rendered to view.
     */
    private fun render(data: PersonalInfoEntity) {
        // An EMPTY result is ignored and personalInfo stays EMPTY, so the next attach requests the
        // data again.
        if (data != PersonalInfoEntity.EMPTY) {
            //cache personal info data
            personalInfo = data

            //job titles
            val jobTitles = ArrayList<PickableCode>().apply {
                addAll(data.job ?: emptyList())
                // The hint is inserted after the data, which shifts every entry by one. That
                // matches the "- 1" in attach and toCreateRequest.
                add(0, PickableCode(-1L, getString(R.string.str_hint_job_title)))
            }
            ArrayAdapter(this, R.layout.view_simple_picker_item, jobTitles).apply {
                findViewById<AppCompatSpinner>(R.id.viewJobTitleSpinner).adapter = this
            }


            //education titles
            val educationTitles = ArrayList<PickableCode>().apply {
                addAll(data.education ?: emptyList())
                // Same hint offset as the job titles.
                add(0, PickableCode(-1L, getString(R.string.str_hint_education_title)))
            }
            ArrayAdapter(this, R.layout.view_simple_picker_item, educationTitles).apply {
                findViewById<AppCompatSpinner>(R.id.viewEducationTitleSpinner).adapter = this
            }

            //cities
            val cities = ArrayList<CityPickableEntity>().apply {
                addAll(data.city ?: emptyList())
                // The hint city uses id -1, which the city handler treats as no pick and loads no
                // workplaces for.
                add(0, CityPickableEntity(-1L, getString(R.string.str_hint_select_city)))
            }
            ArrayAdapter(this, R.layout.view_simple_picker_item, cities).apply {
                findViewById<AppCompatSpinner>(R.id.viewCitySpinner).adapter = this
            }
        }
    }

    /**
     * Helper method for rendering user aquired from server.
     *
     * @param data user data.
     */
    private fun render(data: UserEntity) {

        // An EMPTY user leaves the screen as it is, and nothing is stored or navigated.
        if (data != UserEntity.EMPTY) {
            //update active user
            activeUser.value = data

            //retrieve email for active user
            (data.email ?: String.EMPTY).apply {
                // The analytics event is sent only when the returned user has a non-empty email.
                if (!TextUtils.isEmpty(this)) {
                    //send signUp requested information
                    dataSender.send(MedikaynakAnalyticEvent.signUpEvent(this))
                }
            }

            //write active user token to preferences
            preferenceRepository.setToken(data.token ?: String.EMPTY)

            //redirect user to email one time password screen
            Bundle().apply {
                // The email passed on is the one typed in the field, not the one returned on the
                // user.
                putString("bundle.args.email", findViewById<TextInputEditText>(R.id.viewEmailEditText).text.toString())
                putInt("bundle.args.type", 1)
            }.also {
                resolveActivity(EmailOtpActivity::class.java, it)
            }
        }
    }

    /**
     * Helper method for checking if initial update need to be done.
     */
    private fun checkIfInitialLoadNeeded() {
        // This runs at the end of attach, after the storage subscription, so the load result
        // reaches render.
        if (personalInfo == PersonalInfoEntity.EMPTY) {
            accept(LoadPersonalInfoEvent())
        }
    }

    /**
     * Helper method for creating personal info create request.
     *
     * @return create personal info request object.
     */
    private fun toCreateRequest(): CreatePersonalInfoRequest {
        //retrieve name
        val name = findViewById<TextInputEditText>(R.id.viewNameEditText).text.toString()

        //retrieve surname
        val surname = findViewById<TextInputEditText>(R.id.viewSurnameEditText).text.toString()

        //retrieve phone and keep only its digits
        val phone = findViewById<TextInputEditText>(R.id.viewPhoneEditText).text.toString().run {
            // Only the digits are kept. For example, "+1 (23) 45-6" becomes "123456".
            val phoneNumber = StringBuffer()
            forEach {
                if (it.isDigit()) {
                    phoneNumber.append(it.toString())
                }
            }
            phoneNumber.toString()
        }

        //retrieve education
        val educationIndex = findViewById<AppCompatSpinner>(R.id.viewEducationTitleSpinner).selectedItemPosition - 1
        // The spinner position is shifted down by one for the hint row. The enabled button
        // requires a real pick, so the index is at least 0 here. The fallback applies only when
        // the list itself is null.
        val educationSelection = personalInfo.education?.get(educationIndex) ?: PickableCode.EMPTY

        //retrieve job
        val jobIndex = findViewById<AppCompatSpinner>(R.id.viewJobTitleSpinner).selectedItemPosition - 1
        // Same hint offset as education: position 3 maps to job index 2.
        val jobSelection = personalInfo.job?.get(jobIndex) ?: PickableCode.EMPTY

        //retrieve selected city index
        val cityIndex = findViewById<AppCompatSpinner>(R.id.viewCitySpinner).selectedItemPosition

        //retrieve email
        val email = findViewById<TextInputEditText>(R.id.viewEmailEditText).text.toString()

        //retrieve city
        val city = personalInfo.city?.get(cityIndex - 1) ?: CityPickableEntity.EMPTY

        //retrieve workplace
        val workplaceId = workplaces[findViewById<AppCompatSpinner>(R.id.viewWorkplaceSpinner).selectedItemPosition - 1]

        //retrieve gender
        val isMale = !findViewById<AppCompatRadioButton>(R.id.viewFemaleRadioButton).isChecked

        //kvk permission by user check
        val isKvkAccepted = findViewById<View>(R.id.viewKvkLayout).findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted

        //kvk choices
        val isChoicePermissionAccepted = findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted
        // Both contact flags are read straight from the checkboxes, even when the contact group is
        // hidden.
        val isCallPermissionGranted = findViewById<View>(R.id.viewPromotionLayout).findViewById<AppCompatCheckBox>(R.id.viewContactByPhone).isChecked
        val isMailPermissionGranted = findViewById<View>(R.id.viewPromotionLayout).findViewById<AppCompatCheckBox>(R.id.viewContactByEmail).isChecked

        //privacy terms
        val privacyTerms = AgreementEntity(true, isKvkAccepted)

        //user promotions
        val userPromotions = AgreementEntity(null, isChoicePermissionAccepted, isCallPermissionGranted, isMailPermissionGranted)

        // Gender goes out as 1 for male and 0 otherwise. isMale is true whenever the female button
        // is unchecked, including when neither button is checked. Promotions are passed before
        // privacy terms.
        return CreatePersonalInfoRequest(name, surname, phone, jobSelection, educationSelection, email, if (isMale) 1 else 0, city, workplaceId, userPromotions, privacyTerms)
    }

    /**
     * Helper method for applying visibility off user aggrement checkbox
     *
     * @param shouldShowLayout boolean flag to show layout or not.
     */
    private fun applyLayoutVisibility(shouldShowLayout: Boolean) {
        // Hiding these layouts does not clear their radio choices, which still count toward the
        // form check.
        val visibilityFlag = if (shouldShowLayout) View.VISIBLE else View.GONE

        //handle permissions layout visibilty toggling
        findViewById<View>(R.id.viewKvkLayout).apply {
            visibility = visibilityFlag
        }

        //handle promotions layout visibility toggling
        findViewById<View>(R.id.viewPromotionLayout).apply {
            visibility = visibilityFlag
        }
    }

    /**
     * Helper method for registering listeners object for contact checks under promotion layout.
     * When any of inherent checkbox has changed by user, the united radio button of promotion layout should be checked properly.
     *
     * @param contactCheckboxSet check boxes to be registered.
     */
    private fun registerContactChecks(contactCheckboxSet: Array<CheckBox>) {
        //dispose previous registered disposable set
        if (!disposable.isDisposed) {
            // Only one combiner may write to the permission group at a time. A leftover
            // subscription would keep reacting to the checkboxes after re-registration.
            disposable.dispose()
        }

        //true when any contact checkbox is checked
        val contactCheckCombiner = BiFunction<Boolean, Boolean, Boolean> { byEmail, byPhone -> byEmail || byPhone }

        //combine stream cache for later gc
        disposable = Observable.combineLatest(contactCheckboxSet[0].checkChanges(), contactCheckboxSet[1].checkChanges(), contactCheckCombiner).subscribe { isAnyChecked ->
            if (isAnyChecked) {
                // Checking a button here fires contactChoiceSource, which disposes this
                // subscription before it rewrites the checkboxes and registers a new one. Without
                // that step its own writes would call back into this subscriber. A checked box
                // marks the group granted, and that handler then sets both checkboxes checked.
                findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioPermission).check(R.id.viewRadioButtonGranted)
            } else {
                // With both boxes unchecked the group is set to declined, which hides the contact
                // group and shows the message text again.
                findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioPermission).check(R.id.viewRadioButtonDeclined)
            }
        }
    }

}
