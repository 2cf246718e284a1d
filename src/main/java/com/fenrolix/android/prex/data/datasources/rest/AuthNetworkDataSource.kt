/*
 * Wraps two REST API clients, one of them using a V2 API, in suspend calls for login, sign-up,
 * profile, KYC, nudges, banners and other account endpoints. The calls return domain VO/DTO
 * objects. Login is the one multi-step path: the auth request's outcome decides between an MFA
 * result, a follow-up profile fetch, a mapped UserAuthDto error variant, or a thrown
 * HttpResponseException. login and autoLogin both time the profile fetch and log "UserMeSlow"
 * start/end entries, reading shared flags from LogVariables. Most other methods make one request,
 * pass the response through checkResponse, and convert it with toVO where a VO is returned.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.IterableTokenResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PanamaTransitionDto
import com.fenrolix.android.domain.data.repositories.dto.TradingCompetitionsRankingDto
import com.fenrolix.android.domain.data.repositories.dto.TradingLeaderboardsDto
import com.fenrolix.android.domain.data.repositories.dto.UserStripBannerDto
import com.fenrolix.android.domain.data.repositories.dto.toDto
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.domain.domain.auth.AuthErrorType
import com.fenrolix.android.entities.UserAuth
import com.fenrolix.android.entities.UserAuthBySocial
import com.fenrolix.android.entities.UserAuthBySocialVO
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.UserBlock
import com.fenrolix.android.entities.UserCreate
import com.fenrolix.android.entities.UserCreateBySocial
import com.fenrolix.android.entities.UserKycAccessToken
import com.fenrolix.android.entities.UserLang
import com.fenrolix.android.entities.UserMe
import com.fenrolix.android.entities.UserPassword
import com.fenrolix.android.entities.UserVerify
import com.fenrolix.android.entities.auth.AndroidCredentionalVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.auth.signup.SignUpResultVO
import com.fenrolix.android.entities.auth.signup.toVO
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.kotlinUtils.datetime.currentEpochMilliseconds
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto
import com.fenrolix.core.data.config.dto.UserCloseRequestDto
import com.fenrolix.core.logger.LogVariables
import com.fenrolix.util.PrexLog
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds no state besides the two API clients: prexRestApi serves most endpoints, and prexRestApiV2
 * serves page resources and the weekly leaderboard.
 */
