/*
 * Builds an AnalyticsHelper from a SegmentAnalyticsSdk and a GlobalEntryPoint for Dagger. The two
 * providers given to the constructor are held as fields. Each get() call resolves them in
 * declaration order and forwards the results through provideAnalyticsHelper to
 * HelperModule.INSTANCE. A null from the module is turned into an exception instead of being
 * returned.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalEntryPoint;
import com.fenrolix.android.prex.analytics.SegmentAnalyticsSdk;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider;

  private final Provider<GlobalEntryPoint> globalEntryPointProvider;

  public HelperModule_ProvideAnalyticsHelperFactory(
      Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider,
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    this.segmentAnalyticsSdkProvider = segmentAnalyticsSdkProvider;
    this.globalEntryPointProvider = globalEntryPointProvider;
  }

  @Override
  public final AnalyticsHelper get() {
    // Resolves the SDK before the entry point on every call; if either provider throws, the module
    // method is never reached.
    return provideAnalyticsHelper(segmentAnalyticsSdkProvider.get(), globalEntryPointProvider.get());
  }

  public static HelperModule_ProvideAnalyticsHelperFactory create(
      javax.inject.Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider,
      javax.inject.Provider<GlobalEntryPoint> globalEntryPointProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so callers holding
    // either provider type get an equivalent factory.
    return new HelperModule_ProvideAnalyticsHelperFactory(Providers.asDaggerProvider(segmentAnalyticsSdkProvider), Providers.asDaggerProvider(globalEntryPointProvider));
  }

  public static HelperModule_ProvideAnalyticsHelperFactory create(
      Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider,
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    return new HelperModule_ProvideAnalyticsHelperFactory(segmentAnalyticsSdkProvider, globalEntryPointProvider);
  }

  /**
   * Static and free of factory state, so it can be called directly with ready instances to get the
   * same null-checked result as get().
   */
  public static AnalyticsHelper provideAnalyticsHelper(SegmentAnalyticsSdk segmentAnalyticsSdk,
      GlobalEntryPoint globalEntryPoint) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideAnalyticsHelper(segmentAnalyticsSdk, globalEntryPoint));
  }
}
