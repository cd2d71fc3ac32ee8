/*
 * Shows a profile card with a title, an underlined edit label and a four-line block of city,
 * email, formatted phone and job. bind fills these from a ProfileEntity, then subscribes to the
 * shared active-user Variable so that later non-empty users overwrite the info block. It also
 * forwards edit-label clicks to the bus as ShowEditInfoEvent. Both subscriptions go into one
 * CompositeDisposable, so unbind must run before each rebind or they pile up.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.profile.ShowEditInfoEvent
import com.quanoto.medikaynak.util.updateFormattedText
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks

class ProfileInfoViewHolder(view: View, private val activeUser: Variable<UserEntity>) : BaseProfileViewHolder(view) {

	private val viewProfileTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewProfileTitle) }
	private val viewProfileEdit: TextView by lazy { itemView.findViewById<TextView>(R.id.viewProfileEdit) }
	private val viewProfileInfo: TextView by lazy { itemView.findViewById<TextView>(R.id.viewProfileInfo) }

	private val context: Context by lazy { itemView.context }

	private val disposeBag by lazy { CompositeDisposable() }

	constructor(parent: ViewGroup, activeUser: Variable<UserEntity>) : this(parent.inflate(R.layout.view_profile_info_item), activeUser)

	override fun bind(value: ProfileEntity) {
		val disposable = activeUser.asObservable().subscribe(::renderUserChange)
		disposeBag += disposable
		viewProfileTitle.text = value.title

		val textEdit = context.getString(R.string.str_edit)
		val underlinedTextEdit = SpannableString(textEdit)
		// The span runs from index 0 to the full length, so the whole label is underlined;
		// exclusive bounds keep text added at either edge plain.
		underlinedTextEdit.setSpan(UnderlineSpan(), 0, textEdit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		viewProfileEdit.text = underlinedTextEdit


		val phone = value.phone?.updateFormattedText()?.toString() ?: String.EMPTY
		// Each field ends with a newline, so a null city, phone or job leaves an empty line and
		// the rows keep their positions.
		val info = "${value.city?.title ?: String.EMPTY}\n${value.email}\n$phone\n${value.job?.title ?: String.EMPTY}\n"

		viewProfileInfo.text = info

		val disposableShowEditInfoEvent = bindShowEditInfoEvent().subscribe(BusManager.Companion::send)
		disposeBag += disposableShowEditInfoEvent
	}

	override fun unbind() {
		// clear disposes both subscriptions but keeps the bag reusable for the next bind.
		disposeBag.clear()
	}

	private fun bindShowEditInfoEvent(): Observable<ShowEditInfoEvent> {
		return viewProfileEdit.clicks().map { ShowEditInfoEvent() }
	}

	private fun renderUserChange(user: UserEntity) {
		// The EMPTY user is ignored, so the text bound from the entity stays.
		if (user != UserEntity.EMPTY) {
			val phone = user.phone?.updateFormattedText()?.toString() ?: String.EMPTY
			val info = "${user.city?.title ?: String.EMPTY}\n${user.email}\n$phone\n${user.job?.title ?: String.EMPTY}\n"
			viewProfileInfo.text = info
		}
	}
}
