/*
 * Conversion action with no payload, declared as an object so every dispatch shares one instance.
 */
package com.fenrolix.android.domain.domain.conversion

object CloseConversionInitiatePreviewAction : ConversionAction()
