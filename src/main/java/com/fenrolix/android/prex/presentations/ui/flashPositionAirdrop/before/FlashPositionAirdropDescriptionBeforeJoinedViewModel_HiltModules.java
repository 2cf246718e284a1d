/*
 * Adds FlashPositionAirdropDescriptionBeforeJoinedViewModel to two Dagger map multibindings keyed
 * lazily by its class. BindsModule binds the injected instance as a ViewModel, and KeyModule
 * contributes a true entry under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules {
  private FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FlashPositionAirdropDescriptionBeforeJoinedViewModel.class)
    public abstract ViewModel binds(FlashPositionAirdropDescriptionBeforeJoinedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlashPositionAirdropDescriptionBeforeJoinedViewModel.class)
    public static boolean provide() {
      // Returns the same constant on every call, so the map entry signals only that this class key
      // exists.
      return true;
    }
  }
}
