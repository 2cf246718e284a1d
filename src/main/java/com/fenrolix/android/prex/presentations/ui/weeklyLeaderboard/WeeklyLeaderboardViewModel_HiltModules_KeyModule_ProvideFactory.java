/*
 * Exposes KeyModule's boolean map entry as a Dagger Factory. get() boxes the static provide(),
 * which delegates to KeyModule.provide() and so returns true.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard;

import dagger.internal.Factory;

public final class WeeklyLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created by the holder-class idiom the first time InstanceHolder
   * is touched.
   */
  public static WeeklyLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeeklyLeaderboardViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final WeeklyLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeeklyLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
