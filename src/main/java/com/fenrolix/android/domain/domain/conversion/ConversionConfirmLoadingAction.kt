/*
 * Singleton ConversionAction with no data; every dispatch reuses this one instance.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionConfirmLoadingAction: ConversionAction()
