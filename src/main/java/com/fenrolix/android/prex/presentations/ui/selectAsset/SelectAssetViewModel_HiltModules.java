/*
 * Registers SelectAssetViewModel in Dagger's multibinding maps under a lazily resolved class key.
 * KeyModule puts a true marker under that key. BindsModule puts SelectAssetViewModel.Factory,
 * typed as Object, under the same key instead of a view model, because each instance needs
 * per-call arguments.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectAssetViewModel_HiltModules {
  private SelectAssetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectAssetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectAssetViewModel.class)
    public abstract Object bind(SelectAssetViewModel.Factory f);
  }
}
