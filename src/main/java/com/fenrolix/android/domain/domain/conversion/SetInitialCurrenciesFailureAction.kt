/*
 * A field-less singleton ConversionAction, so every reference is the same instance.
 */
package com.fenrolix.android.domain.domain.conversion

object SetInitialCurrenciesFailureAction : ConversionAction()
