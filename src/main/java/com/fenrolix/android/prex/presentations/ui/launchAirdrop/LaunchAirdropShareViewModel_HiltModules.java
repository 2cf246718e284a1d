/*
 * Registers LaunchAirdropShareViewModel under a lazy class key in two Dagger map multibindings.
 * KeyModule contributes a boolean true for the key, while BindsModule maps the same key to the
 * LaunchAirdropShareViewModel.Factory.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LaunchAirdropShareViewModel_HiltModules {
  private LaunchAirdropShareViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LaunchAirdropShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The value bound here is the url-taking factory typed as Object, not a view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LaunchAirdropShareViewModel.class)
    public abstract Object bind(LaunchAirdropShareViewModel.Factory factory);
  }
}
