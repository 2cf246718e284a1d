package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PrexErrorType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.supervisorScope

/**
 * Mixing in HttpErrorHandler by delegation is what supplies catchHttpError and
 * catchHttpErrorWithErrorMessage to the transformers below.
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
        // Every transformer in this class runs in a scope built on PrexDispatchers.Default.
        setActionProcessor(createActionProcessor(CoroutineScope(PrexDispatchers.Default)))
    }

    val requestTranslation = actionTransformer<RequestTranslateCommunityFeedAction> { action ->
        flow {
            userRepository.translate(
                id = action.id,
                content = action.content,
                translatedContent = action.translatedContent,
                type = PrexUserSettings.PrexCommunityTranslationType.getType(action.translationType),
                lang = action.toLangCode,
                isPost = action.isComment,
            )
            emit(SetCommunityTranslateSuccessAction(action.id, action.translatedContent, action.toLang, action.isComment, action.hideAllReply))
        }.catchHttpErrorWithErrorMessage()
    }

    val reportFeed = actionTransformer<RequestReportFeedAction> { action ->
        flow {
            val report = PrexCommunityPostBodyV2.ReportBody(
                prcFeedId = action.id,
                type = action.type,
                otherExplanation = action.otherExplanation,
            )
            userRepository.reportFeed(
                id = action.id,
                body = report.prefillReportFeedBodyProperties(),
            )
            // The success action goes out before the reported id is stored. If setReportedId
            // throws, the error path still shows the result.
            emit(SetReportFeedSuccessAction(action.id))
            communityRepository.setReportedId(action.id)
            // ShowReportFeedResultAction follows one second after success. On failure it is shown
            // at once, with no success action.
            delay(1_000)
            emit(ShowReportFeedResultAction)
        }.catchHttpError { _ ->
            emit(ShowReportFeedResultAction)
        }
    }

    val createPost: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestCreatePostAction> { action ->
        flow {
            communityRepository.createPositionFeed(
                symbol = action.symbol,
                content = action.content,
                positionId = action.positionId,
                positionCardType = action.positionCardType,
            )
            emit(CreatePostSuccessAction(action.symbol))
            // The success snackbar comes one second after CreatePostSuccessAction.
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
            // The V1 body is tried only when the V2 body yields no error code. If both fail,
            // findMatch stays null and the generic message is used.
            val findMatch: FeedApiError? = if (errorV2?.error != null) {
                FeedApiError.entries.findMatches(errorV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
                val errorV1 = error.parseIntoErrorBodyV1()?.error
                if (errorV1 != null) {
                    FeedApiError.entries.findMatches(errorV1)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
                    null
                }
            }

            // AlreadyReported, CommunityFeedBlocked and CommunityFeedNotFound have no branch here,
            // so they also get the generic message.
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
            // This sits in the error handler, so the failure is sent through the dispatcher rather
            // than emitted.
            dispatcher.dispatch(CreatePostFailureAction(errorMessage = message))
            Logger.d("Failed to create post, e: ${error.message}")
        }
    }

    /**
     * supervisorScope keeps a failed getInstrument from cancelling this scope, so the failure
     * reaches runCatching instead.
     */
    val getLastTrade = actionTransformer<RequestLastTradeAction> { action ->
        supervisorScope {
            val instrumentDeferred = async {
                snapshotRepository.getInstrument(symbol = action.symbol)
            }
            runCatching {
                instrumentDeferred.await()
            }.map { instrument ->
                SetLastTradeInstrumentAction(currency = instrument)
            }.getOrElse { e ->
                Logger.e(msg = "Error getting last trade", tr = e)
                // A null instrument is the failure signal, so exactly one action comes out either
                // way.
                SetLastTradeInstrumentAction(null)
            }.let { flowOf(it) }
        }
    }

    val updatePost: (Flow<Action>) -> Flow<Action> = actionTransformer<UpdateCommunityFeedAction> { action ->
        flow {
            communityRepository.updatePost(
                prcFeedId = action.id,
                body = action.prefillUpdateBodyProperties(),
            )
            // State is updated before either snackbar appears. The "syncing" snackbar follows the
            // first one after one second.
            emit(SetUpdateSuccessAction(action.id, action.message))
            messageHandler.emitSnackBar(
                message = "Toast. You've successfully 'Edited your post' today",
            )
            delay(1000)
            messageHandler.emitSnackBar(
                message = "Post now syncing",
                leadingIcon = localLeadingIcon(
                    resId = R.drawable.loading,
                    tintColor = pti2,
                ),
            )
        }.catchHttpErrorWithErrorMessage()
    }

    val requestPositionFeed = actionTransformer<RequestPositionFeedAction> { action ->
        flow {
            // No catchHttpError here: a failure shows an error popup and emits nothing. The popup
            // gets a V2 body only when the cause is an HttpResponseException, otherwise null.
            runCatching {
                communityRepository.getCommunityFeed(id = action.id)
            }.onSuccess { value ->
                emit(SetPositionFeedAction(feed = value))
            }.onFailure { e ->
                messageHandler.emitErrorPopup(
                    errorBodyV2 = (e.cause as? HttpResponseException)?.parseIntoErrorBodyV2(),
                    request = action,
                )
            }
        }
    }

    val requestDeleteMyFeed = actionTransformer<RequestDeleteMyFeedAction> { action ->
        flow {
            // update community feed
            // update my feed
            userRepository.deleteMyFeedFromFeed(feedId = action.id)
            // Both removal actions are emitted only after the delete call returns. On failure
            // neither is sent, and a failure action is dispatched instead.
            emit(SetDeleteCommunityFeedIdAction(action.id))
            emit(SetDeleteMyFeedAction(action.id))
        }.catchHttpError { error ->
            messageHandler.emitSnackBar(
                message = "There was an unexpected error. Please try again later.",
            )
            dispatcher.dispatch(SetDeleteMyFeedFailureAction(action.id))
        }
    }

    /**
     * findMatches compares the server's error code with these strings. A code that is not listed
     * resolves to no entry.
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
        PositionAlreadyClosed(error = "api.positionAlreadyClosed"),
        TooManyRequests(error = "api.tooManyRequests"),
    }
}
