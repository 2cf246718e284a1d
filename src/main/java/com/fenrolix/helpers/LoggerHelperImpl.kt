/*
 * Forwards log calls to PrexLogger by level and can capture logcat into a timestamped file under
 * the app's private log directory. startSavingLogToFile prunes old files and starts a logcat child
 * process writing to logFile, and stopSavingLogToFile kills it. moveLogFileToExternal stops
 * capture, asks the user where to save the current file, and restarts capture. A result callback
 * later copies the file to the chosen URI and deletes it.
 */
package com.fenrolix.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.fenrolix.GlobalAccessor
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.data.config.BuildType
import com.fenrolix.core.helpers.LogLevel
import com.fenrolix.core.helpers.LoggerHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class LoggerHelperImpl @Inject constructor(
    private val buildType: BuildType,
    @ApplicationContext val context: Context,
    private val prexLogger: PrexLogger,
    private val globalAccessor: GlobalAccessor,
) : LoggerHelper {

    private val logDir = File(context.filesDir, "log")
    private val externalLogDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    private var logProcess: Process? = null
    private var logFile: File? = null

    override fun println(
        message: String,
        throwable: Throwable?,
        level: LogLevel,
        customTag: Int,
        isSentToServer: Boolean,
        customFields: Map<String, Any?>?
    ) = when (level) {
        LogLevel.D -> {
            prexLogger.d(
                message, throwable, customTag, flag = isSentToServer
            )
        }

        LogLevel.E -> {
            prexLogger.e(
                message, throwable, customFields, customTag,
            )
        }

        LogLevel.I -> {
            prexLogger.i(
                message, throwable, customFields, customTag,
            )
        }

        LogLevel.V -> {

        }

        LogLevel.W -> {
            prexLogger.w(
                message, throwable, customFields, customTag,
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun startSavingLogToFile() {
        val dateFormat = SimpleDateFormat("yyyyMMddhhmmss")
        val date = Date(getCurrentTimeStampInMilli())
        val timeStamp = dateFormat.format(date)
        // If the directory exists, every file except the most recently modified is deleted. Only
        // that file and the new one named below remain.
        if (!logDir.exists()) {
            logDir.mkdirs()
        } else {
            logDir.listFiles()?.let {
                it.sortedBy { f -> f.lastModified() }
                    .dropLast(1) // 최신 로그 파일 유지
                    .forEach { f -> f.delete() }
            }
        }
        logFile = File(logDir, "log_${timeStamp}_${buildType.generated}.txt")

        try {
            // Clearing first means the file holds only entries from this point on. The second
            // process keeps appending to logFile until it is destroyed.
            Runtime.getRuntime().exec("logcat -c", arrayOf("prex_log"))
            logProcess = Runtime.getRuntime().exec("logcat -f $logFile", arrayOf("prex_log"))
        } catch (e: IOException) {

        }
    }

    override fun stopSavingLogToFile() {
        logProcess?.destroy()
    }

    /**
     * Returns an empty string if capture never started or external storage is unavailable;
     * otherwise returns the moved file's name.
     */
    override fun moveLogFileToExternal(): String {
        val file = logFile ?: return ""
        externalLogDir ?: return ""

        if (!externalLogDir.exists()) {
            externalLogDir.mkdirs()
        }
        // The restart assigns a new logFile, while the local file still refers to the one being
        // saved. Because it is the newest, it survives the restart's pruning until the callback
        // copies and deletes it.
        stopSavingLogToFile()
        saveToSharedDir(file)
        startSavingLogToFile()
        return file.name
    }

    /**
     * If activityLauncher is null, or the chained call yields null, only a warning is logged and
     * nothing is written.
     */
    private fun saveToSharedDir(file: File) {
        prexLogger.d("save log ${file.name}")
        val saveIntent: Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/txt"
            putExtra(Intent.EXTRA_TITLE, file.name)
            putExtra("LAUNCH_ACTIVITY_KEY", 1)
        }
        // Request code 1 links the launched intent to this callback
        globalAccessor.activityLauncher?.addCallback(1) { result ->
            result?.data ?: return@addCallback
            prexLogger.d("uri : ${result.data}")
            result.data?.let {
                writeFileToUri(file, it)
            }
        }?.launch(saveIntent) ?: prexLogger.w("failed to save log")
    }

    private fun writeFileToUri(file: File, uri: Uri) {
        try {
            // The whole file is read into memory before writing. The local file is deleted only
            // after the write returns, so a null resolver or descriptor, or a caught exception,
            // leaves it in place.
            context.contentResolver?.openFileDescriptor(uri, "w")?.use {
                FileOutputStream(it.fileDescriptor).use { fos ->
                    fos.write(file.readBytes())
                    file.delete()
                }
            } ?: return
        } catch (e: FileNotFoundException) {
            prexLogger.w(e.toString())
        } catch (e: IOException) {
            prexLogger.w(e.toString())
        }

    }

}
