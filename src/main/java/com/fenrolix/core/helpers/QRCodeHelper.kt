/*
 * Opens QR scanning with callbacks for the result, for errors and for close, and renders content
 * as a QRCodeImage of a given width.
 */
package com.fenrolix.core.helpers

interface QRCodeHelper {
    fun showQRCodeScan(isFlashEnabled: Boolean = false, onCodeScanned: (String) -> Unit, onError: (Throwable) -> Unit, onClose: () -> Unit = {})
    fun generateQRCode(content: String, width: Int): QRCodeImage
}
