package org.fs.architecture.mvi.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.fs.architecture.mvi.common.Event;
import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Base of every screen. It is injected before super.onCreate, shows getLayoutRes(), calls
 * setUp with the saved state (or, on first creation, the intent extras), and is attached between
 * onStart and onStop: attach() starts the view model, detach() clears disposeBag and stops it.
 *
 * <p>It carries the members of org.fs View (context(), supportFragmentManager(), isAvailable(),
 * stringResource(), viewEvents(), dismiss()); each screen implements its own View interface.
 */
public abstract class AbstractActivity<T extends Model<?>, VM extends ViewModel<T>> extends AppCompatActivity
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
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Before super, so fragments restored by super.onCreate find the injector, and setUp can read
    // injected fields.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(getLayoutRes());
    setUp(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
  }

  @Override
  protected void onStart() {
    super.onStart();
    attach();
  }

  @Override
  protected void onStop() {
    detach();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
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
    // hide() stops callers from casting back to the relay, so accept() stays the only way in.
    return viewEvents.hide();
  }

  public void accept(Event event) {
    viewEvents.accept(event);
  }

  public Context context() {
    return this;
  }

  public FragmentManager supportFragmentManager() {
    return getSupportFragmentManager();
  }

  public boolean isAvailable() {
    return !isFinishing() && !isDestroyed();
  }

  public String stringResource(@StringRes int stringRes) {
    return getString(stringRes);
  }

  /**
   * An activity has nothing to dismiss but itself.
   */
  public void dismiss() {
    finish();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }
}
