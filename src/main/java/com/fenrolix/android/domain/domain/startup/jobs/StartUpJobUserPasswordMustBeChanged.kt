/*
 * Runs a start-up step that checks whether the signed-in user's password-change deadline has
 * passed and, if so, asks them to update it. With no user in auth state, or with the deadline not
 * yet reached, it emits StartUpRunNextJobAction and the sequence continues. Otherwise it emits an
 * alert dialog action whose callbacks act later, through the dispatcher rather than the flow
 * collector. Confirming finishes the start-up sequence and opens the account password-change page
 * in a web view. Dismissing or choosing "Later" moves to the next job and starts a background
 * postpone request, which shows an error dialog if it fails.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.entities.auth.AccountPageModalType
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun startUpJobUserPasswordMustBeChanged(
    flowCollector: FlowCollector<Action>,
    dispatcher: Dispatcher,
    stateFinder: StateFinder,
    authRepository: AuthRepository,
    deviceHelper: DeviceHelper,
) {
    // If the auth state is not a UserInfoAccessibleState, the safe cast gives null, which is
    // handled the same as having no user.
    val userInfo: UserVO? = (stateFinder.findState(AuthState::class) as? UserInfoAccessibleState)?.user
    if (userInfo == null) {
        Logger.i("StartUp", "UserPasswordMustBeChanged: User not found")
        flowCollector.emit(StartUpRunNextJobAction())
        return
    }

    // The difference is positive only once the current time is past passwordChangeRequiredAt. For
    // example, required at 10:00 and now 10:05 gives five minutes, so the dialog is shown. Exactly
    // 10:00 gives zero, which is not positive, so the next job runs.
    if ((currentDateTime() - userInfo.passwordChangeRequiredAt).isPositive()) {
        flowCollector.emit(
            value = ShowM3AlertDialogAction(
                title = "Password update needed",
                message = "For better security, we recommend updating your password.",
                confirmButtonText = "Update now",
                dismissButtonText = "Later",
                onDismissRequest = {
                    dispatcher.dispatch(StartUpRunNextJobAction())
                    postponeChangeUserPassword(authRepository, dispatcher)
                },
                onConfirmButtonClick = {
                    dispatcher.dispatch(StartUpFinishJobAction)

                    dispatcher.dispatch(
                        PageNavigateAction(
                            page = Page.WebPage,
                            param = mapOf(
                                NavigationParamKey.Url.key to deviceHelper.apiEndpoint.accountUrl(type = AccountPageModalType.PasswordChange),
                                NavigationParamKey.UseCommonWebViewUI.key to true,
                            ),
                        )
                    )
                },
                onDismissButtonClick = {
                    dispatcher.dispatch(StartUpRunNextJobAction())
                    postponeChangeUserPassword(authRepository, dispatcher)
                }
            )
        )
    } else {
        flowCollector.emit(StartUpRunNextJobAction())
    }
}

/**
 * Each call builds its own scope, which is not tied to the caller. The SupervisorJob keeps this
 * launch apart from any sibling work.
 */
private fun postponeChangeUserPassword(authRepository: AuthRepository, dispatcher: Dispatcher) {
    val scope = CoroutineScope(PrexDispatchers.default + SupervisorJob())
    scope.launch {
        // Any exception from the repository is turned into an error dialog rather than
        // propagating. If the exception has no message, the detail is an empty string.
        runCatching {
            authRepository.postponeChangeUserPassword()
        }.onFailure { throwable ->
            dispatcher.dispatch(
                ShowSeeDetailDialogAction(
                    title = "Error",
                    content = "Failed to postpone password change. Please try again.",
                    detailContent = throwable.message ?: "",
                )
            )
        }
    }
}
