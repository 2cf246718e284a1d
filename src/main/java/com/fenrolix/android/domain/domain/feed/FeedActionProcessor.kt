/*
 * Turns streams of Redux actions into feed side effects, including translation, reporting,
 * creating, updating and deleting posts, last-trade lookup and position feed requests. Each
 * transformer property takes the action stream and returns a stream of resulting actions. Most
 * narrow the stream with a filter flow, then hand each item to a helper given this processor, so
 * the helpers share its repositories, message handler and delegated HTTP error handling. Only
 * createPost is written inline: it calls the community repository, emits success, waits, shows a
 * snackbar, and turns HTTP errors into user messages through FeedApiError codes.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PrexErrorType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.repository.CommunityRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.supervisorScope

/**
 * The repositories and messageHandler are internal, so helpers in the module that receive this
 * instance can use them; HTTP error handling is delegated to httpErrorHandler.
 */
class FeedActionProcessor(
    internal val userRepository: UserRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val communityRepository: CommunityRepository,
    internal val messageHandler: MessageHandler,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        // Every transformer in this class runs in a scope built on PrexDispatchers.default.
        actionProcessor = FeedActionMerger(CoroutineScope(PrexDispatchers.default), this)
    }

    /**
     * Each item passing TranslationActionFlow gets a new TranslationActionHandler, and
     * flatMapMerge runs these concurrently, so results from separate requests can interleave
     * rather than queue.
     */
    val requestTranslation: (Flow<Action>) -> Flow<Action> = { actions ->
        TranslationActionFlow(actions).flatMapMerge { TranslationActionHandler(this@FeedActionProcessor)(it as Action) }
    }

    val reportFeed: (Flow<Action>) -> Flow<Action> = { actions ->
        ReportActionFlow(actions).flatMapMerge { ReportFeedTransform(this@FeedActionProcessor)(it as Action) }
    }

    /**
     * Handles each RequestCreatePostAction; if createPositionFeed throws an HTTP error, neither
     * the success action nor the snackbar is emitted.
     */
    val createPost: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestCreatePostAction> { action ->
        flow {
            communityRepository.createPositionFeed(
                symbol = action.symbol,
                content = action.content,
                positionId = action.positionId,
                positionCardType = action.positionCardType,
            )
            // Success is emitted only after the repository call returns, and carries the post's
            // symbol.
            emit(CreatePostSuccessAction(action.symbol))
            // The snackbar follows the success action by 1000 ms.
            delay(1000)
            emit(
                ShowBasicSnackBarAction(
                    localStartIconType = LocalStartIconType.SUCCESS,
                    message = "Your post is now live",
                )
            )
        }.catchHttpError { error: HttpResponseException ->
            // Resolve the API error from the V2 body, falling back to the V1 body
            val errorV2 = error.parseIntoErrorBodyV2()
            // A V2 body with a non-null error code is matched first; otherwise V1 is tried, and if
            // neither yields a code, findMatch is null and falls to the generic message.
            val findMatch: FeedApiError? = if (errorV2?.error != null) {
                findMatches(FeedApiError.entries, errorV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
                val errorV1 = error.parseIntoErrorBodyV1()?.error
                if (errorV1 != null) {
                    findMatches(FeedApiError.entries, errorV1)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
                    null
                }
            }

            // Codes with no message here, such as AlreadyReported or CommunityFeedNotFound, and a
            // null match both get the generic text.
            val message = when (findMatch) {
                FeedApiError.NotEligibleToAddPost -> "You are not eligible to add a post"
                FeedApiError.TextContentHasUrl -> "Links can’t be included in posts. Please edit and post."

                FeedApiError.BlockedWord -> "The post contains restricted words. Edit and retry."
                FeedApiError.TextTooLong -> "Post too long. Limit is 280 character."
                FeedApiError.TextTooShort -> "Please enter at least 1 characters."
                // 포지션 종료된 와중에, Latest trade를 선택되고 POST를 한 경우
                FeedApiError.PositionAlreadyClosed -> "Position closed or liquidated. Tap \"Latest trade\" again."
                // 요청을 너무 많이 한 상황.
                FeedApiError.TooManyRequests -> "You’re posting too quickly. Please wait a moment."
                else -> "There was an unexpected error. Please try again later."
            }
            // The failure is dispatched from inside the error handler rather than emitted by the
            // flow.
            dispatcher.dispatch(CreatePostFailureAction(error = message))
            Logger.d("Failed to create post, e: ${error.message}")
        }
    }

    /**
     * Follows the same filter-then-helper pattern as requestTranslation, as do updatePost,
     * requestPositionFeed and requestDeleteMyFeed, each building a new helper per matching item.
     */
    val getLastTrade: (Flow<Action>) -> Flow<Action> = { actions ->
        LastTradeFilterFlow(actions).flatMapMerge { LastTradeTransform(this@FeedActionProcessor)(it as Action) }
    }

    val updatePost: (Flow<Action>) -> Flow<Action> = { actions ->
        UpdatePostFilterFlow(actions).flatMapMerge { UpdatePostTransformer(this@FeedActionProcessor)(it as Action) }
    }

    val requestPositionFeed: (Flow<Action>) -> Flow<Action> = { actions ->
        PositionFeedFilterFlow(actions).flatMapMerge { RequestPositionFeedTransformer(this@FeedActionProcessor)(it) }
    }

    val requestDeleteMyFeed: (Flow<Action>) -> Flow<Action> = { actions ->
        DeleteMyFeedFilterFlow(actions).flatMapMerge { RequestDeleteMyFeedTransformer(this@FeedActionProcessor)(it) }
    }

    /**
     * Maps API error code strings to cases; createPost gives specific messages for seven of the
     * ten.
     */
    enum class FeedApiError(override val error: String): PrexErrorType {
        AlreadyReported(error = "api.community.feed.itemAlreadyReported"),
        CommunityFeedBlocked(error = "api.community.feed.blocked"),
        CommunityFeedNotFound(error = "api.community.feed.notFound"),
        NotEligibleToAddPost(error = "api.community.feed.notEligibleToAddPost"),

        TextContentHasUrl(error = "api.community.feed.textContentHasUrl"),
        BlockedWord(error = "api.community.feed.blockedWord"),
        TextTooLong(error = "api.community.feed.textTooLong"),
        TextTooShort(error = "api.community.feed.textTooShort"),
        /**
         * Unlike the cases above, these two codes do not use the community.feed prefix.
         */
        PositionAlreadyClosed(error = "api.positionAlreadyClosed"),
        TooManyRequests(error = "api.tooManyRequests"),
    }
}
