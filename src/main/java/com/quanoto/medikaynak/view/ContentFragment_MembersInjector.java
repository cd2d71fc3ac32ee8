/*
 * Fills a ContentFragment's injected fields through Dagger's MembersInjector interface from four
 * providers. injectMembers first sets the view model and the support-fragment injector through the
 * base fragment's injector. It then writes the active category and the active category list
 * straight into the fragment's fields. Each provider is queried once per injectMembers call, so a
 * fragment gets whatever instances the providers return at that moment.
 */
package com.quanoto.medikaynak.view;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.CategoryEntity;
import com.quanoto.medikaynak.vm.ContentFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<ContentFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<CategoryEntity>> activeCategoryProvider;

  private final Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider;

  public ContentFragment_MembersInjector(
      Provider<ContentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<CategoryEntity>> activeCategoryProvider,
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeCategoryProvider = activeCategoryProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
  }

  public static MembersInjector<ContentFragment> create(
      Provider<ContentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<CategoryEntity>> activeCategoryProvider,
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider) {
    // create() only stores the providers; nothing is resolved until injectMembers runs.
    return new ContentFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        activeCategoryProvider,
        activeCategoriesProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // Base-class members go in before this class's own fields, in a fixed order that a throwing
    // provider would cut short, leaving the later fields unset.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    injectActiveCategory(instance, activeCategoryProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
  }

  /**
   * This method is public and static, so one field can be set without building an injector; it
   * requires activeCategory to be non-private and reachable from this package.
   */
  public static void injectActiveCategory(
      ContentFragment instance, Variable<CategoryEntity> activeCategory) {
    instance.activeCategory = activeCategory;
  }

  public static void injectActiveCategories(
      ContentFragment instance, Variable<List<CategoryEntity>> activeCategories) {
    instance.activeCategories = activeCategories;
  }
}
