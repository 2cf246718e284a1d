/*
 * Supplies QRCodeHelper objects to Dagger by passing the Context from its provider to
 * HelperModule.INSTANCE.provideQRCodeHelper and checking the result for null. get() and the static
 * method share that path, so a caller that already holds a Context can skip the factory.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.QRCodeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideQRCodeHelperFactory implements Factory<QRCodeHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideQRCodeHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QRCodeHelper get() {
    return provideQRCodeHelper(contextProvider.get());
  }

  public static HelperModule_ProvideQRCodeHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new HelperModule_ProvideQRCodeHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideQRCodeHelperFactory create(Provider<Context> contextProvider) {
    return new HelperModule_ProvideQRCodeHelperFactory(contextProvider);
  }

  public static QRCodeHelper provideQRCodeHelper(Context context) {
    // Throws NullPointerException instead of returning null when the module yields no helper.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideQRCodeHelper(context));
  }
}
