/*
 * Implements LaunchAirdropShareViewModel.Factory by forwarding each url to a
 * LaunchAirdropShareViewModel_Factory, which adds the injected store and clipboard helper. Each
 * static method wraps one new implementation in InstanceFactory, so every get on the returned
 * provider yields that same object; the two differ only in the Provider type returned.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LaunchAirdropShareViewModel_Factory_Impl implements LaunchAirdropShareViewModel.Factory {
  private final LaunchAirdropShareViewModel_Factory delegateFactory;

  /**
   * Package-private, so code elsewhere obtains instances through the static methods.
   */
  LaunchAirdropShareViewModel_Factory_Impl(LaunchAirdropShareViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LaunchAirdropShareViewModel create(String url) {
    return delegateFactory.get(url);
  }

  public static Provider<LaunchAirdropShareViewModel.Factory> create(
      LaunchAirdropShareViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LaunchAirdropShareViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LaunchAirdropShareViewModel.Factory> createFactoryProvider(
      LaunchAirdropShareViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LaunchAirdropShareViewModel_Factory_Impl(delegateFactory));
  }
}
