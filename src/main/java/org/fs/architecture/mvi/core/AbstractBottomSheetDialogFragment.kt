/*
 * Provides a bottom-sheet dialog base that injects its dependencies with Dagger, holds an injected
 * view model and publishes UI events. Injection runs in onActivityCreated, before setUp receives
 * the saved state or the arguments. onStart attaches the view model; onStop clears the
 * subscriptions in disposeBag and then detaches it, so subscriptions last only from one start to
 * the next stop. Subclasses push events through accept, and observers read them from viewEvents.
 */
package org.fs.architecture.mvi.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay2.PublishRelay

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel

@Suppress("unused")
abstract class AbstractBottomSheetDialogFragment<out T : Model<*>, out VM : ViewModel<@UnsafeVariance T>> : BottomSheetDialogFragment(),
  HasSupportFragmentInjector {

  @Inject
  lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

  @Inject
  lateinit var viewModel: @UnsafeVariance VM

  /**
   * Only cleared, never disposed, on each stop, so the same bag keeps accepting subscriptions
   * after the next start.
   */
  protected val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

  /**
   * Lazy, so every accept and every viewEvents call share this one relay.
   */
  private val viewEvents: PublishRelay<Event> by lazy { PublishRelay.create<Event>() }

  abstract val layoutRes: Int

  abstract fun setUp(state: Bundle?)

  open fun isAvailable(): Boolean = isAdded && activity != null

  open fun finish() = Unit

  open fun stringResource(@StringRes stringRes: Int): String {
    return getString(stringRes)
  }

  open fun context(): Context {
    return requireContext()
  }

  override fun onCreateView(factory: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return factory.inflate(layoutRes, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // Must run before setUp, because the lateinit viewModel throws if it is read before injection.
    AndroidSupportInjection.inject(this)
    super.onActivityCreated(savedInstanceState)
    // Saved state wins over arguments; on first creation savedInstanceState is null, so setUp gets
    // the arguments.
    setUp(savedInstanceState ?: arguments)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    val ft = manager.beginTransaction()
    show(ft, tag)
  }

  override fun onStart() {
    super.onStart()
    attach()
  }

  override fun onStop() {
    detach()
    super.onStop()
  }

  override fun show(transaction: FragmentTransaction, tag: String?): Int {
    // Adds the fragment with no container view, so it appears only as the dialog.
    return transaction.add(this, tag).commit()
  }

  open fun supportFragmentManager(): FragmentManager {
    return childFragmentManager
  }

  open fun attach() {
    viewModel.attach()
  }

  open fun detach() {
    disposeBag.clear()
    viewModel.detach()
  }

  open fun viewEvents(): Observable<Event> {
    // hide() keeps callers from casting back to the relay and emitting.
    return viewEvents.hide()
  }

  override fun supportFragmentInjector(): AndroidInjector<Fragment> {
    return supportFragmentInjector
  }

  fun accept(event: Event) {
    viewEvents.accept(event)
  }

}
