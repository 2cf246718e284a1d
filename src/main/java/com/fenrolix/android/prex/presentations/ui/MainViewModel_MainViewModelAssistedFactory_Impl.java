/*
 * Adapts MainViewModel_Factory to the MainViewModel.MainViewModelAssistedFactory interface by
 * forwarding create(messageHelper, securityHelper) to the delegate's get. Each static method wraps
 * one new adapter in InstanceFactory, so the returned provider hands back that same adapter on
 * every get. Each create call on the adapter still builds a new MainViewModel.
 */
package com.fenrolix.android.prex.presentations.ui;

import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.helpers.MessageHelper;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MainViewModel_MainViewModelAssistedFactory_Impl implements MainViewModel.MainViewModelAssistedFactory {
  private final MainViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter only through the static
   * methods.
   */
  MainViewModel_MainViewModelAssistedFactory_Impl(MainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MainViewModel create(MessageHelper messageHelper, SecurityHelper.Activity securityHelper) {
    return delegateFactory.get(messageHelper, securityHelper);
  }

  public static Provider<MainViewModel.MainViewModelAssistedFactory> create(
      MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_MainViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MainViewModel.MainViewModelAssistedFactory> createFactoryProvider(
      MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_MainViewModelAssistedFactory_Impl(delegateFactory));
  }
}
