/*
 * A field-less singleton ConversionAction, matched by type or compared directly as one instance.
 */
package com.fenrolix.android.domain.domain.conversion

object SetInitialCurrenciesLoadingAction : ConversionAction()
