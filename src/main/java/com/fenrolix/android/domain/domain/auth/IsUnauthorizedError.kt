/*
 * Reports whether an HTTP failure carries the Unauthorized status by comparing the raw code with
 * that status's code.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal suspend fun isUnauthorizedError(e: HttpResponseException): Boolean {
  return e.rawCode == HttpResponseStatus.Unauthorized.code
}
