/*
 * Stateless singleton ConversionState that carries no data, so every reference is identical.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionFormSettingFailedState: ConversionState()
