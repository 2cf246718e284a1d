/*
 * Delivers the conversion preview result as an action wrapping one ConversionPreviewVO.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionPreviewVO

data class RequestConversionPreviewSuccessAction(
    val preview: ConversionPreviewVO
): ConversionAction()
