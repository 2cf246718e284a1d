/*
 * Formats a log message as bracketed prefixes followed by the message text.
 */
package com.fenrolix.core

import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty

object LoggerUtils {
    fun getFormattedMsg(
        logDomain: String,
        msg: String,
        subLog: String? = null,
        trackId: String? = null,
    ): String {
        val domainTag = "[$logDomain]"
        val sb = StringBuilder(domainTag)
        if (subLog.isNotNullOrEmpty()) {
            sb.append("[$subLog]")
        }
        if (trackId.isNotNullOrEmpty()) {
            sb.append("[trackId=$trackId]")
        }
        // For example, ("Auth", "x", null, "7") gives "[Auth][trackId=7] x". Null or empty
        // segments are skipped.
        return sb.toString() + " $msg"
    }
}
