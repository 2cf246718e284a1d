/*
 * Supplies a SegmentAnalyticsSdk by passing an Android Context, resolved from its provider at
 * get() time, to the provide method of the singleton AnalyticsModule. create accepts either a
 * javax.inject or a Dagger provider. A null result from the module raises a NullPointerException
 * rather than reaching the caller.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.android.prex.analytics.SegmentAnalyticsSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsModule_ProvideSegmentAnalyticsSdkFactory implements Factory<SegmentAnalyticsSdk> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideSegmentAnalyticsSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SegmentAnalyticsSdk get() {
    // No instance is cached here, so each get() runs the module method again with the current
    // Context.
    return provideSegmentAnalyticsSdk(contextProvider.get());
  }

  public static AnalyticsModule_ProvideSegmentAnalyticsSdkFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideSegmentAnalyticsSdkFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AnalyticsModule_ProvideSegmentAnalyticsSdkFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideSegmentAnalyticsSdkFactory(contextProvider);
  }

  public static SegmentAnalyticsSdk provideSegmentAnalyticsSdk(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideSegmentAnalyticsSdk(context));
  }
}
