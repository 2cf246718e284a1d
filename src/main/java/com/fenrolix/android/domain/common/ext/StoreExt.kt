package com.fenrolix.android.domain.common.ext

import com.fenrolix.android.domain.domain.message.ShowLoginWaitingRunDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page

/**
 * Single slot. A later queued call replaces an earlier one that hasn't run yet.
 */
var pendingLoginCallback: LoginWaitingCallback? = null

/**
 * Universal method for any action that might require login.
 * - If user is logged in -> Dispatch Action immediately.
 * - If user is in login process -> Show waiting dialog with this action waiting to be executed after login success.
 * - If user is not logged in -> Navigate to login.
 * ** If showLoginDialog is true, navigate to Page.LoginDialog and queue Action.
 * ** If showLoginDialog is false, navigate to AssetsPage without queueing Action.
 * @param actionProvider: A function providing the action to dispatch. It takes the current user.
 * @param showLoginDialog: A flag to determine if the login dialog should be shown or not.
 */
fun Store<out AppState>.dispatchLoginWaitingAction(
    actionProvider: (UserVO) -> Action,
    showLoginDialog: Boolean = true
) {
    if (state.isLoggedIn) {
        dispatch(
            actionProvider.invoke(state.user)
        )
    } else if (state.isLoginProcess) {
        // Wrapped in a lambda, so the provider is invoked with the user after login completes.
        dispatch(ShowLoginWaitingRunDialogAction { dispatch(actionProvider.invoke(state.user)) })
    } else {
        // With showLoginDialog false nothing is queued, and any earlier pending callback is left
        // in place.
        if (showLoginDialog) {
            pendingLoginCallback = LoginWaitingCallback.ActionCallback(actionProvider)
        }
        dispatch(
            PageNavigateAction(
                if (showLoginDialog) Page.LoginDialog else Page.AssetsPage
            )
        )
    }
}

/**
 * The same action is dispatched whatever user the provider is given.
 */
fun Store<out AppState>.dispatchLoginWaitingAction(
    action: Action,
    showLoginDialog: Boolean = true
) = dispatchLoginWaitingAction(
    { action },
    showLoginDialog
)

/**
 * Universal method for any action that might require login.
 * - If user is logged in -> Run callback immediately.
 * - If user is in login process -> Show waiting dialog with this callback waiting to be run after login success.
 * - If user is not logged in -> Navigate to login.
 * ** If showLoginDialog is true, navigate to Page.LoginDialog and queue callback.
 * ** If showLoginDialog is false, navigate to AssetsPage without queueing callback.
 * @param callback: Callback that is run with the current user.
 * @param showLoginDialog: A flag to determine if the login dialog should be shown or not.
 */
fun Store<out AppState>.dispatchLoginWaitingRun(
    callback: (UserVO) -> Unit,
    showLoginDialog: Boolean = true
) {
    if (state.isLoggedIn) {
        callback.invoke(state.user)
    } else if (state.isLoginProcess) {
        // Wrapped in a lambda, so state.user is read when the dialog runs it, not at this call.
        dispatch(ShowLoginWaitingRunDialogAction { callback.invoke(state.user) })
    } else {
        if (showLoginDialog) {
            pendingLoginCallback = LoginWaitingCallback.RunnableCallback(callback)
        }
        dispatch(
            PageNavigateAction(
                if (showLoginDialog) Page.LoginDialog else Page.AssetsPage
            )
        )
    }
}
