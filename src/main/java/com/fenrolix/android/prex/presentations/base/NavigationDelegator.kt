/*
 * Default navigation helpers for any implementer that exposes an AppState store. Each method only
 * builds a navigation action and dispatches it to that store, so the page change itself is decided
 * by whatever handles the action there.
 */
package com.fenrolix.android.prex.presentations.base

import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.DebugPage
import com.fenrolix.core.navigation.Page
import com.fenrolix.util.PrexLog

interface NavigationDelegator: StoreProvider<AppState> {
    fun navigateUp() {
        PrexLog.d("NavigateUp")
        store.dispatch(BackNavigateAction)
    }

    fun openLoginDialog() {
        val page = Page.LoginDialog
        store.dispatch(PageNavigateAction(page))
    }

    fun openMyPage() {
        val page = Page.MyMainPage
        store.dispatch(PageNavigateAction(page = page))
    }

    /**
     * Unlike the other helpers, this one targets a page from DebugPage rather than Page.
     */
    fun openSecretConfig() {
        val page = DebugPage.SecretConfigListPage
        store.dispatch(PageNavigateAction(page = page))
    }
}
