/*
 * Declares the two map contributions for UserFollowViewModel, both keyed by its class name.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserFollowViewModel_HiltModules {
  private UserFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserFollowViewModel.class)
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
    @LazyClassKey(UserFollowViewModel.class)
    public abstract ViewModel binds(UserFollowViewModel vm);
  }
}
