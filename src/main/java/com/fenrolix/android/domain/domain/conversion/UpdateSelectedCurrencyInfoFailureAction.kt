/*
 * A conversion action with no payload; as a data object it has one shared instance.
 */
package com.fenrolix.android.domain.domain.conversion

data object UpdateSelectedCurrencyInfoFailureAction: ConversionAction()
