/*
 * Lists two-factor methods (SMS, authenticator, none) with display and analytics names.
 */
package com.fenrolix.android.entities.mfa

enum class TfaVerifyType(val typeName: String, val analyticsValue: String) {
    SMS("SMS", "sms"),
    TOTP("Authenticator", "totp"),
    NONE("NONE", "none")
}
