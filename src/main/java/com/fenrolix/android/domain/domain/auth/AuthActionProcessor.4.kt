package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.config.setWebViewAppInfo
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class AuthActionProcessor(
    internal val sharedPreference: SharedPreferenceHelper,
    internal val encryptedSharedPreferences: SharedPreferenceHelper,
    internal val cookieHelper: CookieHelper,
    internal val deviceHelper: DeviceHelper,
    private val networkStateLogger: NetworkStateLogger,
) : ActionProcessor<AppState>(), HttpErrorHandler {

    companion object {
        internal const val PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED = "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED"
    }

    suspend fun logAutoLoginFailed() {
        val now = currentEpochNanoseconds()
        val sessionExpiredAtTimeInNano = sharedPreference.load("PREFERENCE_KEY_SESSION_EXPIRED_AT_TIME_IN_NANO", 0L)
        val sessionMaybeRefreshAtTimeInNano = sharedPreference.load("PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO", 0L)
        // Stored timestamps default to 0, which means "never saved"; those are logged as null and
        // their diffs omitted. A diff is the stored nanosecond value minus now, so a session
        // expiring 5 s from now gives 5_000_000_000, and a negative diff means that time had
        // already passed.
        networkStateLogger.logNetworkState(
            eventName = "auto_login_failed",
            source = "login",
            metadata = mapOf(
                "session_expires_at" to sessionExpiredAtTimeInNano.takeIf { it != 0L },
                "session_maybe_refresh_at" to sessionMaybeRefreshAtTimeInNano.takeIf { it != 0L },
                "session_expires_at_diff" to sessionExpiredAtTimeInNano.takeIf { it != 0L }?.let { it - now },
                "session_maybe_refresh_at_diff" to sessionMaybeRefreshAtTimeInNano.takeIf { it != 0L }?.let { it - now }
            ),
        )
    }

    @Suppress("CognitiveComplexMethod")
    fun processLoginResult(
        loginInfo: LoginInfo,
        isSecondWave: Boolean = false,
        invokeLogin: suspend () -> UserAuthDto?,
    ): Flow<Action> =
        flow {
            // HTTP failures are caught by the first handler below and turned into an
            // AuthFailureHandleAction; the handlers after it sit further downstream, and
            // onCompletion runs last with a null cause on success.
            emitAll(invokeLogin.processLoginResult(context = this@AuthActionProcessor, info = loginInfo, isSecondWave = isSecondWave))
        }.catchHttpError { e ->
                /**
                 * Errors relevant to SignIn
                 * */
                val (errorType, message) = parseError(e)

                // Only blocked and limit-exceeded errors get their own cause; any other type,
                // including null from an unreadable body, becomes SIGNIN_UNKNOWN.
                val type = when (errorType) {
                    AuthErrorType.AUTH_BLOCKED -> AuthFailureCauseType.SIGNIN_AUTH_BLOCK
                    AuthErrorType.LIMIT_EXCEED -> AuthFailureCauseType.SIGNIN_TOO_MAY_FAILURE
                    else -> AuthFailureCauseType.SIGNIN_UNKNOWN
                }

                // The status code and message go out unchanged; the message is null whenever
                // localization is disabled or neither body parsed.
                emit(
                    AuthFailureHandleAction(
                        type = type,
                        statusCode = e.rawCode,
                        errorBody = message,
                    ),
                )

                Logger.d("Failed on processLoginResult(). details : ${e.message} / ${loginInfo.email}")

            }.catchAndHandleError { e ->
                handleLoginError(e)
            }.catchAndHandleError { e ->
                handleLoginFailure(loginInfo, e)
            }.onCompletion { e ->
                onLoginFinished(loginInfo, this@AuthActionProcessor, e)
            }

    /**
     * True only when a credential id is stored and the device reports no passkey support.
     */
    fun isFido2CredentialAvailable(): Boolean =
        encryptedSharedPreferences.contains(PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED) && !deviceHelper.isSupportPassKey()

    fun removePreferencesShouldRemovedAfterLogout() {
        sharedPreference.remove("PREFERENCE_KEY_CACHED_FAVORITES")
    }

    // Falls back to the V1 error body when the V2 body has no error; the message is only kept with localization enabled.
    private fun parseError(error: HttpResponseException): Pair<AuthErrorType?, String?> {
        return if (deviceHelper.isLocalizationEnabled()) {
            val parsedError = error.parseIntoErrorBodyV2()

            parsedError?.error?.let { _ ->
                findMatches(AuthErrorType.entries, parsedError) to parsedError.error?.message
            } ?: run {
                Logger.w(
                    "ErrorHandlerV2",
                    "Error parsing error body: ${error.cause?.message}"
                )

                val parsedErrorV1 = error.parseIntoErrorBodyV1()

                parsedErrorV1?.error?.let { _ ->
                    findMatches(AuthErrorType.entries, parsedErrorV1.error ?: "") to parsedErrorV1.message
                } ?: run {
                    Logger.e(
                        "ErrorHandlerV1",
                        "Error parsing error body: ${error.cause?.message}"
                    )
                    // Returning null here sends the outer elvis to (null to null), so callers see
                    // neither a type nor a message.
                    null
                }
            } ?: (null to null)
        } else {
            // The same V2-then-V1 order applies, but only the error type is produced.
            val parsedError = error.parseIntoErrorBodyV2()
            val errorType = if (parsedError?.error != null) {
                findMatches(AuthErrorType.entries, parsedError)
            } else {
                Logger.w(
                    "ErrorHandlerV2",
                    "Error parsing error body: ${error.cause?.message}"
                )
                val errorV1 = error.parseIntoErrorBodyV1()
                if (errorV1?.error != null) {
                    findMatches(AuthErrorType.entries, errorV1.error ?: "")
                } else {
                    Logger.e(
                        "ErrorHandlerV1",
                        "Error parsing error body: ${error.cause?.message}"
                    )
                    null
                }
            }
            return errorType to null
        }
    }

    fun setInternalUserInfoToWebKitCookie(
        isInternal: Boolean,
    ) {
        // The flag is written both to preferences and as the "internal" cookie on the web
        // endpoint, so app and web content receive the same value.
        sharedPreference.save("ENABLE_LOCALIZATION", isInternal)
        cookieHelper.setWebkitCookie(
            baseUrl = webEndpoint(deviceHelper.apiEndpoint, "app"),
            key = "internal",
            value = isInternal.toString()
        )
    }

    fun saveWebViewAppInfo(userInfo: UserVO) {
        deviceHelper.setWebViewAppInfo(userInfo)
    }

    fun resetWebViewAppInfo() {
        // Called with no user, in contrast to saveWebViewAppInfo.
        deviceHelper.setWebViewAppInfo()
    }

    override fun toString(): String {
        return "AuthActionProcessor"
    }
}
