/*
 * Injects a UserNoteActivity for Dagger: the view model, the support fragment injector, a
 * UserNoteAdapter and an ObservableList of UserNoteEntity. Four providers are stored at
 * construction, and each injectMembers call takes one value from every provider. The first two
 * values are set through AbstractActivity_MembersInjector on the base activity's fields. The
 * adapter and the list are then assigned directly to this activity's fields. They come from
 * separate providers, so this class does not itself link the list to the adapter.
 */
package com.quanoto.medikaynak.view.detail.digipath;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.UserNoteEntity;
import com.quanoto.medikaynak.view.adapter.detail.digipath.UserNoteAdapter;
import com.quanoto.medikaynak.vm.detail.digipath.UserNoteActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class UserNoteActivity_MembersInjector implements MembersInjector<UserNoteActivity> {
  private final Provider<UserNoteActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UserNoteAdapter> userNoteAdapterProvider;

  private final Provider<ObservableList<UserNoteEntity>> dataSetProvider;

  /**
   * Stores the providers only; no adapter or list exists until injectMembers calls get.
   */
  public UserNoteActivity_MembersInjector(
      Provider<UserNoteActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserNoteAdapter> userNoteAdapterProvider,
      Provider<ObservableList<UserNoteEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userNoteAdapterProvider = userNoteAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<UserNoteActivity> create(
      Provider<UserNoteActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserNoteAdapter> userNoteAdapterProvider,
      Provider<ObservableList<UserNoteEntity>> dataSetProvider) {
    return new UserNoteActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, userNoteAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(UserNoteActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUserNoteAdapter(instance, userNoteAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the adapter as given; a second injectMembers call replaces it with whatever the
   * provider returns next.
   */
  public static void injectUserNoteAdapter(UserNoteActivity instance,
      UserNoteAdapter userNoteAdapter) {
    instance.userNoteAdapter = userNoteAdapter;
  }

  /**
   * Holds the list reference the provider returns; because the same reference is stored, changes
   * made through it are visible wherever that reference is used.
   */
  public static void injectDataSet(UserNoteActivity instance,
      ObservableList<UserNoteEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
