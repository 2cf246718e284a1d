/*
 * Registers CreatePostViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps the class to the injected instance viewed as a ViewModel, while KeyModule maps
 * the same class to the constant true.
 */
package com.fenrolix.android.prex.presentations.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreatePostViewModel_HiltModules {
  private CreatePostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreatePostViewModel.class)
    public abstract ViewModel binds(CreatePostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreatePostViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
