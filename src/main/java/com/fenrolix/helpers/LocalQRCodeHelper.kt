package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.QRCodeHelper

/**
 * Local QR code helper.
 * @see [com.fenrolix.core.helpers.QRCodeHelper]
 */
val LocalQRCodeHelper: ProvidableCompositionLocal<QRCodeHelper> =
    compositionLocalOf<QRCodeHelper> { error("No QRCodeHelper provided") }
