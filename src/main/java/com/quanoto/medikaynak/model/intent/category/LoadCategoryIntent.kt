/*
 * Turns a request to show categories into three CategoryModel reducers, emitted in order, whose
 * data comes from the categories currently held in activeCategories.
 */
package com.quanoto.medikaynak.model.intent.category

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.model.CategoryModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.rx.extensions.common.Variable

class LoadCategoryIntent(
    private val activeCategories: Variable<List<CategoryEntity>>
) : ObservableIntent<CategoryModel>() {

    override fun invoke(): Observable<(CategoryModel) -> CategoryModel> {
        // Data is cleared first, then set to activeCategories.value as read when the second lambda
        // runs, and finally emptied again alongside Idle.
        return Observable.just(
            { state: CategoryModel -> state.copy(state = Operation(1), data = listOf()) },
            { state: CategoryModel -> state.copy(state = Operation(1), data = activeCategories.value) },
            { state: CategoryModel -> state.copy(state = Idle, data = listOf()) }
        )
    }

}
