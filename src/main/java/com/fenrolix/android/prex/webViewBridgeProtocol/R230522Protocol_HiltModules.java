/*
 * Enters R230522Protocol into the Hilt view model maps under its lazy class key. BindsModule binds
 * it as a ViewModel, which requires R230522Protocol to be a ViewModel subtype. KeyModule adds a
 * true entry under the same key.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class R230522Protocol_HiltModules {
  private R230522Protocol_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(R230522Protocol.class)
    public abstract ViewModel binds(R230522Protocol vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true; the key identifies the class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(R230522Protocol.class)
    public static boolean provide() {
      return true;
    }
  }
}
