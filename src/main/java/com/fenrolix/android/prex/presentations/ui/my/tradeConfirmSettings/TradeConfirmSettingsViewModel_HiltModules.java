/*
 * Registers TradeConfirmSettingsViewModel in two Dagger map multibindings under a class-name key
 * that is resolved lazily. BindsModule maps the key to the injected view model typed as ViewModel,
 * and KeyModule maps the same key to a Boolean marker.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeConfirmSettingsViewModel_HiltModules {
  private TradeConfirmSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(TradeConfirmSettingsViewModel.class)
    @IntoMap
    public abstract ViewModel binds(TradeConfirmSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradeConfirmSettingsViewModel.class)
    public static boolean provide() {
      // The constant true is only a marker for the entry; the key identifies the view model.
      return true;
    }
  }
}
