/*
 * Turns a position error type into the ResultErrorData shown after a close attempt. For each type
 * it chooses the third-argument text, whether to attach a debug message built from tag and
 * debugInfo, and whether to add ResultMove.GO_ASSET. A session-expired type yields null, so
 * callers must handle a null result.
 */
package com.fenrolix.android.prex.presentations.ui.close

import com.fenrolix.android.entities.ResultMove
import com.fenrolix.android.entities.common.error.PositionV2ErrorType
import com.fenrolix.android.entities.common.error.buildV2ErrorDebugMessage
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.prex.presentations.ui.common.ResultErrorData

fun processError(
    debugInfo: String,
    errorType: PositionV2ErrorType?,
    tag: String = ""
): ResultErrorData? {
    // A null errorType matches none of the listed branches and falls through to else.
    return when (errorType) {
        // Price and quantity rejections get "Try again" as the third argument, with debug details
        // attached.
        PositionV2ErrorType.Price, PositionV2ErrorType.TooHighPrice, PositionV2ErrorType.TooLowPrice,
        PositionV2ErrorType.TooLowQty, PositionV2ErrorType.TooHighQty -> {
            ResultErrorData(
                errorType.type,
                errorType.errorMsg,
                "Try again",
                buildV2ErrorDebugMessage(tag, debugInfo)
            )
        }

        // A funding-time rejection gets "Ok" and no debug message.
        PositionV2ErrorType.RejectedAroundFundingTime -> {
            ResultErrorData(errorType.type, errorType.errorMsg, "Ok", null)
        }

        // Close failures also pass ResultMove.GO_ASSET as a fifth argument; UnknownPosition below
        // does the same.
        PositionV2ErrorType.CannotClosePosition, PositionV2ErrorType.PositionClose -> {
            ResultErrorData(
                errorType.type,
                errorType.errorMsg,
                "Dismiss",
                buildV2ErrorDebugMessage(tag, debugInfo),
                ResultMove.GO_ASSET
            )
        }

        PositionV2ErrorType.SessionExpired -> {
            // An expired session produces no error data here.
            null
        }

        PositionV2ErrorType.Unavailable, PositionV2ErrorType.TemporarilyUnavailableSymbol -> {
            ResultErrorData(errorType.type, errorType.errorMsg, "Dismiss", buildV2ErrorDebugMessage(tag, debugInfo))
        }

        // Network errors pass null in place of a debug message.
        PositionV2ErrorType.NetworkError -> {
            ResultErrorData(errorType.type, errorType.errorMsg, "Dismiss", null)
        }

        PositionV2ErrorType.UnknownPosition -> {
            ResultErrorData(errorType.type, errorType.errorMsg, "Dismiss", buildV2ErrorDebugMessage(tag,debugInfo), ResultMove.GO_ASSET)
        }

        PositionV2ErrorType.InsufficientLiquidity -> {
            ResultErrorData(
                errorType.type,
                errorType.errorMsg,
                "Dismiss",
                buildV2ErrorDebugMessage(tag, debugInfo)
            )
        }

        else -> {
            // Covers null and every unlisted type: the type falls back to an empty string and the
            // message to getHttpErrorMsg().
            ResultErrorData(errorType?.type ?: "", errorType?.errorMsg ?: getHttpErrorMsg(), "Dismiss", buildV2ErrorDebugMessage(tag, debugInfo))
        }
    }
}
