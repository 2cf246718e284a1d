/*
 * Supplies a FeedActionProcessor from five dependencies: user, snapshot and community
 * repositories, a message handler and an HTTP error handler. The providers are stored at
 * construction and resolved only when get() runs, in that order. The static provide method then
 * forwards the instances to ActionProcessorModule's shared INSTANCE and throws a
 * NullPointerException if it returns null. The two create overloads build the same factory, one
 * adapting javax.inject providers first. No processor is cached, so every get() call asks the
 * module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.feed.FeedActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the five final provider references, set once in the constructor.
 */
public final class ActionProcessorModule_ProvideFeedActionProcessorFactory implements Factory<FeedActionProcessor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * All five parameter types differ, so swapping two arguments fails to compile instead of wiring
   * the wrong dependency.
   */
  public ActionProcessorModule_ProvideFeedActionProcessorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public FeedActionProcessor get() {
    // Providers are called left to right. If the snapshot provider throws, for example, the
    // community, message and error handler providers are never called.
    return provideFeedActionProcessor(userRepositoryProvider.get(), snapshotRepositoryProvider.get(), communityRepositoryProvider.get(), messageHandlerProvider.get(), httpErrorHandlerProvider.get());
  }

  public static ActionProcessorModule_ProvideFeedActionProcessorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideFeedActionProcessorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * A call with dagger.internal provider arguments resolves to this overload, which passes them to
   * the constructor unchanged.
   */
  public static ActionProcessorModule_ProvideFeedActionProcessorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideFeedActionProcessorFactory(userRepositoryProvider, snapshotRepositoryProvider, communityRepositoryProvider, messageHandlerProvider, httpErrorHandlerProvider);
  }

  public static FeedActionProcessor provideFeedActionProcessor(UserRepository userRepository,
      SnapshotRepository snapshotRepository, CommunityRepository communityRepository,
      MessageHandler messageHandler, HttpErrorHandler httpErrorHandler) {
    // The module receives the same five instances in the same order. A null result becomes a
    // NullPointerException rather than a null processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideFeedActionProcessor(userRepository, snapshotRepository, communityRepository, messageHandler, httpErrorHandler));
  }
}
