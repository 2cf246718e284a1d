/*
 * Places GoogleSSOSignUpViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoogleSSOSignUpViewModel_HiltModules {
  private GoogleSSOSignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoogleSSOSignUpViewModel.class)
    public abstract ViewModel binds(GoogleSSOSignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoogleSSOSignUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
