/*
 * Serves the key-map value for UserFollowViewModel as one shared Factory whose get() forwards to
 * KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow;

import dagger.internal.Factory;

public final class UserFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static UserFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UserFollowViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserFollowViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, that is, on the first create() call.
     */
    static final UserFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserFollowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
