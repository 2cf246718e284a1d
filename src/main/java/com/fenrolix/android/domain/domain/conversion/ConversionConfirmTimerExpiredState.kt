/*
 * Data-free singleton ConversionState; a type check alone tells this case apart.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionConfirmTimerExpiredState : ConversionState()
