/*
 * Turns profile-editing actions into follow-up actions. Each lambda property takes the action
 * stream, keeps one action type, and sends every match through flatMapMerge into its own inner
 * flow, so several requests can run at once and their outputs interleave. Loading and saving go
 * through UserRepository, while nickname and social-link checks are computed without it and
 * reported back as result actions. The pipeline gets this processor and a coroutine scope when the
 * instance is constructed.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.domain.domain.auth.RequestUserInfoAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Delegates HttpErrorHandler to the injected handler, so that interface's members can be called
 * directly on this processor.
 */
public class EditUserProfileActionProcessor(
    private val userRepository: UserRepository,
    internal val analyticsHelper: AnalyticsHelper,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Runs once per instance, handing the pipeline this processor along with a scope on
        // PrexDispatchers.default.
        actionProcessor = ActionProcessorPipeline(scope, this)
    }

    override fun toString(): String {
        return "NicknameActionProcessor"
    }

    // Loads the requested profile and reports it back
    internal val initUserProfile = { actionFlow: Flow<Action> ->
        actionFlow
            .filterIsInstance<RequestMyProfileInfoAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // A failed load is caught below and emits no success action.
                    val vo = userRepository.getUserProfile(action.profileId)
                    // The success action carries the loaded profile object as returned by the
                    // repository.
                    emit(RequestMyProfileInfoSuccessAction(vo))
                }.catch { }
            }
    }

    internal val inputNickname = { actionFlow: Flow<Action> ->
        actionFlow
            .filterIsInstance<RequestUsernameVerificationAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // The original name is passed along with the candidate, so the check can
                    // compare the new name against the current one.
                    val result = validate(action.originalUsername, action.candidateUsername)
                    // The result repeats the candidate name, since merged inner flows can deliver
                    // results for successive candidates out of order.
                    emit(NicknameVerificationResultAction(action.candidateUsername, result))
                }
            }
    }

    internal val inputSocialLink = { actionFlow: Flow<Action> ->
        actionFlow
            .filterIsInstance<RequestSocialLinkVerificationAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    println(action.socialInputData.toString())
                    val validationStatus = action.socialInputData.validateLinkCandidate()
                    // copy keeps every other field of the submitted input and replaces only
                    // validationStatus with the fresh result.
                    val finalResult = action.socialInputData.copy(validationStatus = validationStatus)
                    emit(
                        SocialLinkVerificationResultAction(
                            finalResult
                        )
                    )
                }
            }
    }

    internal val showNicknameErrorView = { actionFlow: Flow<Action> ->
        ShowNicknameErrorViewFlow(actionFlow)
            .flatMapMerge {
                // A new handler is built for each item, each given this processor.
                ShowNicknameErrorViewActionHandler(this).handle(it)
            }
    }

    // Saves the profile, reloads it, refreshes user info, then confirms and navigates back
    internal val saveUserProfileAction = { actionFlow: Flow<Action> ->
        actionFlow
            .filterIsInstance<SaveUserProfileAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // The update is written before the profile is re-read, so the emitted profile
                    // reflects the save. If either call throws, nothing after it in this block
                    // runs, so no success, snackbar or back navigation is emitted; any failure
                    // emits FailedToSaveUserProfileAction instead.
                    userRepository.putUserProfileSetting(action.userProfile)
                    val vo = userRepository.getUserProfile(action.profileId)
                    // User info refresh is requested first, before the success action reaches
                    // listeners.
                    emit(RequestUserInfoAction(true))
                    emit(
                        SaveUserProfileSuccessAction(vo)
                    )
                    // The snackbar is emitted only after the saved profile has been re-read and
                    // reported.
                    emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.SUCCESS,
                            message = "Your profile has been updated",
                        )
                    )
                    // Back navigation is the last action, so the screen closes only after every
                    // earlier action has been emitted.
                    emit(BackNavigateAction)
                }.catchHttpError { SaveUserProfileErrorHandler(this@EditUserProfileActionProcessor)(this, it) }
                    .catch { emit(FailedToSaveUserProfileAction) }
            }
    }
}
