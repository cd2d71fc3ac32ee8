/*
 * Supplies MeetingsFragmentViewModel objects to Dagger by combining a MeetingsFragmentView
 * provider with a MeetingRepository provider. The instance get() and the static provideInstance
 * share one construction path. A change to the view model constructor therefore touches only
 * provideInstance and newMeetingsFragmentViewModel.
 */
package com.quanoto.medikaynak.vm.meeting;

import com.quanoto.medikaynak.common.repo.MeetingRepository;
import com.quanoto.medikaynak.view.meeting.MeetingsFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingsFragmentViewModel_Factory implements Factory<MeetingsFragmentViewModel> {
  private final Provider<MeetingsFragmentView> viewProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public MeetingsFragmentViewModel_Factory(Provider<MeetingsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public MeetingsFragmentViewModel get() {
    return provideInstance(viewProvider, meetingRepositoryProvider);
  }

  public static MeetingsFragmentViewModel provideInstance(
      Provider<MeetingsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    // Resolves the view first and then the repository, and passes them in that order to the
    // constructor; every call yields a new view model.
    return new MeetingsFragmentViewModel(viewProvider.get(), meetingRepositoryProvider.get());
  }

  public static MeetingsFragmentViewModel_Factory create(
      Provider<MeetingsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    // Wraps the given providers in a new factory without resolving them.
    return new MeetingsFragmentViewModel_Factory(viewProvider, meetingRepositoryProvider);
  }

  public static MeetingsFragmentViewModel newMeetingsFragmentViewModel(
      MeetingsFragmentView view, MeetingRepository meetingRepository) {
    return new MeetingsFragmentViewModel(view, meetingRepository);
  }
}
