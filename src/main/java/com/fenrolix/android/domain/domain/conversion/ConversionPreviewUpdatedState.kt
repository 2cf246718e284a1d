/*
 * State wrapping the preview returned by a successful preview request.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionPreviewVO

data class ConversionPreviewUpdatedState(
    val preview: ConversionPreviewVO
) : ConversionState()
