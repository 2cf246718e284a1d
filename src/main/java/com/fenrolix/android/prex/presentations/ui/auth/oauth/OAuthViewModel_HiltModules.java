/*
 * Registers OAuthViewModel with Hilt under a LazyClassKey in two maps. BindsModule contributes the
 * OAuthViewModel.Factory, typed as Object, rather than a ViewModel, because the view model needs
 * call-time strings. KeyModule contributes a true flag under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthViewModel_HiltModules {
  private OAuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OAuthViewModel.class)
    public abstract Object bind(OAuthViewModel.Factory f);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OAuthViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
