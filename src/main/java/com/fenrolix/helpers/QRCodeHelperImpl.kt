/*
 * Generates QR code bitmaps with ZXing and runs the Google code scanner limited to QR codes.
 * Before a scan, showQRCodeScan checks whether the scanner module is available. If it is, the scan
 * starts at once; if not, installation is requested. The scan then starts either from the install
 * task, when modules turn out to be already installed, or from ModuleInstallListener once download
 * progress reaches 100. processQRCodeScan is the one place that starts a scan and routes its
 * outcome to the success, failure or cancel callback.
 */
package com.fenrolix.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.helpers.QRCodeImage
import com.fenrolix.util.PrexLog
import javax.inject.Inject

/**
 * Implementation of [QRCodeHelper].
 *
 */
class QRCodeHelperImpl @Inject constructor(
    private val context: Context,
) : QRCodeHelper {

    /**
     * The BitMatrix is rasterized by toBitmap, so the returned image takes the matrix's width and
     * height.
     */
    override fun generateQRCode(text: String, size: Int): QRCodeImage {
        return QRCodeBitmap(QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size).toBitmap())
    }

    override fun showQRCodeScan(
        autoZoom: Boolean,
        onSuccess: (qrCode: String) -> Unit,
        onFailure: (handledException: Throwable) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Restricting formats to QR means other barcode types are not returned to onSuccess.
        val optionsBuilder = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)

        // Auto zoom is opt-in; without it the builder keeps the scanner's default behaviour.
        if (autoZoom) {
            optionsBuilder.enableAutoZoom()
        }

        val options = optionsBuilder.build()

        val scanner = GmsBarcodeScanning.getClient(context, options)
        val moduleInstall = ModuleInstall.getClient(context)
        // The listener holds this helper and the same scanner and callbacks, so a scan it starts
        // after installation reports through the caller's callbacks.
        val installListener = ModuleInstallListener(
            moduleClient = moduleInstall,
            helper = this,
            scanner = scanner,
            onSuccess = onSuccess,
            onFailure = onFailure,
            onCancel = onCancel,
        )
        // The request adds the scanner's API and attaches the listener, so install progress
        // updates reach ModuleInstallListener.
        val moduleInstallRequest = ModuleInstallRequest.Builder()
            .addApi(scanner)
            .setListener(installListener)
            .build()

        // This is a local function because it is shared by the "not available" branch and the
        // availability-check failure branch.
        fun requestModuleInstall() {
            moduleInstall.installModules(moduleInstallRequest)
                .addOnSuccessListener {
                    // When modules are already installed, the scan starts here. Otherwise starting
                    // it is left to ModuleInstallListener when progress reaches 100.
                    if (it.areModulesAlreadyInstalled()) {
                        PrexLog.d(
                            LOG_TAG,
                            "QR code module is already installed, start scanning",
                        )
                        processQRCodeScan(scanner, onSuccess, onFailure, onCancel)
                    }
                }
                .addOnFailureListener { exception ->
                    PrexLog.w(
                        LOG_TAG,
                        "Failed to install QR code module. $exception : ${exception.message}",
                    )
                    // An install failure is reported to the caller and no scan is started.
                    onFailure(exception)
                }
        }

        moduleInstall.areModulesAvailable(scanner)
            .addOnSuccessListener {
                if (!it.areModulesAvailable()) {
                    requestModuleInstall()
                    return@addOnSuccessListener
                }
                PrexLog.d(
                    LOG_TAG,
                    "QR code module is available, start scanning",
                )
                processQRCodeScan(scanner, onSuccess, onFailure, onCancel)
            }
            .addOnFailureListener {
                // If the availability check itself fails, installation is still requested instead
                // of reporting an error.
                requestModuleInstall()
            }
    }

    internal fun processQRCodeScan(
        scanner: GmsBarcodeScanner,
        onSuccess: (qrCode: String) -> Unit,
        onFailure: (handledException: Throwable) -> Unit,
        onCancel: () -> Unit,
    ) {
        scanner.startScan()
            .addOnSuccessListener { bar ->
                PrexLog.d(
                    LOG_TAG,
                    "QR code scan success. display value : ${bar.displayValue} / raw value : ${bar.rawValue}",
                )
                // A null raw value reaches onSuccess as an empty string.
                onSuccess(bar.rawValue.orEmpty())
            }
            .addOnFailureListener { e ->
                PrexLog.w(
                    LOG_TAG,
                    "QR code scan failed. $e : ${e.message}",
                )
                onFailure(e)
            }
            .addOnCanceledListener {
                PrexLog.d(
                    LOG_TAG,
                    "QR code scan canceled",
                )
                onCancel()
            }
    }

    /**
     * Each pixel is set black where the matrix bit is set and white otherwise, one setPixel call
     * per cell. For example, 200x200 means 40,000 calls. RGB_565 carries no alpha, which two
     * opaque colours do not need.
     */
    private fun BitMatrix.toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }

    private companion object {
        const val LOG_TAG = "QRCodeHelperImpl"
    }
}
