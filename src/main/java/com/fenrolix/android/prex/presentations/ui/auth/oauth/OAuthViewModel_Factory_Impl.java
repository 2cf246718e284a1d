/*
 * Adapts OAuthViewModel_Factory to the OAuthViewModel.Factory interface: callers supply the auth
 * code and ID token, and the delegate adds the injected dependencies.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthViewModel_Factory_Impl implements OAuthViewModel.Factory {
  private final OAuthViewModel_Factory delegateFactory;

  OAuthViewModel_Factory_Impl(OAuthViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final OAuthViewModel create(String authCode, String idToken) {
    return delegateFactory.get(authCode, idToken);
  }

  // Both static methods wrap one new adapter in InstanceFactory, whose provider returns that same
  // adapter on every get. They differ only in returning a javax.inject or a Dagger Provider.
  public static Provider<OAuthViewModel.Factory> create(OAuthViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OAuthViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OAuthViewModel.Factory> createFactoryProvider(
      OAuthViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OAuthViewModel_Factory_Impl(delegateFactory));
  }
}
