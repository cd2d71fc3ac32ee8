/*
 * Maps category fragment events to intents without any repository. LoadCategoryEvent yields a
 * LoadCategoryIntent built on the injected Variable of active categories, and every other event
 * yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.category

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.LoadCategoryEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.category.LoadCategoryIntent
import com.quanoto.medikaynak.model.model.CategoryModel
import com.quanoto.medikaynak.view.category.CategoryFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.rx.extensions.common.Variable

@ForFragment
class CategoryFragmentViewModel @Inject
/**
 * The Variable is injected rather than created here, so any other holder of the same instance
 * shares its category list with this view model.
 */
constructor(private val activeCategories: Variable<List<CategoryEntity>>,
            view: CategoryFragmentView) : AbstractViewModel<CategoryModel, CategoryFragmentView>(view) {

    override fun initState(): CategoryModel {
        return CategoryModel(
            Idle,
            listOf()
        )
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {

            is LoadCategoryEvent -> {
                // The Variable itself is handed over, not a snapshot of its current list.
                LoadCategoryIntent(activeCategories)
            }
            else -> NothingIntent<CategoryModel>()
        }


    }

}
