/*
 * Supplies a MessageHandler from ApplicationModule.INSTANCE.provideMessageHandler with no inputs;
 * the store factory takes this type as one of its arguments.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMessageHandlerFactory implements Factory<MessageHandler> {
  @Override
  public MessageHandler get() {
    return provideMessageHandler();
  }

  public static ApplicationModule_ProvideMessageHandlerFactory create() {
    // The factory has no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static MessageHandler provideMessageHandler() {
    // Throws a NullPointerException instead of returning a null handler.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMessageHandler());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvideMessageHandlerFactory INSTANCE = new ApplicationModule_ProvideMessageHandlerFactory();

    private InstanceHolder() {}
  }
}
