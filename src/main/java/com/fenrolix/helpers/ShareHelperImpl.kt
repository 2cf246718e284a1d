/*
 * Sends text or a bitmap to the system share sheet, and saves a bitmap to the shared image
 * collection. Both use whatever activity globalAccessor holds at call time. shareText and
 * shareImage build an ACTION_SEND intent and wrap it in a chooser. From API 22 up they also attach
 * a broadcast PendingIntent to ShareTargetSelectionReceiver, so the chosen target is reported
 * there. shareImage first writes the bitmap to the cache and exposes it through a FileProvider
 * content URI. downloadImage suspends until saveImageToMedia has written a timestamped PNG to
 * MediaStore, asking for storage permission first below API 30.
 */
package com.fenrolix.helpers

import android.Manifest
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.fenrolix.GlobalAccessor
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.PermissionHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.receiver.ShareTargetSelectionReceiver
import com.fenrolix.util.PrexLog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock
import kotlin.coroutines.resume

/**
 * Holds no Context of its own; each call reads globalAccessor.currentActivity, so behaviour
 * depends on which activity is current at that moment.
 */
internal class ShareHelperImpl(
    private val globalAccessor: GlobalAccessor,
    private val permissionHelper: PermissionHelper,
) : ShareHelper {

    /**
     * Returns true once the chooser has been started, not when the user actually shares; it
     * returns false only when no activity is current.
     */
    override fun shareText(text: String): Boolean {
        return if (globalAccessor.currentActivity == null) {
            PrexLog.i("ShareTradePerformance", "Share Text - currentActivity is null")
            false
        } else {
            val currentActivity = globalAccessor.currentActivity!!

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"

            val createAction = Intent(
                currentActivity,
                ShareTargetSelectionReceiver::class.java,
            )
            // Both share methods use request code 0 and the same receiver component, so they
            // resolve to the same PendingIntent. FLAG_MUTABLE lets the chooser fill in the chosen
            // component before broadcasting it.
            val pendingIntent = PendingIntent.getBroadcast(
                currentActivity,
                0,
                createAction,
                PendingIntent.FLAG_MUTABLE,
            )

            // The three-argument createChooser taking an IntentSender exists only from API 22;
            // older devices get a chooser that reports no target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                currentActivity.startActivity(
                    Intent.createChooser(intent, null, pendingIntent.intentSender),
                )
            } else {
                currentActivity.startActivity(Intent.createChooser(intent, null))
            }
            true
        }
    }

    /**
     * bitmap is typed Any?; anything that is not a Bitmap, null included, makes the method log and
     * return false without sharing.
     */
    override fun shareImage(bitmap: Any?, fileName: String, text: String?): Boolean {
        return if (globalAccessor.currentActivity == null || bitmap !is Bitmap) {
            PrexLog.i("ShareTradePerformance", "currentActivity is null or bitmap is null $bitmap")
            false
        } else {
            val currentActivity = globalAccessor.currentActivity!!
            // The cache file is named fileName.png, so sharing twice with the same name overwrites
            // the earlier file.
            val path = saveImageToInternal(currentActivity, bitmap, fileName)

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // EXTRA_STREAM carries the FileProvider content URI returned above, not a
                // file-system path.
                putExtra(Intent.EXTRA_STREAM, path)
                if (text != null) {
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                type = "image/*"
                // Without this flag the receiving app could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val createAction = Intent(
                currentActivity,
                ShareTargetSelectionReceiver::class.java,
            )
            val pendingIntent = PendingIntent.getBroadcast(
                currentActivity,
                0,
                createAction,
                PendingIntent.FLAG_MUTABLE,
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                currentActivity.startActivity(
                    Intent.createChooser(
                        intent,
                        null,
                        pendingIntent.intentSender,
                    ),
                )
            } else {
                currentActivity.startActivity(Intent.createChooser(intent, null))
            }

            true
        }
    }

    /**
     * Resumes with true only when a MediaStore row was created; on the permission path the
     * coroutine stays suspended until the permission callback runs.
     */
    override suspend fun downloadImage(bitmap: Any?, fileName: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (globalAccessor.currentActivity == null || bitmap !is Bitmap) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }

            // From API 30 the save runs directly. Below it, WRITE_EXTERNAL_STORAGE is requested
            // and rechecked in the callback before saving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val path = saveImageToMedia(globalAccessor.currentActivity!!, bitmap, fileName)
                continuation.resume(path != null)
            } else {
                permissionHelper.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                ) {
                    // A denied grant resumes with false and writes nothing.
                    if (!permissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        continuation.resume(false)
                        return@requestPermissions
                    }
                    val path =
                        saveImageToMedia(globalAccessor.currentActivity!!, bitmap, fileName)

                    continuation.resume(path != null)
                }
            }
        }
    }

    /**
     * Inserts a PNG row into the external images collection and streams the bitmap into it; the
     * returned URI is null only when the insert itself fails.
     */
    private fun saveImageToMedia(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        val resolver = context.contentResolver
        val currentTime = Clock.System.now().toLocalDateTimeString()
        // Example: fileName "Trade" gives "Trade - <local date-time>.png", so saves made at
        // different times get distinct display names.
        val fileNameWithTimestamp = "$fileName - $currentTime.png"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameWithTimestamp)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        }

        val uri: Uri? =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            // For PNG, compress ignores the quality argument, since the format is lossless.
            resolver.openOutputStream(it)?.use { outputStream: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        }

        Logger.d(
            "ShareTradePerformance",
            "saveImageToMedia : URI = $uri, FileName = $fileNameWithTimestamp",
        )

        return uri
    }

    /**
     * Returns a content URI under the authority packageName.fileprovider. getUriForFile throws
     * unless a FileProvider with that authority is declared in the manifest with a path covering
     * the cache directory.
     */
    private fun saveImageToInternal(context: Context, bitmap: Bitmap, fileName: String): Uri {
        val file = File(context.cacheDir, "$fileName.png")
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        }
        // Generate a URI for the file
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
            "$fileName.png",
        )
        Logger.d(
            "ShareTradePerformance",
            "saveImageToInternal : URI = $fileUri, FileName = $fileName",
        )

        return fileUri
    }
}
