/*
 * Tells whether a block-info HTTP failure is Unauthorized by comparing its raw status code with
 * that status's code.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal suspend fun isUnauthorizedUserBlockInfo(e: HttpResponseException): Boolean {
    return e.rawCode == HttpResponseStatus.Unauthorized.code
}
