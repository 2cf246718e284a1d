package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.notification.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link NotificationHelper} instances.
 *
 * This class passes the {@link Context} dependency on for the {@code NotificationHelper}.
 * The actual logic for creating the {@code NotificationHelper} is delegated to the
 * {@link HelperModule}.
 */
public final class HelperModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  /**
   * The injected {@link Context} dependency.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider; the Context is not resolved until get().
   */
  public HelperModule_ProvideNotificationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // Resolves the Context on each call and asks the module for a helper each time.
    return provideNotificationHelper(contextProvider.get());
  }

  public static HelperModule_ProvideNotificationHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to the form this factory stores.
    return new HelperModule_ProvideNotificationHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideNotificationHelperFactory create(
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideNotificationHelperFactory(contextProvider);
  }

  /**
   * A null from the module throws NullPointerException here, so the graph never holds a null
   * helper.
   */
  public static NotificationHelper provideNotificationHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideNotificationHelper(context));
  }
}
