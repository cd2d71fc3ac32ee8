/*
 * Base for dialog screens that ties dependency injection, a view model and a stream of view events
 * to the fragment life cycle. Subclasses supply a layout and setUp. Views push Events through
 * accept, and callers read them from viewEvents. Subscriptions put in the dispose bag last until
 * the next onStop.
 */
package org.fs.architecture.mvi.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.fs.architecture.mvi.common.Event;
import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Dialog counterpart of AbstractFragment, with the same life cycle: injected on attach, setUp
 * once the view exists, attached between onStart and onStop. dismiss() comes from DialogFragment.
 */
public abstract class AbstractDialogFragment<T extends Model<?>, VM extends ViewModel<T>> extends DialogFragment
    implements HasSupportFragmentInjector {

  @Inject
  public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  @Inject
  public VM viewModel;

  private final CompositeDisposable disposeBag = new CompositeDisposable();

  private final PublishRelay<Event> viewEvents = PublishRelay.create();

  @LayoutRes
  protected abstract int getLayoutRes();

  protected abstract void setUp(@Nullable Bundle state);

  @Override
  public void onAttach(@NonNull Context context) {
    // Injection runs before super.onAttach, so viewModel and supportFragmentInjector are set
    // before onCreate restores any child fragments, which look up that injector.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutRes(), container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Saved state takes precedence over arguments. With neither, setUp receives null, so
    // subclasses must handle a null bundle.
    setUp(savedInstanceState != null ? savedInstanceState : getArguments());
  }

  @Override
  public void onStart() {
    super.onStart();
    attach();
  }

  @Override
  public void onStop() {
    detach();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    disposeBag.dispose();
    super.onDestroy();
  }

  public void attach() {
    viewModel.attach();
  }

  public void detach() {
    // clear() disposes the current subscriptions but leaves the bag open for the next attach. Only
    // onDestroy disposes it for good.
    disposeBag.clear();
    viewModel.detach();
  }

  protected CompositeDisposable getDisposeBag() {
    return disposeBag;
  }

  public Observable<Event> viewEvents() {
    // hide() returns a plain Observable, so no caller can cast it back to the relay; accept stays
    // the only way to post an event.
    return viewEvents.hide();
  }

  public void accept(Event event) {
    viewEvents.accept(event);
  }

  public Context context() {
    return requireContext();
  }

  public FragmentManager supportFragmentManager() {
    // Dialogs or fragments opened by this screen go into the child manager, so they belong to this
    // dialog rather than to the host activity.
    return getChildFragmentManager();
  }

  public boolean isAvailable() {
    return isAdded() && getActivity() != null;
  }

  public String stringResource(@StringRes int stringRes) {
    return getString(stringRes);
  }

  /**
   * Closes the dialog; the host activity stays.
   */
  public void finish() {
    dismiss();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }
}
