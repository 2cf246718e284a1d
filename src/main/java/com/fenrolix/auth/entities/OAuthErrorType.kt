/*
 * Lists OAuth error cases, each exposing its error string through PrexErrorType's error property.
 */
package com.fenrolix.auth.entities

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class OAuthErrorType(override val error: String) : PrexErrorType {
    INVALID_EXTERNAL_SERVICE_CODE("api.oauth.invalidServiceCode"),
}
