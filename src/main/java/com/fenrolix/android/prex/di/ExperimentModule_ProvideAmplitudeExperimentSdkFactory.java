/*
 * Supplies an AmplitudeExperimentSdk to Dagger's object graph, built from a Context and a
 * SegmentAnalyticsSdk. The constructor stores one provider for each input. Each get() call pulls a
 * value from both providers and passes them to provideAmplitudeExperimentSdk. That method hands
 * them to ExperimentModule.INSTANCE and rejects a null result.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.android.prex.analytics.SegmentAnalyticsSdk;
import com.fenrolix.android.prex.experiment.AmplitudeExperimentSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperimentModule_ProvideAmplitudeExperimentSdkFactory implements Factory<AmplitudeExperimentSdk> {
  private final Provider<Context> contextProvider;

  private final Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider;

  public ExperimentModule_ProvideAmplitudeExperimentSdkFactory(
      Provider<Context> contextProvider, Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider) {
    this.contextProvider = contextProvider;
    this.segmentAnalyticsSdkProvider = segmentAnalyticsSdkProvider;
  }

  @Override
  public final AmplitudeExperimentSdk get() {
    // Both providers are queried on every call, Context first, because Java evaluates arguments
    // left to right; whether a fresh SDK comes back depends on ExperimentModule, not on this
    // factory.
    return provideAmplitudeExperimentSdk(contextProvider.get(), segmentAnalyticsSdkProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider, so
   * both create paths end with the same field types.
   */
  public static ExperimentModule_ProvideAmplitudeExperimentSdkFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider) {
    return new ExperimentModule_ProvideAmplitudeExperimentSdkFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(segmentAnalyticsSdkProvider));
  }

  public static ExperimentModule_ProvideAmplitudeExperimentSdkFactory create(
      Provider<Context> contextProvider,
      Provider<SegmentAnalyticsSdk> segmentAnalyticsSdkProvider) {
    return new ExperimentModule_ProvideAmplitudeExperimentSdkFactory(contextProvider, segmentAnalyticsSdkProvider);
  }

  public static AmplitudeExperimentSdk provideAmplitudeExperimentSdk(Context context,
      SegmentAnalyticsSdk segmentAnalyticsSdk) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(ExperimentModule.INSTANCE.provideAmplitudeExperimentSdk(context, segmentAnalyticsSdk));
  }
}
