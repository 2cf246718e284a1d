/*
 * Turns user-profile actions into flows of result actions. Each transformer property narrows the
 * shared action stream to one action type. It then runs a repository call or a helper object for
 * each action and emits success actions, or reports failures. Every transformer uses flatMapMerge,
 * so several actions of the same type run at once and their results can arrive in any order. The
 * init block gives a merger this processor and a scope on the default dispatcher.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.CommunityRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Delegates the HttpErrorHandler interface to httpErrorHandler, so its members can be called
 * directly on this processor.
 */
class UserProfileActionProcessor(
    internal val userRepository: UserRepository,
    internal val communityRepository: CommunityRepository,
    internal val snapshotRepository: SnapshotRepository,
    private val httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
    private val sharedPreference: SharedPreferenceHelper,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = UserProfileActionMerger(scope, this)
    }

    internal val requestUserProfile = actionTransformer<RequestUserProfileAction> { flow ->
        flow.flatMapMerge { transformRequestUserProfile(it) }
    }

    /**
     * Only X and Telegram links emit an OpenBrowserAction with the profile URL; for UNKNOWN the
     * inner flow completes without emitting anything.
     */
    internal val openSocialLinkAction = actionTransformer<OpenSocialLinkAction> { flow ->
        flow.flatMapMerge {
            flow {
                val social = it.social
                when (social.socialType) {
                    UserProfileVO.SocialType.X,
                    UserProfileVO.SocialType.TELEGRAM,
                    -> {
                        emit(OpenBrowserAction(url = social.profileUrl))
                    }

                    UserProfileVO.SocialType.UNKNOWN -> Unit // do nothing
                }
            }
        }
    }

    internal val updateUserProfileVisibility = actionTransformer<UpdateUserProfileVisibilitySettingsAction> { flow ->
        flow.flatMapMerge { updateVisibilityTransform(it) }
    }

    /**
     * A new UserProfileTradingActivityLambda is built for each action, holding this processor so
     * it can reach the repositories and helpers.
     */
    internal val requestTradingActivity = actionTransformer<RequestTradingActivityAction> { flow ->
        flow.flatMapMerge { UserProfileTradingActivityLambda(this)(it) }
    }

    internal val requestMySettings = actionTransformer<RequestMySettingsAction> { flow ->
        flow.flatMapMerge { UserProfileMySettingsLambda(this)(it) }
    }

    internal val requestFollow = actionTransformer<RequestFollowAction> { flow ->
        flow.flatMapMerge { action ->
            flow {
                // FollowSuccessAction is emitted only after followUser returns; if that call
                // throws an HTTP error, the success is skipped and the handler below runs instead.
                communityRepository.followUser(targetUserId = action.profileId)
                emit(FollowSuccessAction(profileId = action.profileId))
            }.catchHttpError { _ ->
                dispatcher.dispatch(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = "There was an unexpected error. Please try again later.",
                    )
                )
                // Failures are sent straight through dispatcher rather than emitted from the flow,
                // the snackbar first and then FollowFailedAction for the same profile.
                dispatcher.dispatch(
                    FollowFailedAction(
                        profileId = action.profileId
                    )
                )
            }
        }
    }

    internal val requestUnfollow = actionTransformer<RequestUnfollowAction> { flow ->
        flow.flatMapMerge(transform = RequestUnfollowHandler(this))
    }

    internal val updateFollowNotifications = actionTransformer<UpdateFollowNotificationsAction> { flow ->
        flow.flatMapMerge(transform = UpdateFollowNotificationsHandler(this))
    }

    internal val requestFollowers = actionTransformer<RequestFollowersAction> { flow ->
        flow.flatMapMerge { action ->
            flow {
                // action.after is the paging cursor: with after = null the first page is fetched
                // and isInitialPage is true, and any cursor value gives false.
                val result = communityRepository.getFollowers(
                    userId = action.profileId,
                    cursor = action.after,
                )

                // No cursor means the first page was requested
                val isFirstPage = (action.after == null)

                // hasNext is copied from the repository result, so a later request can pass a
                // cursor only while it is true.
                emit(
                    RequestFollowersSuccessAction(
                        profileId = action.profileId,
                        isInitialPage = isFirstPage,
                        hasNext = result.hasNext,
                        users = result.users,
                    )
                )
            }.catchHttpError { RequestFollowersErrorHandler(this@UserProfileActionProcessor, action)(this, it) }
                .catch { with(RequestFollowersUncaughtErrorHandler(action)) { handle(it) } }
        }
    }

    internal val requestFollowing = actionTransformer<RequestFollowingAction> { flow ->
        flow.flatMapMerge { requestFollowingTransform(it) }
    }
}

/**
 * The reified T lets filterIsInstance drop every action of another type, so each transformer sees
 * only its own actions and returns a function from the whole action stream to its output.
 */
private inline fun <reified T : Action> actionTransformer(noinline transform: (Flow<T>) -> Flow<Action>): (Flow<Action>) -> Flow<Action> =
    { actions -> transform(actions.filterIsInstance<T>()) }
