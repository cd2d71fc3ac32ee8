/*
 * Builds FilterActivityViewModel objects for Dagger from a FilterActivityView provider and a
 * provider of a Variable holding the active TagEntity list. get() sends both providers to the
 * static provideInstance, which resolves them and calls the constructor. create and
 * newFilterActivityViewModel build from providers or from ready values.
 */
package com.quanoto.medikaynak.vm.filter;

import com.quanoto.medikaynak.model.entity.TagEntity;
import com.quanoto.medikaynak.view.filter.FilterActivityView;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class FilterActivityViewModel_Factory implements Factory<FilterActivityViewModel> {
  private final Provider<FilterActivityView> viewProvider;

  /**
   * Supplies the Variable<List<TagEntity>> that the view model receives as its second constructor
   * argument.
   */
  private final Provider<Variable<List<TagEntity>>> activeTagsProvider;

  public FilterActivityViewModel_Factory(Provider<FilterActivityView> viewProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider) {
    this.viewProvider = viewProvider;
    this.activeTagsProvider = activeTagsProvider;
  }

  @Override
  public FilterActivityViewModel get() {
    return provideInstance(viewProvider, activeTagsProvider);
  }

  public static FilterActivityViewModel provideInstance(Provider<FilterActivityView> viewProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider) {
    // Unlike the repository-backed factories, the view is resolved first here and the tags second.
    // Each call builds a new view model.
    return new FilterActivityViewModel(viewProvider.get(), activeTagsProvider.get());
  }

  public static FilterActivityViewModel_Factory create(Provider<FilterActivityView> viewProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider) {
    return new FilterActivityViewModel_Factory(viewProvider, activeTagsProvider);
  }

  public static FilterActivityViewModel newFilterActivityViewModel(FilterActivityView view,
      Variable<List<TagEntity>> activeTags) {
    return new FilterActivityViewModel(view, activeTags);
  }
}
