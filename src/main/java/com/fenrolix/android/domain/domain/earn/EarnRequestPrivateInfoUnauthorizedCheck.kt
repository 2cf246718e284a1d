/*
 * Returns true only when the exception's raw status code equals HttpResponseStatus.Unauthorized's
 * code, and false for every other code.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal class EarnRequestPrivateInfoUnauthorizedCheck {
    operator fun invoke(e: HttpResponseException): Boolean {
        return e.rawCode == HttpResponseStatus.Unauthorized.code
    }
}
