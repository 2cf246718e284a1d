/*
 * Registers PassKeyManageViewModel in Hilt's view model maps. BindsModule adds the instance to a
 * map of ViewModel under a lazy class key, and KeyModule adds true under the same key to a second
 * map. Both holder classes have private constructors, so they cannot be instantiated.
 */
package com.fenrolix.android.prex.presentations.ui.passkey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PassKeyManageViewModel_HiltModules {
  private PassKeyManageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PassKeyManageViewModel.class)
    public abstract ViewModel binds(PassKeyManageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PassKeyManageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
