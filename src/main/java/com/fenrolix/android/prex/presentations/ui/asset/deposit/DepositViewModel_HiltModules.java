/*
 * Dagger modules that register DepositViewModel in a ViewModel map and a boolean map, each keyed
 * lazily by class name; the private constructors block instantiation.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DepositViewModel_HiltModules {
  private DepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes DepositViewModel retrievable as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DepositViewModel.class)
    public abstract ViewModel binds(DepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The stored value is always true, so only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DepositViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
