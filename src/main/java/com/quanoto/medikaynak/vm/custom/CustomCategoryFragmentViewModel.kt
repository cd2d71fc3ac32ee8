/*
 * Maps custom category events from the fragment's view to intents, with no repository of its own.
 * The category carried by LoadCustomCategoryEvent is copied into LoadCustomCategoryIntent
 * unchanged, and state starts as Idle with CategoryEntity.EMPTY.
 */
package com.quanoto.medikaynak.vm.custom

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.custom.LoadCustomCategoryEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.custom.LoadCustomCategoryIntent
import com.quanoto.medikaynak.model.model.CustomCategoryModel
import com.quanoto.medikaynak.view.custom.CustomCategoryFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class CustomCategoryFragmentViewModel @Inject constructor(view: CustomCategoryFragmentView) :
    AbstractViewModel<CustomCategoryModel, CustomCategoryFragmentView>(view) {

    override fun initState(): CustomCategoryModel {
        // Every call builds a new model with Idle and the EMPTY category.
        return CustomCategoryModel(Idle, CategoryEntity.EMPTY)
    }

    /**
     * Only LoadCustomCategoryEvent produces real work. Anything else becomes a NothingIntent for
     * CustomCategoryModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadCustomCategoryEvent -> LoadCustomCategoryIntent(event.category)
            else -> NothingIntent<CustomCategoryModel>()
        }
    }
}
