/*
 * Tells whether an HTTP failure has the Unauthorized status; any other status gives false.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal fun isPrivateMetadataUnauthorized(
    exception: HttpResponseException,
): Boolean = exception.status == HttpResponseStatus.Unauthorized
