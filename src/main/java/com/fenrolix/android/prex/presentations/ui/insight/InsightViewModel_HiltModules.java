package com.fenrolix.android.prex.presentations.ui.insight;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules; the private constructor blocks instantiation.
 */
public final class InsightViewModel_HiltModules {
  private InsightViewModel_HiltModules() {
  }

  /**
   * A Hilt module to bind the ViewModel into a map
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Enters the view model into the ViewModel map under a key resolved lazily by class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InsightViewModel.class)
    public abstract ViewModel binds(InsightViewModel viewModel);
  }

  /**
   * A Hilt module that allows the ViewModel to be provided in a map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a same-keyed entry whose value true only marks a binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InsightViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
