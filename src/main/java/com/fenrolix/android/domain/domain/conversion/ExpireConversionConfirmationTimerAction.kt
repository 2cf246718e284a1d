/*
 * A data-free singleton action, so every reference to it is the same instance.
 */
package com.fenrolix.android.domain.domain.conversion

object ExpireConversionConfirmationTimerAction: ConversionAction()
