/*
 * Flow collector extension that receives HTTP response exceptions raised while the login page
 * launch is processed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.loginPageLaunchedHttpErrorHandler(e: HttpResponseException) {
}
