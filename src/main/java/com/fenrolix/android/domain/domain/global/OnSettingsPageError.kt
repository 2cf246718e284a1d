package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle error when open SettingsPage fail.
 */
internal suspend fun FlowCollector<Action>.onSettingsPageError(e: HttpResponseException) {}
