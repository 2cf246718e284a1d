/*
 * Registers WeeklyLeaderboardViewModel in Hilt's view-model maps. BindsModule maps its class key
 * to the ViewModel binding, and KeyModule maps the same class key to a boolean.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeeklyLeaderboardViewModel_HiltModules {
  private WeeklyLeaderboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeeklyLeaderboardViewModel.class)
    public abstract ViewModel binds(WeeklyLeaderboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeeklyLeaderboardViewModel.class)
    public static boolean provide() {
      // The value carries no information, because only the key's presence in the map is used.
      return true;
    }
  }
}
