/*
 * Fills the injectable fields of an ArticleFragment from six stored providers. injectMembers takes
 * one value from each provider. It gives the view model and the support fragment injector to the
 * AbstractFragment injector first, then assigns the adapter, the article list, the active user
 * holder and the application context directly. The public static inject methods set one field at a
 * time without a full injector.
 */
package com.quanoto.medikaynak.view.article;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.ArticleEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.article.ArticleAdapter;
import com.quanoto.medikaynak.vm.article.ArticleFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again; whether get
   * returns a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<ArticleFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  private final Provider<ObservableList<ArticleEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  /**
   * No null checks are made here; a null provider fails only later, with a NullPointerException,
   * when injectMembers calls get on it.
   */
  public ArticleFragment_MembersInjector(
      Provider<ArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<ObservableList<ArticleEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Arguments are passed to the constructor by position, so this parameter order must stay the
   * same as the constructor's.
   */
  public static MembersInjector<ArticleFragment> create(
      Provider<ArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<ObservableList<ArticleEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    return new ArticleFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, articleAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, and each provider's get is called once
   * per call, in field order.
   */
  @Override
  public void injectMembers(ArticleFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * The field is assigned directly, so articleAdapter must not be private in ArticleFragment; a
   * null instance throws NullPointerException, and a null adapter is stored as it is.
   */
  public static void injectArticleAdapter(
      ArticleFragment instance, ArticleAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  public static void injectDataSet(
      ArticleFragment instance, ObservableList<ArticleEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(
      ArticleFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(ArticleFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
