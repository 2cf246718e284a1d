/*
 * Turns user-feedback (NPS) actions into follow-up actions in a Redux-style flow pipeline. Three
 * flow transformers each filter the incoming action stream for one action type, run their work in
 * an inner flow per action via flatMapMerge, and emit result actions. The init block merges their
 * outputs as this processor's handler. Loading fetches the form's categories and next automatic
 * entry time, toggling computes a new selection set, and submitting posts the form, then navigates
 * back with a snackbar. Each inner flow ends with a catch that logs, so one action's failure does
 * not end the merged stream.
 */
package com.fenrolix.android.domain.domain.nps

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.NpsRepository
import com.fenrolix.android.domain.domain.auth.UpdateNextNpsEnterTimeAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*

class NpsActionProcessor(
    private val npsRepository: NpsRepository,
    private val analyticsHelper: AnalyticsHelper,
): ActionProcessor<AppState>(){

    override fun toString(): String = "NpsActionProcessor"

    private val requestNpsFormInfo: (Flow<Action>) -> Flow<Action> = { actions ->
        actions
            .filterIsInstance<RequestNpsFormInfoAction>()
            .flatMapMerge { action ->
                flow<Action> {
                        // The page-view event is sent before the repository call, so it is
                        // recorded even when loading the form fails.
                        analyticsHelper.sendEvent(AnalyticsEvent.UserNpsPageView)
                        val npsFormInfo = npsRepository.getUserNpsForm()
                        // Both values come from the same response, so neither action is emitted if
                        // getUserNpsForm throws.
                        emit(RequestNpsFormInfoSuccessAction(categories = npsFormInfo.categories))
                        emit(UpdateNextNpsEnterTimeAction(npsFormInfo.nextNpsPageEnterAutomaticallyTime))
                    }.catchAndHandleError<Throwable> {
                        // The error handler emits a fixed list of four categories so the form
                        // still has options to show.
                        emit(RequestNpsFormInfoFailureAndSetDefaultValueAction(
                            listOf("Zero feedback", "Simple UX", "Fast listing", "Promotions")
                        ))
                    }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    private val categoryToggle: (Flow<Action>) -> Flow<Action> = { actions ->
        actions
            .filterIsInstance<NpsCategoryClickAction>()
            .flatMapMerge { action ->
                flow {
                    // Works on a copy of the action's selection, leaving the original set
                    // unchanged. Example: with {"Simple UX"} selected, clicking "Simple UX" gives
                    // {}, while clicking "Fast listing" gives {"Simple UX", "Fast listing"}.
                    val mutableSet = action.selectedCategories.toMutableSet()
                    if (mutableSet.contains(action.clickedCategory)) {
                        mutableSet.remove(action.clickedCategory)
                    } else {
                        mutableSet.add(action.clickedCategory)
                    }

                    emit(NpsCategorySelectStatusChangedAction(mutableSet))
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    private val sendUserNps: (Flow<Action>) -> Flow<Action> = { actions ->
        actions
            .filterIsInstance<SubmitNpsFormAction>()
            .flatMapMerge { action ->
                flow<Action> {
                        // Emitted before the analytics and network calls so the pending state is
                        // dispatched before any waiting starts.
                        emit(SubmitNpsFormInProgressAction)
                        // Analytics gets the unfiltered categories, so ["Simple UX", ""] is
                        // reported as "Simple UX, " while the request body below sends only
                        // ["Simple UX"].
                        analyticsHelper.sendEvent(AnalyticsEvent.UserNpsSubmitClick, mapOf(
                            AnalyticsEventParam.NumStars to action.requestVO.score,
                            AnalyticsEventParam.RatingCategory to action.requestVO.categories.joinToString(", "),
                            AnalyticsEventParam.Comments to action.requestVO.comment,
                            AnalyticsEventParam.InterviewParticipation to action.requestVO.interviewParticipants
                        ))
                        val body = UserNps.Post.InputDto(
                            content = UserNps.Post.ContentDto(
                                categories = action.requestVO.categories.filter { it.isNotEmpty() },
                                comment = action.requestVO.comment
                            ),
                            interviewParticipation = action.requestVO.interviewParticipants,
                            score = action.requestVO.score
                        )
                        // Success, back navigation and the thank-you snackbar follow only after
                        // this call returns; if it throws, none is emitted and the failure handler
                        // runs instead.
                        npsRepository.sendUserNps(body)
                        emit(SubmitNpsFormSuccessAction)
                        emit(BackNavigateAction)
                        emit(
                            ShowBasicSnackBarAction(
                                localStartIconType = LocalStartIconType.SUCCESS,
                                message = "Thanks for your valuable feedback."
                            )
                        )
                    }.catchAndHandleError<Throwable> {
                        emit(SubmitNpsFormFailureAction)
                        emit(
                            ShowBasicSnackBarAction(
                                localStartIconType = LocalStartIconType.FAILURE,
                                message = "Submission failed. Please retry."
                            )
                        )
                    }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each of the three transformers is applied to the incoming actions and their outputs
        // merged, so results from different processors can interleave.
        actionProcessor = { actions ->

            actions.shareIn(scope, SharingStarted.Eagerly).let { flow ->
                listOf(
                    requestNpsFormInfo,
                    categoryToggle,
                    sendUserNps
                ).map { processor -> processor(actions) }.merge()
            }
        }
    }
}
