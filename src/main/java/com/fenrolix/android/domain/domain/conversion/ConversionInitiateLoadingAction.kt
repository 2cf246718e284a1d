/*
 * Stateless singleton ConversionAction with no data, so every reference is identical.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionInitiateLoadingAction : ConversionAction()
