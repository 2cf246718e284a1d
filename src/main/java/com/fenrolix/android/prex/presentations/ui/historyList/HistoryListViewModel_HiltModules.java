package com.fenrolix.android.prex.presentations.ui.historyList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules; the private constructor blocks instantiation.
 */
public final class HistoryListViewModel_HiltModules {
  private HistoryListViewModel_HiltModules() {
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
    @LazyClassKey(HistoryListViewModel.class)
    public abstract ViewModel binds(HistoryListViewModel viewModel);
  }

  /**
   * A Hilt module that allows the ViewModel to be provided in a map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a same-keyed entry whose value true only marks that a binding exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HistoryListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
