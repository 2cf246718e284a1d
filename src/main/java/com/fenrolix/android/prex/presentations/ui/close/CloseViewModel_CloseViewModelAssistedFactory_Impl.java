/*
 * Implements CloseViewModel.CloseViewModelAssistedFactory by forwarding the three runtime
 * arguments to a CloseViewModel_Factory, which adds the injected dependencies and constructs the
 * view model. The two static methods each wrap a new implementation in an InstanceFactory. They
 * differ only in whether the returned Provider type is the javax.inject one or Dagger's internal
 * one.
 */
package com.fenrolix.android.prex.presentations.ui.close;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CloseViewModel_CloseViewModelAssistedFactory_Impl implements CloseViewModel.CloseViewModelAssistedFactory {
  private final CloseViewModel_Factory delegateFactory;

  CloseViewModel_CloseViewModelAssistedFactory_Impl(CloseViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // For example, create("A", "10", t) returns delegateFactory.get("A", "10", t), which is a new
  // CloseViewModel on every call.
  @Override
  public CloseViewModel create(String pairName, String marketPrice, OrderAttributionType lossCutType) {
    return delegateFactory.get(pairName, marketPrice, lossCutType);
  }

  public static Provider<CloseViewModel.CloseViewModelAssistedFactory> create(
      CloseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CloseViewModel_CloseViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CloseViewModel.CloseViewModelAssistedFactory> createFactoryProvider(
      CloseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CloseViewModel_CloseViewModelAssistedFactory_Impl(delegateFactory));
  }
}
