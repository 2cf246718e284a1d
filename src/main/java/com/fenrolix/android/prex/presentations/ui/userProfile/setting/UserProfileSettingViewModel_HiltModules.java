/*
 * Declares two map contributions keyed by UserProfileSettingViewModel: a constant true in one map,
 * and the injected view model in a map of ViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserProfileSettingViewModel_HiltModules {
  private UserProfileSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserProfileSettingViewModel.class)
    public static boolean provide() {
      // The value is a constant; only the presence of the entry under this class key varies.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserProfileSettingViewModel.class)
    public abstract ViewModel binds(UserProfileSettingViewModel vm);
  }
}
