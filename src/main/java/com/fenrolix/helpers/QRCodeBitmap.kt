/*
 * Wraps an Android Bitmap so it can serve as a QRCodeImage.
 */
package com.fenrolix.helpers

import android.graphics.Bitmap
import com.fenrolix.core.helpers.QRCodeImage

data class QRCodeBitmap(val image: Bitmap): QRCodeImage
