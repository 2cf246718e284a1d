/*
 * Adds AccountPageViewModel to two class-keyed multibinding maps. BindsModule maps the key to the
 * view model itself, and KeyModule maps the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountPageViewModel_HiltModules {
  private AccountPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountPageViewModel.class)
    public abstract ViewModel binds(AccountPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
