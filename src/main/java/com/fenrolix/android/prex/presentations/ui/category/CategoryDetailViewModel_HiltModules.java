/*
 * Registers CategoryDetailViewModel, keyed lazily by its class, in two Dagger map multibindings.
 * BindsModule maps the key to the view model's Factory typed as Object, not to a view model,
 * because construction needs a category id. KeyModule maps the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.category;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryDetailViewModel_HiltModules {
  private CategoryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategoryDetailViewModel.class)
    public abstract Object bind(CategoryDetailViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategoryDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
