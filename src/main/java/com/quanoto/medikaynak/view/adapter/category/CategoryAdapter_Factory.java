/*
 * Produces CategoryAdapter instances from three providers: a Variable<String>, an observable list
 * of CategoryEntity items, and a Context. get delegates to the static provideInstance, which
 * resolves every provider on each call, so each requested adapter is freshly constructed. create
 * stores providers without reading them, and newCategoryAdapter accepts resolved values directly.
 */
package com.quanoto.medikaynak.view.adapter.category;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.CategoryEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class CategoryAdapter_Factory implements Factory<CategoryAdapter> {
  /**
   * Supplies the Variable<String> that is passed first to the constructor; newCategoryAdapter
   * calls the same argument contactNumber.
   */
  private final Provider<Variable<String>> contactProvider;

  private final Provider<ObservableList<CategoryEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public CategoryAdapter_Factory(Provider<Variable<String>> contactProvider,
      Provider<ObservableList<CategoryEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.contactProvider = contactProvider;
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryAdapter get() {
    return provideInstance(contactProvider, dataSetProvider, contextProvider);
  }

  public static CategoryAdapter provideInstance(Provider<Variable<String>> contactProvider,
      Provider<ObservableList<CategoryEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // Argument order must match the constructor: the Variable first, then the data set, then the
    // Context; Java evaluates the three get calls left to right.
    return new CategoryAdapter(contactProvider.get(), dataSetProvider.get(), contextProvider.get());
  }

  public static CategoryAdapter_Factory create(Provider<Variable<String>> contactProvider,
      Provider<ObservableList<CategoryEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new CategoryAdapter_Factory(contactProvider, dataSetProvider, contextProvider);
  }

  public static CategoryAdapter newCategoryAdapter(Variable<String> contactNumber,
      ObservableList<CategoryEntity> dataSetList, Context context) {
    return new CategoryAdapter(contactNumber, dataSetList, context);
  }
}
