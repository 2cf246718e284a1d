/*
 * Registers RegisterInfluencerCompetitionViewModel in two maps keyed by lazy class key.
 * BindsModule puts the view model binding into a map of ViewModel values, and KeyModule puts true
 * into a map of booleans under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterInfluencerCompetitionViewModel_HiltModules {
  private RegisterInfluencerCompetitionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegisterInfluencerCompetitionViewModel.class)
    public abstract ViewModel binds(
        RegisterInfluencerCompetitionViewModel registerInfluencerCompetitionViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant, so only the presence of the key in the map carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegisterInfluencerCompetitionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
