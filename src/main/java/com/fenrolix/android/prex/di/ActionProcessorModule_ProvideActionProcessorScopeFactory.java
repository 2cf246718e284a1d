/*
 * Supplies the CoroutineScope for the action-processor middleware, needing no inputs and calling
 * ActionProcessorModule.provideActionProcessorScope on each get(); checkNotNullFromProvides
 * rejects a null result.
 */
package com.fenrolix.android.prex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ActionProcessorModule_ProvideActionProcessorScopeFactory implements Factory<CoroutineScope> {
  @Override
  public final CoroutineScope get() {
    return provideActionProcessorScope();
  }

  public static ActionProcessorModule_ProvideActionProcessorScopeFactory create() {
    // The JVM initializes the holder class once, thread-safely, on first use, so every caller
    // shares one factory.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideActionProcessorScope() {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideActionProcessorScope());
  }

  static final class InstanceHolder {
    static final ActionProcessorModule_ProvideActionProcessorScopeFactory INSTANCE = new ActionProcessorModule_ProvideActionProcessorScopeFactory();

    private InstanceHolder() {
    }
  }
}
