/*
 * Supplies CategoryResolverImp objects through Dagger's Factory interface, handing each one the
 * Variable of category lists that the stored provider returns. get() delegates to provideInstance,
 * which builds a new resolver on every call. create() wraps a provider, while
 * newCategoryResolverImp takes a ready Variable.
 */
package com.quanoto.medikaynak.common.uri;

import com.quanoto.medikaynak.model.entity.CategoryEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class CategoryResolverImp_Factory implements Factory<CategoryResolverImp> {
  private final Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider;

  public CategoryResolverImp_Factory(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider) {
    this.activeCategoriesProvider = activeCategoriesProvider;
  }

  @Override
  public CategoryResolverImp get() {
    return provideInstance(activeCategoriesProvider);
  }

  public static CategoryResolverImp provideInstance(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider) {
    // The provider is queried at construction, so the resolver holds the Variable returned at that
    // moment rather than the provider.
    return new CategoryResolverImp(activeCategoriesProvider.get());
  }

  public static CategoryResolverImp_Factory create(
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider) {
    return new CategoryResolverImp_Factory(activeCategoriesProvider);
  }

  public static CategoryResolverImp newCategoryResolverImp(
      Variable<List<CategoryEntity>> activeCategories) {
    return new CategoryResolverImp(activeCategories);
  }
}
