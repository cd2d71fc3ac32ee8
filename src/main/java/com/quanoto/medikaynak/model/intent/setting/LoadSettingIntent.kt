/*
 * Builds the fixed list of settings rows and emits it as a stream of reducer functions over
 * SettingModel. Each SettingEntity pairs a label resolved from a string resource with that same
 * resource id. invoke emits three reducers synchronously on the subscribing thread, because no
 * scheduler is set. They run in this order: clear with Operation(1), fill with the rows, then
 * Idle.
 */
package com.quanoto.medikaynak.model.intent.setting

import android.content.Context
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.SettingEntity
import com.quanoto.medikaynak.model.model.SettingModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSettingIntent(context: Context) : ObservableIntent<SettingModel>() {

    /**
     * This list is lazy, so the getString calls run on the first invoke and the resulting list is
     * reused for the instance's lifetime. It holds ten entries in the order written here. The
     * resource id in each entry can identify a row independently of its translated text.
     */
    private val dataSet by lazy {
        listOf(
            SettingEntity(
                context.getString(R.string.str_change_password_setting_title),
                R.string.str_change_password_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_contact_info_setting_title),
                R.string.str_contact_info_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_notification_setting_title),
                R.string.str_notification_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_meeting_event_setting_title),
                R.string.str_meeting_event_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_content_preference_setting_title),
                R.string.str_content_preference_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_privacy_policy_setting_title),
                R.string.str_privacy_policy_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_user_agreement_setting_title),
                R.string.str_user_agreement_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_personal_info_agreement_setting_title),
                R.string.str_personal_info_agreement_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_leave_membership_setting_title),
                R.string.str_leave_membership_setting_title
            ),
            SettingEntity(
                context.getString(R.string.str_sign_out_setting_title),
                R.string.str_sign_out_setting_title
            )
        )
    }

    /**
     * Applied in order, these reducers give empty data, then the ten rows, then empty data again
     * with Idle. This means dataSet appears only in the model produced by the second reducer.
     */
    override fun invoke(): Observable<(SettingModel) -> SettingModel> {
        return Observable.just(
            { oldModel: SettingModel -> oldModel.copy(state = Operation(1), data = emptyList()) },
            { oldModel: SettingModel -> oldModel.copy(state = Operation(1), data = dataSet) },
            { oldModel: SettingModel -> oldModel.copy(state = Idle, data = emptyList()) }
        )
    }
}
