/*
 * Tells whether a stake tab HTTP failure means the user is unauthorized.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * True only when rawCode equals the Unauthorized status code.
 */
internal val loadStakeTabPageIsUnauthorized: suspend FlowCollector<Action>.(HttpResponseException) -> Boolean =
    { it.rawCode == HttpResponseStatus.Unauthorized.code }
