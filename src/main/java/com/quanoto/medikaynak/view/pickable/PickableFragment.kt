/*
 * Shows a bottom sheet where the user picks one Pickable from a list. newInstance packs the title,
 * items and current selection into a Bundle and keeps the callback on the instance; setUp reads
 * those keys back and wires the list and labels. attach listens on the bus for selections and to
 * the view model's model stream, then asks for a load if the shared dataSet is still empty. A load
 * fills dataSet and marks the current selection, while a pick moves the checked flag, reports to
 * the callback and closes the sheet.
 */
package com.quanoto.medikaynak.view.pickable

import android.app.Dialog
import android.os.Bundle
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.event.pickable.LoadPickableEvent
import com.quanoto.medikaynak.model.event.pickable.SelectPickableEvent
import com.quanoto.medikaynak.model.model.PickableModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.view.adapter.pickable.PickableAdapter
import com.quanoto.medikaynak.vm.pickable.PickableFragmentViewModel

import io.reactivex.functions.Consumer

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

import javax.inject.Inject

/**
 * [PickableFragment] represents bottom sheet UI for picking one item from a list
 *
 */
class PickableFragment : AbstractBottomSheetDialogFragment<PickableModel, PickableFragmentViewModel>(), PickableFragmentView {

    /**
     * Define companion object for constant handlers
     *
     */
    companion object {

        /**
         * These keys are written in newInstance and read in setUp, so both sides must change
         * together or the values come back empty.
         */
        private const val BUNDLE_ARGS_DATA = "bundle.args.data"
        private const val BUNDLE_ARGS_SELECTION = "bundle.args.selection"
        private const val BUNDLE_ARGS_DIALOG_TITLE = "bundle.args.dialog.title"
        /**
         * Number of off-screen item views the RecyclerView keeps before it has to rebind them.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Create the pickable fragment
         *
         * @return pickable fragment
         */
        @JvmStatic
        fun newInstance(title: String,
                        data: List<Pickable>,
                        selection: Pickable? = null,
                        callback: PickableCallback? = null
        ): PickableFragment {
            val fragment = PickableFragment()
            val args = Bundle()
            args.putString(BUNDLE_ARGS_DIALOG_TITLE, title)
            args.putParcelableArrayList(BUNDLE_ARGS_DATA, ArrayList(data))
            args.putParcelable(BUNDLE_ARGS_SELECTION, selection)
            fragment.arguments = args
            // The callback cannot go into the Bundle, so only this instance holds it; a recreated
            // sheet has none, and setUp dismisses it.
            fragment.callback = callback
            return fragment
        }
    }

    private var callback: PickableCallback? = null

    /**
     * Inject pickable dataset
     *
     */
    @Inject
    lateinit var dataSet: ObservableList<Pickable>

    @Inject
    lateinit var pickableAdapter: PickableAdapter

    /**
     * Representation of current selection
     */
    private var selection: Pickable? = null

    /**
     * Lazy, so resources are first read after the fragment is attached; a null drawable just means
     * no divider is added.
     */
    private val verticalDivider: Drawable? by lazy {
        val iconResId = R.drawable.ic_picker_divider
        ResourcesCompat.getDrawable(resources, iconResId, context?.theme)
    }

    private var titleText: String = String.EMPTY
    private var data: List<Pickable> = listOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the sheet is shown, it is forced fully expanded rather than left partly collapsed;
        // the non-null assertion throws if the container view is missing.
        dialog.setOnShowListener {
            if (it is BottomSheetDialog) {
                val bottomSheet: FrameLayout =
                    it.findViewById(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun setUp(state: Bundle?) {
        // A sheet that the system restores (after a rotation, say) has no callback, so a pick
        // could not reach the form: it closes, and the form's row opens a new one.
        if (callback == null) dismiss()
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = false)
        // A null bundle or missing keys give an empty list, no selection and an empty title.
        data = state?.getParcelableArrayList(BUNDLE_ARGS_DATA) ?: listOf()
        selection = state?.getParcelable(BUNDLE_ARGS_SELECTION)
        titleText = state?.getString(BUNDLE_ARGS_DIALOG_TITLE) ?: String.EMPTY
        requireView().findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = pickableAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDivider?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }.also {
            // The selection label shows the chosen item's title, or the prompt string when nothing
            // is selected.
            requireView().findViewById<TextView>(R.id.viewTitleText).text = titleText
            requireView().findViewById<TextView>(R.id.viewSelectionText).text =
                selection?.title ?: getString(R.string.str_select_any)
        }
    }

    override fun attach() {
        super.attach()
        // Only SelectPickableEvent is handled. The flags are updated first, then the callback is
        // told, and the sheet closes last.
        disposeBag += BusManager.add(Consumer {
            when(it) {
                is SelectPickableEvent -> {
                    applySelected(it.pickable)
                    callback?.onPick(it.pickable)
                    dismiss()
                }
            }
        })
        // The subscription must exist before the load request below, so that the load result is
        // rendered.
        disposeBag += viewModel.storage().subscribe(this::render)
        checkIfInitialLoadNeeded()
    }

    /**
     * Render content which is changed as a result of one of user actions
     *
     * @param model latest pickable model state
     */
    override fun render(model: PickableModel) {
        when (model.state) {
            is Idle, is Failure -> {}
            is Operation -> when (model.state.type) {
                // Only operation type 1 reaches the list; Idle, Failure and other types leave the
                // UI unchanged.
                1 -> render(model.data)
            }
        }
    }

    /**
     * Render changes to UI
     *
     * @param data suitable data
     */
    private fun render(data: List<Pickable>) {
        // An empty result changes nothing. Otherwise the items are appended, and the saved
        // selection is re-marked because the new items arrive with their own flags.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
            selection?.let { modifyState(it, true) }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // The list from the bundle goes to the view model only when dataSet holds nothing, so
        // items already present are not requested again.
        if (dataSet.isEmpty()) accept(LoadPickableEvent(data))
    }

    private fun applySelected(pickable: Pickable) {
        // The old item is unmarked before the new one is marked. For example, with 3 selected and
        // 5 picked, item 3 gets false, item 5 gets true, and selection becomes 5.
        selection?.let { modifyState(it, false) }
        modifyState(pickable, true)
        selection = pickable
    }

    private fun modifyState(pickable: Pickable, state: Boolean) {
        // Items are matched by id, not by equality, because stored items are replaced by copies.
        // An unknown id changes nothing; a match is overwritten at its index with a new Pickable
        // that keeps the same id and title.
        dataSet.firstOrNull { it.id == pickable.id }?.let {
            val index = dataSet.indexOfFirst { it.id == pickable.id }
            if (index != -1) {
                val replacer = Pickable(id = it.id, title = it.title, state = state)
                dataSet[index] = replacer
            }
        }
    }

    /**
     * setUp looks up viewRecycler, viewTitleText and viewSelectionText in this layout.
     */
    override val layoutRes: Int get() = R.layout.view_picker_dialog_fragment
}
