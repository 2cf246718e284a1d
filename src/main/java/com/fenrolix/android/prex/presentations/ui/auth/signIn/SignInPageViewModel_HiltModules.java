/*
 * Registers SignInPageViewModel with Hilt through two map contributions keyed by class name
 * through LazyClassKey. BindsModule exposes the view model as a ViewModel value, and KeyModule
 * adds a true flag under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn;

import androidx.lifecycle.ViewModel;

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
public final class SignInPageViewModel_HiltModules {
  private SignInPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignInPageViewModel.class)
    public abstract ViewModel binds(SignInPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignInPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
