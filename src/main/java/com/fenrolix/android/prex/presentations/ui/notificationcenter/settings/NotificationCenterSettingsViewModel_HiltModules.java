/*
 * Adds NotificationCenterSettingsViewModel to Dagger map multibindings keyed by its class name,
 * which is resolved lazily. BindsModule maps the key to the view model upcast to ViewModel, and
 * KeyModule maps it to a Boolean marker.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationCenterSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private NotificationCenterSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(NotificationCenterSettingsViewModel.class)
    @IntoMap
    public abstract ViewModel binds(NotificationCenterSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationCenterSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
