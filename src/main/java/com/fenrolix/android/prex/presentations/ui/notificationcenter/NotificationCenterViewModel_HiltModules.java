/*
 * Registers NotificationCenterViewModel in two Dagger map multibindings under a class-name key
 * that is resolved lazily. BindsModule contributes the view model itself, typed as ViewModel, and
 * KeyModule contributes a Boolean marker for the same key.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationCenterViewModel_HiltModules {
  private NotificationCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(NotificationCenterViewModel.class)
    @IntoMap
    public abstract ViewModel binds(NotificationCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationCenterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
