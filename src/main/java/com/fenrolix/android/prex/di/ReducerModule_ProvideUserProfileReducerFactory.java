/*
 * Supplies the UserProfileReducer produced by ReducerModule. The factory is stateless, so create()
 * hands back a single holder-owned instance rather than building one per request.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.userprofile.UserProfileReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideUserProfileReducerFactory implements Factory<UserProfileReducer> {
  @Override
  public final UserProfileReducer get() {
    return provideUserProfileReducer();
  }

  public static ReducerModule_ProvideUserProfileReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileReducer provideUserProfileReducer() {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, so consumers never receive a null reducer.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideUserProfileReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideUserProfileReducerFactory INSTANCE = new ReducerModule_ProvideUserProfileReducerFactory();

    private InstanceHolder() {}
  }
}
