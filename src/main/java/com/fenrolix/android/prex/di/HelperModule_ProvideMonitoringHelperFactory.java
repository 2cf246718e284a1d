package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.MonitoringHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating instances of {@link MonitoringHelper}.
 *
 * This class is responsible for providing the `MonitoringHelper` dependency within the
 * dependency injection graph. It depends on the {@link HelperModule} to facilitate the creation.
 */
public final class HelperModule_ProvideMonitoringHelperFactory implements Factory<MonitoringHelper> {
  /**
   * The {@link SharedPreferenceHelper} used by the {@link MonitoringHelper}.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Only keeps the provider; no preference helper is obtained until get().
   */
  public HelperModule_ProvideMonitoringHelperFactory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public MonitoringHelper get() {
    // A preference helper is requested from the provider on every call, and the module is called
    // again each time.
    return provideMonitoringHelper(sharedPreferenceHelperProvider.get());
  }

  public static HelperModule_ProvideMonitoringHelperFactory create(
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Wraps a javax.inject provider; the behaviour is otherwise identical to the overload below.
    return new HelperModule_ProvideMonitoringHelperFactory(Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static HelperModule_ProvideMonitoringHelperFactory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new HelperModule_ProvideMonitoringHelperFactory(sharedPreferenceHelperProvider);
  }

  /**
   * Bypasses the provider for callers holding the instance; the module must return non-null, or
   * NullPointerException is thrown.
   */
  public static MonitoringHelper provideMonitoringHelper(
      SharedPreferenceHelper sharedPreferenceHelper) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideMonitoringHelper(sharedPreferenceHelper));
  }
}
