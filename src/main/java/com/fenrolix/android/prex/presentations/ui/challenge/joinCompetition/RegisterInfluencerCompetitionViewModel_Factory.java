/*
 * Builds RegisterInfluencerCompetitionViewModel instances for dependency injection from three
 * providers: a store, a SavedStateHandle and an AnalyticsHelper. One of the two create overloads
 * makes the factory. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor. Each get call builds a new view model, and whether the dependencies are
 * shared depends on how the supplied providers are scoped.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterInfluencerCompetitionViewModel_Factory implements Factory<RegisterInfluencerCompetitionViewModel> {
  // The constructor only stores these providers and never queries them, so dependencies are
  // resolved when get runs, once per view model built.
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RegisterInfluencerCompetitionViewModel_Factory(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RegisterInfluencerCompetitionViewModel get() {
    return newInstance(storeProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get());
  }

  // Adapts javax.inject providers to Dagger's own Provider type with Providers.asDaggerProvider
  // before storing them, while the overload below keeps Dagger providers as they are.
  public static RegisterInfluencerCompetitionViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RegisterInfluencerCompetitionViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static RegisterInfluencerCompetitionViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RegisterInfluencerCompetitionViewModel_Factory(storeProvider, savedStateHandleProvider, analyticsHelperProvider);
  }

  // Static, so a caller that already holds the three dependencies can build the view model without
  // a factory instance; the arguments reach the constructor in this same order.
  public static RegisterInfluencerCompetitionViewModel newInstance(
      Store<? extends AppState> store, SavedStateHandle savedStateHandle,
      AnalyticsHelper analyticsHelper) {
    return new RegisterInfluencerCompetitionViewModel(store, savedStateHandle, analyticsHelper);
  }
}
