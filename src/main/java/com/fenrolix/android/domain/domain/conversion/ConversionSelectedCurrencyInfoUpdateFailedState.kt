/*
 * Payload-free data object state for a failed selected-currency info update.
 */
package com.fenrolix.android.domain.domain.conversion

data object ConversionSelectedCurrencyInfoUpdateFailedState : ConversionState()
