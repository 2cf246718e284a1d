/*
 * Registers ChallengeViewModel, keyed lazily by its class, in two Dagger map multibindings.
 * BindsModule maps the key to the view model binding typed as ViewModel, and KeyModule maps the
 * same key to true. Private constructors stop these holder classes from being instantiated.
 */
package com.fenrolix.android.prex.presentations.ui.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeViewModel_HiltModules {
  private ChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeViewModel.class)
    public abstract ViewModel binds(ChallengeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
