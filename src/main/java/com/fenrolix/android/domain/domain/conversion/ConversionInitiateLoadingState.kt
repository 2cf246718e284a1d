/*
 * Stateless singleton ConversionState with no data, so every reference is identical.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionInitiateLoadingState : ConversionState()
