/*
 * Implements AuthRepository by passing almost every call straight to AuthNetworkDataSource,
 * turning several responses into view objects with toVO or toLeaderBoardVO. The only mutable state
 * is pageResourceCache. getPageResource rewrites it on every call, and getCachedPageResource reads
 * it back without a network request, so the cached value always reflects the latest fetch. The
 * Panama transition nudge also reads a remote config entry through RemoteConfigRepositoryV2 and
 * merges it with the network response.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.UserAuth
import com.fenrolix.android.entities.UserAuthBySocialVO
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.AndroidCredentionalVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.iterable.IterableTokenVO
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.auth.page.PageResourceVO
import com.fenrolix.android.entities.auth.signup.SignUpResultVO
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto
import com.fenrolix.android.entities.common.Password
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2

class AuthRepositoryImpl(
    private val authNetworkDataSource: AuthNetworkDataSource,
    private val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
): AuthRepository {

    /**
     * Holds the result of the latest getPageResource call. It is null until the first call and
     * again after any failed one, whichever pageName was requested.
     */
    private var pageResourceCache: PageResourceVO? = null

    /**
     * The email is sent as the data source's id argument, and a null captcha request is passed
     * through unchanged.
     */
    override suspend fun login(
        email: String,
        password: Password,
        languageCode: String,
        captchaRequestDto: GeeTestCaptchaRequestDto?,
    ): UserAuthDto = authNetworkDataSource.login(
        id = email,
        password = password,
        lang = languageCode,
        captchaRequest = captchaRequestDto,
    )

    override suspend fun autoLogin(): UserVO = authNetworkDataSource.autoLogin()

    override suspend fun logout() {
        authNetworkDataSource.logout()
    }
    override suspend fun server(): AndroidCredentionalVO = authNetworkDataSource.server()

    /**
     * The callers pass the Google id token, then the language code.
     */
    override suspend fun postAuthBySocial(
        idToken: String,
        lang: String,
    ): UserAuthBySocialVO = authNetworkDataSource.postAuthBySocial(
        idToken = idToken,
        lang = lang,
    )

    /**
     * Arguments go by position, so their order here must match the data source's parameter order,
     * with the language last.
     */
    override suspend fun postCreateBySocial(
        ssoToken: String,
        referralCode: String,
        captchaRequestDto: GeeTestCaptchaRequestDto?,
        language: String,
    ): SignUpResultVO = authNetworkDataSource.postCreateBySocial(
        ssoToken,
        referralCode,
        captchaRequestDto,
        language,
    )

    override suspend fun requestSignUp(
        email: String,
        locale: String,
        password: Password,
        confirmPassword: Password,
        referralCode: String,
        captchaDto: GeeTestCaptchaRequestDto?,
    ): SignUpResultVO = authNetworkDataSource.requestSignUp(
        email = email,
        lang = locale,
        password = password,
        confirmPassword = confirmPassword,
        referralCode = referralCode,
        captchaRequest = captchaDto,
    )

    override suspend fun requestVerify(email: String, code: String) {
        authNetworkDataSource.requestVerify(email, code)
    }

    override suspend fun getPageResource(pageName: String): PageResourceVO {
        // The cache is cleared when the request fails
        return runCatching {
            authNetworkDataSource.requestPageResource(pageName).toVO()
        }.also {
            // Runs for both outcomes. Success stores the new resource, while failure stores null
            // before getOrThrow rethrows the original exception to the caller.
            pageResourceCache = it.getOrNull()
        }.getOrThrow()
    }

    override suspend fun requestIterableToken(): IterableTokenVO {
        return authNetworkDataSource.requestIterableToken().toVO()
    }

    override suspend fun requestLeaderBoard(): LeaderBoardVO {
        return authNetworkDataSource.requestTradingCompetitionsRanking().toLeaderBoardVO()
    }

    override suspend fun getReferralCode(): String {
        return authNetworkDataSource.getReferralCode()
    }

    override suspend fun requestTradingLeaderboard(): TradingLeaderboardVO {
        // Converts with IntervalType.NONE and returns only the rankings property of the converted
        // result.
        return authNetworkDataSource.getMyWeeklyLeaderboard().toVO(IntervalType.NONE).rankings
    }

    override suspend fun requestUnreadNotificationCount(): Int {
        return authNetworkDataSource.getUnreadNotificationCount()
    }

    override suspend fun putPageBannersMarkAsRead(bannerId: String) {
        authNetworkDataSource.putPageBannersMarkAsRead(bannerId)
    }

    override suspend fun postponeChangeUserPassword() {
        authNetworkDataSource.postponeChangeUserPassword()
    }

    /**
     * Does not suspend or touch the network. Callers get whatever the last getPageResource call
     * left, possibly for a different page name.
     */
    override fun getCachedPageResource(): PageResourceVO? {
        return pageResourceCache
    }

    override suspend fun getPanamaTransitionTermsAndAgreeNudge(): NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO {
        val old = authNetworkDataSource.getPanamaTransition()
        // The as cast throws ClassCastException if the config value for this key is not a
        // BottomSheetVO.
        val bottomSheet = remoteConfigRepositoryV2.get(RemoteConfigKey.PanamaTransitionBottomSheet) as BottomSheetVO
        // needAgree is true only when the server flags that agreement is needed and no agreedAt is
        // recorded. For example, needAgree=true with agreedAt=null gives true, while
        // needAgree=null or a set agreedAt gives false. Title, contents and destination URL come
        // from the remote config sheet, not from the server response.
        return NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO(
            needAgree = old.needAgree == true && old.agreedAt == null,
            title = bottomSheet.title,
            contents = bottomSheet.description,
            navigateDestUrl = bottomSheet.url,
        )
    }

    override suspend fun requestAgreePanamaTransition() {
        authNetworkDataSource.putPanamaTransition()
    }

    override suspend fun changeLanguage(lang: String) {
        authNetworkDataSource.postLang(lang)
    }

    override suspend fun postUserAuthMFAConfirm(input: UserAuth.MFAConfirm.Post.InputDto) {
        authNetworkDataSource.postUserAuthMFAConfirm(input)
    }
}
