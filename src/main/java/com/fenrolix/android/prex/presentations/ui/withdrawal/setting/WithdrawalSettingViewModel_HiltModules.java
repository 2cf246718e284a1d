/*
 * Registers WithdrawalSettingViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule places the view model in the map of ViewModel bindings. KeyModule places an entry
 * under the same key in a Boolean map. Because both modules share the key, the two entries line up
 * by class.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawalSettingViewModel_HiltModules {
  private WithdrawalSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawalSettingViewModel.class)
    public abstract ViewModel binds(WithdrawalSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the entry's presence under the key is what carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
