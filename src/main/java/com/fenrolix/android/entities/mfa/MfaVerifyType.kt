/*
 * Lists MFA verification methods, each with a display label and an analytics value.
 */
package com.fenrolix.android.entities.mfa

enum class MfaVerifyType(val typeName: String, val analyticsValue: String) {
    SMS("SMS", "sms"),
    TOTP("Google Authenticator", "totp"),
    EMAIL("Email", "email"),
    NONE("NONE", "none")
}
