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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
 * Base of every fragment screen. It is injected once, when attached to its activity, inflates
 * getLayoutRes(), calls setUp with the saved state (or, on first creation, the arguments) once its
 * view exists, and is attached between onStart and onStop like AbstractActivity.
 *
 * <p>It carries the members of org.fs View; each fragment implements its own View interface.
 */
public abstract class AbstractFragment<T extends Model<?>, VM extends ViewModel<T>> extends Fragment
    implements HasSupportFragmentInjector {

  @Inject
  public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  @Inject
  public VM viewModel;

  private final CompositeDisposable disposeBag = new CompositeDisposable();

  /**
   * A PublishRelay never terminates and delivers only events accepted after subscription.
   */
  private final PublishRelay<Event> viewEvents = PublishRelay.create();

  @LayoutRes
  protected abstract int getLayoutRes();

  protected abstract void setUp(@Nullable Bundle state);

  @Override
  public void onAttach(@NonNull Context context) {
    // Injected here rather than in onActivityCreated: a fragment whose view is created again
    // from the back stack keeps its view model instead of getting a new one.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(getLayoutRes(), container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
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
    // clear() rather than dispose() keeps the bag usable when onStart attaches again.
    disposeBag.clear();
    viewModel.detach();
  }

  protected CompositeDisposable getDisposeBag() {
    return disposeBag;
  }

  public Observable<Event> viewEvents() {
    return viewEvents.hide();
  }

  public void accept(Event event) {
    viewEvents.accept(event);
  }

  public Context context() {
    return requireContext();
  }

  public FragmentManager supportFragmentManager() {
    return getChildFragmentManager();
  }

  public boolean isAvailable() {
    return isAdded() && getActivity() != null;
  }

  public String stringResource(@StringRes int stringRes) {
    return getString(stringRes);
  }

  /**
   * Closes the host activity.
   */
  public void finish() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * Removes this fragment from the manager that holds it.
   */
  public void dismiss() {
    FragmentManager manager = getFragmentManager();
    if (manager != null && isAdded()) {
      manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }
}
