/*
 * Registers TradingIdeaFeedViewModel in Hilt's view model maps under one lazy class key.
 * BindsModule maps the key to the injected instance, typed as a ViewModel, and KeyModule maps the
 * same key to a constant true.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradingIdeaFeedViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules.
   */
  private TradingIdeaFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TradingIdeaFeedViewModel.class)
    public abstract ViewModel binds(TradingIdeaFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradingIdeaFeedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