class AuthNetworkDataSource(
    private val prexRestApi: PrexRestApi,
    private val prexRestApiV2: PrexRestApiV2,
): BaseNetworkDataSource() {
    // region User Auth
    suspend fun login(id: String, password: Password, verificationCode: String? = null, authToken: String? = null, lang: String, captchaRequest: GeeTestCaptchaRequestDto? = null): UserAuthDto {
        // The login id is written to the debug log as is.
        PrexLog.d("login: $id")
        // The id goes into the email field, verificationCode travels as tempToken and authToken as
        // token; the captcha response is converted only when a captcha request is given.
        val response = prexRestApi.postUserAuth(
            UserAuth.Post.InputDto(
                email = id,
                password = password.value,
                token = authToken,
                geetestCaptchaResponse = captchaRequest?.toGeeTestCaptchaResponse(),
                tempToken = verificationCode,
                lang = lang
            )
        )
        // Any non-2xx status goes to the failure mapper, which either returns a UserAuthDto
        // variant or throws.
        return if(response.isSuccessful) {
            getLoginApiSuccessResult(response)
        } else {
            getLoginApiFailureResult(id, response)
        }
    }

    /**
     * A null body never counts as requiring MFA, because the null-safe comparison is false. Such a
     * response falls into the profile-fetch branch.
     */
    private suspend fun getLoginApiSuccessResult(response: Response<UserAuth.Post.OutputDto>): UserAuthDto {
        val output = response.body()
        PrexLog.d("login result : $output")
        // 2차 MFA 필요
        if(output?.requireMfa == true) {
            // Returns before any profile fetch, handing the session key and auth token back to the
            // caller for the second-factor step.
            return UserAuthDto.RequireMFAUserAuthDto(
                sessionKey = output.sessionKey,
                authToken = output.authToken
            )
        } else {
            // Start time is taken just before the getUserMe call so responseTime covers only that
            // request.
            val startTime = currentEpochMilliseconds()
            // Both flags are captured before the request so the end log can report their starting
            // values next to their values after the request.
            val isMarketLoadingFinishedWhenStart = LogVariables.isMarketLoadingFinished
            val isLoginWaitingDialogShowingWhenStart = LogVariables.isLoginWaitingDialogShowing
            
            // [UserMeSlow - Start] 
            PrexLog.i(
                tag = "Auth",
                message = "UserMe start (Login) / isLoginWaitingDialogShowing = $isLoginWaitingDialogShowingWhenStart",
                logId = "UserMeSlow",
                attributes = mapOf(
                    "isLoginWaitingDialogShowing" to LogVariables.isLoginWaitingDialogShowing,
                    "isMarketLoadingFinished" to isMarketLoadingFinishedWhenStart
                )
            )
            
            // Uses getUserMe's body directly, without checkResponse. A failed profile response has
            // a null body in Retrofit, so a successful login followed by a failed profile fetch
            // ends in the "UserInfo is null" exception, not a UserAuthDto.
            return prexRestApi.getUserMe().body()?.let {
                val userVO = it.toVO()
                // Elapsed milliseconds since the start snapshot, e.g. a start of 1000 and a finish
                // of 1350 give 350 ms.
                val responseTime = currentEpochMilliseconds() - startTime
                
                // [UserMeSlow - End]
                PrexLog.i(
                    tag = "Auth",
                    message = "UserMe end (Login). Time : ${responseTime}ms / isLoginWaitingDialogShowing = ${LogVariables.isLoginWaitingDialogShowing}",
                    logId = "UserMeSlow",
                    attributes = mapOf(
                        "responseTime" to responseTime,
                        "isLoginWaitingDialogShowing" to LogVariables.isLoginWaitingDialogShowing,
                        "isMarketLoadingFinished" to LogVariables.isMarketLoadingFinished,
                        "isMarketLoadingFinishedWhenStart" to isMarketLoadingFinishedWhenStart
                    )
                )
                // A successful non-MFA login carries the converted profile.
                UserAuthDto.BasicUserAuthDto(userVO)
            }?: throw Exception("UserInfo is null")
        }
    }

    /**
     * Maps a failed login to a UserAuthDto variant when possible. Otherwise it throws an
     * HttpResponseException built from the status code, request URL and error body. The error body
     * is read once here because the response body stream can only be consumed once.
     */
    private fun getLoginApiFailureResult(id: String, response: Response<UserAuth.Post.OutputDto>): UserAuthDto {
        PrexLog.d("login failed ${response.message()}")
        // Only 400 responses are inspected for known error keys. Any other status, or a 400 whose
        // body matches none of the keys, falls through to the generic throw below.
        // A missing error body becomes an empty string, which matches none of the checks.
        val errorBody: String = response.errorBody()?.string() ?: ""
        if(response.code() == 400) { // 특정 에러인지 확인이 필요한 경우
            PrexLog.d(response.message())
            PrexLog.d(response.raw().toString())
            PrexLog.d(response.headers().toString())
            PrexLog.d(errorBody)
            // The checks run in this order and the first match wins, so a body containing both a
            // captcha key and another key yields RequestRecaptchaResponseToken.
            if(errorBody.contains(
                    AuthErrorType.RECAPTCHA_RESPONSE_TOKEN_REQUIRED.error,
                    ignoreCase = true
                ) || errorBody.contains(AuthErrorType.CAPTCHA_RESPONSE_REQUIRED.error, ignoreCase = true)
            ) {
                return UserAuthDto.RequestRecaptchaResponseToken
            }else if(errorBody.contains("api.user.auth.loginAndPasswordNotMatching", ignoreCase = true)) {
                // Passes the HTTP status along, which is always 400 here.
                return UserAuthDto.PasswordNotMatching(response.code())
            }else if(errorBody.contains("api.user.auth.alreadySignedUpUsingSocial", ignoreCase = true)) {
                // Only this branch parses the body as JSON; a body that contains the key but is
                // not valid JSON makes the JSONObject constructor throw JSONException.
                val errorDetails = JSONObject(errorBody).optJSONObject("errorDetails")
                // A missing errorDetails object or provider field yields an empty provider string.
                val provider = errorDetails?.optString("provider") ?: ""
                return UserAuthDto.AlreadySignedUpUsingSocial(provider, response.code())
            } else if(errorBody.contains(AuthErrorType.EMAIL_NOT_VERIFIED.error, ignoreCase = true)) {
                // Carries the login id so the caller knows which account still needs email
                // verification.
                return UserAuthDto.EmailNotVerified(id, response.code())
            }
        }
        // 예외 처리가 불가능하면 try the best
        throw HttpResponseException(
            status = response.code().let { HttpResponseStatus.create(it) },
            rawCode = response.code(),
            errorRequestUrl =  response.raw().request.url.toString(),
            message = "Http Request Failed (${response.code()}) ${response.message()}, $errorBody",
            cause = Throwable(errorBody)
        )
    }

    /**
     * Makes no credential request. It only fetches the current user's profile and times that call
     * with the same UserMeSlow logging as login, tagged "AutoLogin".
     */
    suspend fun autoLogin(): UserVO {
        val startTime = currentEpochMilliseconds()
        val isMarketLoadingFinishedWhenStart = LogVariables.isMarketLoadingFinished
        val isLoginWaitingDialogShowingWhenStart = LogVariables.isLoginWaitingDialogShowing
        
        // [UserMeSlow - Start] 
        PrexLog.i(
            tag = "Auth",
            message = "UserMe start (AutoLogin) / isLoginWaitingDialogShowing = $isLoginWaitingDialogShowingWhenStart",
            logId = "UserMeSlow",
            attributes = mapOf(
                "isLoginWaitingDialogShowing" to LogVariables.isLoginWaitingDialogShowing,
                "isMarketLoadingFinished" to isMarketLoadingFinishedWhenStart
            )
        )

        // A non-successful response or empty body leaves userVO null. The end log below is still
        // written, and the throw comes only afterwards.
        val userVO = prexRestApi.getUserMe().body()?.toVO()
        val responseTime = currentEpochMilliseconds() - startTime

        // [UserMeSlow - End]
        PrexLog.i(
            tag = "Auth",
            message = "UserMe end (AutoLogin). Time : ${responseTime}ms / isLoginWaitingDialogShowing = ${LogVariables.isLoginWaitingDialogShowing}",
            logId = "UserMeSlow",
            attributes = mapOf(
                "responseTime" to responseTime,
                "isLoginWaitingDialogShowing" to LogVariables.isLoginWaitingDialogShowing,
                "isMarketLoadingFinished" to LogVariables.isMarketLoadingFinished,
                "isMarketLoadingFinishedWhenStart" to isMarketLoadingFinishedWhenStart
            )
        )

        // Turns the missing profile into a plain Exception rather than an HttpResponseException,
        // so callers cannot read the status code from it.
        return userVO ?: throw Exception("UserInfo is null")
    }

    /**
     * Delegates entirely to autoLogin, so plain profile refreshes are also logged as "AutoLogin"
     * UserMeSlow entries.
     */
    suspend fun getUserInfo(): UserVO {
        return autoLogin()
    }

    /**
     * Returns the raw Response without checkResponse, leaving the status check to the caller.
     */
    suspend fun logout() : Response<Unit> {
        return prexRestApi.postUserLogout()
    }
    //endregion

    // Server
    suspend fun server(): AndroidCredentionalVO = prexRestApi.getServer().checkResponse().toVO()

    // 유저정보
    suspend fun getUserKycStatus(): UserKycStatusVO = prexRestApi.getUserKycStatus().checkResponse().toVO()
    /**
     * Passes the tier response through checkResponse and converts it to UserTierVO.
     */
    suspend fun getUserTier(): UserTierVO {
        return prexRestApi.getUserTier().checkResponse().toVO()
    }

    /**
     * The kycProvider argument is sent as the token request's levelName.
     */
    suspend fun requestKycToken(kycProvider: String): KycTokenResultVO {
        val kycTokenResultDTO =
            prexRestApi.getKycToken(
                UserKycAccessToken.Get.InputDto(
                    levelName = kycProvider
                )
            ).checkResponse().toVO()
        return kycTokenResultDTO
    }


    // Auth with Social
    suspend fun postAuthBySocial(idToken: String, lang: String): UserAuthBySocialVO {
        // The provider is always "GOOGLE" here; the id token is the credential.
        val inputDto = UserAuthBySocial.Post.InputDto(credential = idToken, provider = "GOOGLE", lang = lang)
        // Passes the response through checkResponse and converts it to a UserAuthBySocialVO.
        val outputDto = prexRestApi.postAuthBySocial(inputDto).checkResponse().toVO()
        return outputDto
    }
    // region Sign up
    suspend fun postCreateBySocial(token: String, referralCode: String, captchaRequest: GeeTestCaptchaRequestDto?, lang: String): SignUpResultVO {
        // Arguments are positional: token, then the referral code (null when empty), then the
        // optional captcha response, then lang.
        val inputDto = UserCreateBySocial.Post.InputDto(token, referralCode.takeIf { it.isEmpty() == false }, captchaRequest?.toGeeTestCaptchaResponse(), lang)
        val signUpResponseDto = prexRestApi.postCreateBySocial(inputDto).checkResponse().toVO()
        return signUpResponseDto
    }

    /**
     * Both password fields are unwrapped to their raw values; nothing here compares them.
     */
    suspend fun requestSignUp(
        email: String,
        lang: String,
        password: Password,
        confirmPassword: Password,
        referralCode: String,
        captchaRequest: GeeTestCaptchaRequestDto?
    ): SignUpResultVO {
        // As in social sign-up, an empty referral code is sent as null, and a missing captcha
        // leaves the captcha response null.
        return prexRestApi.postUserCreate(
            UserCreate.Post.InputDto(
                email = email,
                lang = lang,
                password = password.value,
                passwordConfirmation = confirmPassword.value,
                referralCode = referralCode.takeIf { it.isEmpty() == false },
                geetestCaptchaResponse = captchaRequest?.toGeeTestCaptchaResponse()
            )
        ).checkResponse().toVO()
    }

    /**
     * Returns nothing; the verification code is sent in the hash field and the response is only
     * passed through checkResponse.
     */
    suspend fun requestVerify(email: String, verificationCode: String) {
        prexRestApi.postUserVerify(
            UserVerify.Post.InputDto(
                email = email,
                hash = verificationCode
            )
        ).checkResponse()
    }

    /**
     * Returns the block-info DTO without converting it to a VO.
     */
    suspend fun requestUserBlockInfos(): UserBlock.Get.OutputDto {
        return prexRestApi.getUserBlock().checkResponse()
    }
    // endregion
    suspend fun requestPageResource(scope: String): PagesResourceResponseDto {
        // One of two calls that use the V2 API.
        return prexRestApiV2.getPagesResource(scope).checkResponse()
    }

    /**
     * Returns the token DTO as received.
     */
    suspend fun requestIterableToken(): IterableTokenResponseDto {
        return prexRestApi.getIterableJwt().checkResponse()
    }

    /**
     * Returns the ranking DTO without conversion.
     */
    suspend fun requestTradingCompetitionsRanking(): TradingCompetitionsRankingDto {
        return prexRestApi.getTradingCompetitionsRanking().checkResponse()
    }

    suspend fun getReferralCode(): String {
        // A null referral code becomes an empty string, so callers cannot tell "no code" from an
        // empty code.
        return prexRestApi.getReferral().checkResponse().code ?: ""
    }



    /**
     * The username argument is sent as the nickname field.
     */
    suspend fun putUserMe(username: String) {
        prexRestApi.putUserMe(UserMe.Put.InputDto(nickname = username)).checkResponse()
    }

    /**
     * Uses the V2 API, like requestPageResource.
     */
    suspend fun getMyWeeklyLeaderboard(): TradingLeaderboardsDto {
        return prexRestApiV2.getTradingLeaderboardsMe().checkResponse()
    }

    suspend fun getUnreadNotificationCount(): Int {
        // Whatever value checkResponse yields is converted with toInt before returning.
        return prexRestApi.getUnreadNotificationCount().checkResponse().toInt()
    }

    /**
     * Exchanges the authorization code for a token response, returned without conversion.
     */
    suspend fun getOAuthToken(authorizationCode: String): com.fenrolix.auth.oauth.data.OAuthTokenResponseDto {
        return prexRestApi.getOAuthToken(
            com.fenrolix.auth.oauth.data.OAuthTokenRequestDto(authorizationCode)
        ).checkResponse()
    }

    /**
     * The token is passed straight to the notice endpoint.
     */
    suspend fun getOAuthUserAgreementNotice(token: String): com.fenrolix.auth.oauth.data.OAuthUserAgreementNoticeDto {
        return prexRestApi.getOAuthUserAgreementNotice(token).checkResponse()
    }

    /**
     * Converts the response to the almost-VIP nudge variant.
     */
    suspend fun getAlmostVipNudge(): NudgeVO.AlmostVIPNudgeVO {
        return prexRestApi.getAlmostVipNudge().checkResponse().toVO()
    }

    /**
     * Converts the response to the missed-VIP-benefits nudge variant.
     */
    suspend fun getMissedVipBenefitNudge(): NudgeVO.MissedVIPBenefitsNudgeVO {
        return prexRestApi.getMissedVipBenefitNudge().checkResponse().toVO()
    }

    /**
     * Converts the response to the received-VIP-benefits nudge variant.
     */
    suspend fun getEarnedVipBenefitNudge(): NudgeVO.ReceivedVIPBenefitsNudgeVO {
        return prexRestApi.getEarnedVipBenefitNudge().checkResponse().toVO()
    }

    /**
     * Returns nothing; the banner type string is sent as given.
     */
    suspend fun putPageBannersMarkAsRead(type: String) {
        prexRestApi.putPageBannersMarkAsRead(type).checkResponse()
    }

    /**
     * The domain banner type is converted with toDto before the request; the reply stays a DTO.
     */
    suspend fun requestUserStripBanner(type: UserStripBannerVO.Type ): UserStripBannerDto {
        return prexRestApi.getUserStripBanner(type.toDto()).checkResponse()
    }

    /**
     * Converts the VIP trial referrer response to UserVIPReferrerVO.
     */
    suspend fun getUserVipTrialReferrer(): UserVIPReferrerVO = prexRestApi.getUserVipTrialReferrer().checkResponse().toVO()

    /**
     * Converts the points response to UserPointVO.
     */
    suspend fun getUserPoints(): UserPointVO {
        return prexRestApi.getUserPoints().checkResponse().toVO()
    }

    /**
     * Converts the loss-protection response to LossProtectionVO.
     */
    suspend fun getUserLossProtection(): LossProtectionVO {
        return prexRestApi.getUserLossProtection().checkResponse().toVO()
    }

    /**
     * Sends a password request whose only argument is true; no new password is supplied here.
     */
    suspend fun postponeChangeUserPassword() {
        prexRestApi.postUserPassword(UserPassword.Post.InputDTO(true)).checkResponse()
    }

    /**
     * Sends the close request DTO as given and returns nothing.
     */
    suspend fun postClose(reason: UserCloseRequestDto) {
        prexRestApi.close(reason).checkResponse()
    }

    /**
     * Returns the transition DTO without conversion.
     */
    suspend fun getPanamaTransition(): PanamaTransitionDto {
        return prexRestApi.getPanamaTransition().checkResponse()
    }

    /**
     * Sends no body and returns nothing.
     */
    suspend fun putPanamaTransition() {
        prexRestApi.putPanamaTransition().checkResponse()
    }

    /**
     * The language value is sent as the lang field.
     */
    suspend fun postLang(value: String) {
        prexRestApi.postUserLang(UserLang.Post.InputDto(lang = value)).checkResponse()
    }

    /**
     * Sends the caller-built MFA confirmation DTO; no user profile is fetched afterwards.
     */
    suspend fun postUserAuthMFAConfirm(inputDTO: UserAuth.MFAConfirm.Post.InputDto) {
        prexRestApi.postUserAuthMFAConfirm(inputDTO).checkResponse()
    }
}
