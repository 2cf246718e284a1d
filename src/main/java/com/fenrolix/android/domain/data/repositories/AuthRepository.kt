/*
 * Declares the suspend operations for sign-up, verification, email and social login, session,
 * notification count, leaderboards and page resources. Every member except getCachedPageResource
 * is a suspend function, so callers need a coroutine; that one returns synchronously. Sign-up,
 * login and social account creation each accept an optional GeeTestCaptchaRequestDto.
 */
package com.fenrolix.android.domain.data.repositories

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
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

interface AuthRepository {

  /**
   * captchaDto is nullable, so sign-up can be sent without a captcha result. Every other argument
   * is required.
   */
  suspend fun requestSignUp(
    email: String,
    locale: String,
    password: Password,
    confirmPassword: Password,
    referralCode: String,
    captchaDto: GeeTestCaptchaRequestDto?,
  ): SignUpResultVO

  /**
   * Returns nothing, so callers get no value back to check.
   */
  suspend fun requestVerify(id: String, code: String)

  suspend fun getReferralCode(): String

  suspend fun requestAgreePanamaTransition()

  suspend fun changeLanguage(languageCode: String)

  /**
   * captchaRequestDto defaults to null, for a login sent without a captcha result.
   */
  suspend fun login(
    email: String,
    password: Password,
    languageCode: String,
    captchaRequestDto: GeeTestCaptchaRequestDto? = null,
  ): UserAuthDto

  /**
   * Takes no credentials and returns a UserVO, whereas login returns a UserAuthDto.
   */
  suspend fun autoLogin(): UserVO

  suspend fun postUserAuthMFAConfirm(input: UserAuth.MFAConfirm.Post.InputDto)

  suspend fun server(): AndroidCredentionalVO

  suspend fun requestUnreadNotificationCount(): Int

  /**
   * language is required even though captchaRequestDto may be null.
   */
  suspend fun postCreateBySocial(
    ssoToken: String,
    referralCode: String,
    captchaRequestDto: GeeTestCaptchaRequestDto?,
    language: String,
  ): SignUpResultVO

  /**
   * socialType is a plain String rather than a typed value, so callers must pass a value the
   * implementation accepts.
   */
  suspend fun postAuthBySocial(
    socialType: String,
    authorizationCode: String,
  ): UserAuthBySocialVO

  suspend fun logout()

  suspend fun getPageResource(pageId: String): PageResourceVO

  /**
   * The result is nullable, so callers must handle the case where no nudge is returned.
   */
  suspend fun getPanamaTransitionTermsAndAgreeNudge(): NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO?

  suspend fun requestLeaderBoard(): LeaderBoardVO

  suspend fun requestTradingLeaderboard(): TradingLeaderboardVO

  suspend fun putPageBannersMarkAsRead(pageId: String)

  suspend fun postponeChangeUserPassword()

  suspend fun requestIterableToken(): IterableTokenVO

  // Last fetched page resource, or null if none was fetched yet.
  fun getCachedPageResource(): PageResourceVO?
}
