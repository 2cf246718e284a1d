/*
 * Singleton ConversionState with no fields, so every use refers to one object.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionConfirmLoadingState : ConversionState()
