/*
 * Payload-free singleton state produced when the initiate preview is closed.
 */
package com.fenrolix.android.domain.domain.conversion

object ConversionPreviewClosedState : ConversionState()
