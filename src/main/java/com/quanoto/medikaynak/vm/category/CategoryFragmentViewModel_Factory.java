/*
 * Produces CategoryFragmentViewModel instances from a provided Variable holding a list of
 * CategoryEntity, plus a CategoryFragmentView. The factory stores both providers and resolves them
 * on every get through provideInstance, querying the Variable provider before the view provider.
 */
package com.quanoto.medikaynak.vm.category;

import com.quanoto.medikaynak.model.entity.CategoryEntity;
import com.quanoto.medikaynak.view.category.CategoryFragmentView;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class CategoryFragmentViewModel_Factory implements Factory<CategoryFragmentViewModel> {
  /**
   * Provides the Variable container itself, so the view model is handed the Variable object and
   * not a List read out of it.
   */
  private final Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider;

  private final Provider<CategoryFragmentView> viewProvider;

  public CategoryFragmentViewModel_Factory(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider,
      Provider<CategoryFragmentView> viewProvider) {
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoryFragmentViewModel get() {
    return provideInstance(activeCategoriesProvider, viewProvider);
  }

  public static CategoryFragmentViewModel provideInstance(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider,
      Provider<CategoryFragmentView> viewProvider) {
    return new CategoryFragmentViewModel(activeCategoriesProvider.get(), viewProvider.get());
  }

  public static CategoryFragmentViewModel_Factory create(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider,
      Provider<CategoryFragmentView> viewProvider) {
    return new CategoryFragmentViewModel_Factory(activeCategoriesProvider, viewProvider);
  }

  /**
   * Takes the Variable directly, for callers that resolved it themselves; its generic type must be
   * exactly a List of CategoryEntity.
   */
  public static CategoryFragmentViewModel newCategoryFragmentViewModel(
      Variable<List<CategoryEntity>> activeCategories, CategoryFragmentView view) {
    return new CategoryFragmentViewModel(activeCategories, view);
  }
}
