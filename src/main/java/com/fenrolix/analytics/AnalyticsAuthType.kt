/*
 * String labels naming the sign-in method, used as analytics parameter values.
 */
package com.fenrolix.analytics

object AnalyticsAuthType {
    const val PHONE_NUMBER = "phone number"
    const val EMAIL = "email"
    const val GOOGLE = "google"
    const val APPLE = "apple"
}
