package com.fenrolix.helpers

import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.fenrolix.util.PrexLog

/**
 * Listener for receiving the status of the QR code scanner module installation.
 *
 * @param moduleClient The module install client
 * @param helper helper instance for calling [QRCodeHelperImpl.processQRCodeScan]
 * @param scanner The barcode scanner
 * @param onSuccess The callback to be called when the QR code is scanned successfully
 * @param onFailure The callback to be called when the QR code scan fails
 * @param onCancel The callback to be called when the QR code scan is canceled
 */
internal class ModuleInstallListener(
    private val moduleClient: ModuleInstallClient,
    private val helper: QRCodeHelperImpl,
    private val scanner: GmsBarcodeScanner,
    private val onSuccess: (qrCode: String) -> Unit,
    private val onFailure: (handledException: Throwable) -> Unit,
    private val onCancel: () -> Unit,
) : InstallStatusListener {
    /**
     * Completed, failed and canceled are the states after which no further updates matter.
     */
    fun isTerminateState(state: Int): Boolean =
        ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED == state
            || ModuleInstallStatusUpdate.InstallState.STATE_FAILED == state
            || ModuleInstallStatusUpdate.InstallState.STATE_CANCELED == state

    override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
        // Unregistering on a terminal state keeps the listener from staying attached after the
        // install ends.
        if (isTerminateState(update.installState)) {
            moduleClient.unregisterListener(this)
        }

        // A zero or negative total would make the percentage below divide by zero, so tracking
        // stops instead.
        update.progressInfo?.let { progress ->
            if (progress.totalBytesToDownload <= 0) {
                PrexLog.i(TAG, "QR code module download started but total bytes of module is 0. stop progress check")

                moduleClient.unregisterListener(this)
                return@let
            }

            // Integer percentage, e.g. 512 of 2048 bytes gives 25.
            val progressValue = progress.bytesDownloaded * 100 / progress.totalBytesToDownload
            PrexLog.d(TAG, "QR code module download started. progress : $progressValue")

            // The scan starts from here once the download reaches 100.
            if (progressValue >= 100) {
                PrexLog.i(
                    TAG,
                    "QR code module download completed. start scanning",
                )
                helper.processQRCodeScan(scanner, onSuccess, onFailure, onCancel)
            }
        }
    }

    companion object {
        private const val TAG = "QRCodeHelperImpl"
    }
}
