/*
 * Singleton ConversionState with no fields; being an object, it needs no construction.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionFormLoadingState: ConversionState()
