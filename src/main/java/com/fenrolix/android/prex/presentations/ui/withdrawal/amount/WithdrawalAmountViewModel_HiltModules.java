/*
 * Registers WithdrawalAmountViewModel in two Dagger map multibindings keyed lazily by its class.
 * KeyModule contributes the constant true to a boolean map. BindsModule maps the same key to the
 * view model as a ViewModel, with no method body.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawalAmountViewModel_HiltModules {
  private WithdrawalAmountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalAmountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawalAmountViewModel.class)
    public abstract ViewModel binds(WithdrawalAmountViewModel vm);
  }
}
