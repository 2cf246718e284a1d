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
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto

interface AuthRepository {

  /**
   * geetestDto is nullable, so sign-up can be sent without a captcha result. Every other argument
   * is required.
   */
  suspend fun requestSignUp(
    email: String,
    password: String,
    referralCode: String,
    phoneNumber: String,
    idempotencyKey: String,
    geetestDto: GeeTestCaptchaRequestDto?,
  ): SignUpResultVO

  suspend fun requestVerify(id: String, code: String)

  suspend fun getReferralCode(): String

  suspend fun requestAgreePanamaTransition()

  suspend fun changeLanguage(languageCode: String)

  /**
   * nonce has no default but comes after two defaulted keys. Callers that skip publicKey and
   * privateKey must pass nonce by name.
   */
  suspend fun login(
    id: String,
    pwd: String,
    publicKey: String? = null,
    privateKey: String? = null,
    nonce: String,
    geeTestCaptchaVO: GeeTestCaptchaRequestDto? = null,
  ): UserAuthDto

  suspend fun autoLogin(): UserVO

  suspend fun postUserAuthMFAConfirm(input: UserAuth.MFAConfirm.Post.InputDto)

  suspend fun server(): AndroidCredentionalVO

  suspend fun requestUnreadNotificationCount(): Int

  /**
   * claims is required even though geetestDto may be null.
   */
  suspend fun postCreateBySocial(
    socialType: String,
    authorizationCode: String,
    geetestDto: GeeTestCaptchaRequestDto?,
    claims: String,
  ): SignUpResultVO

  suspend fun postAuthBySocial(
    socialType: String,
    authorizationCode: String,
  ): UserAuthBySocialVO

  suspend fun logout()

  suspend fun getPageResource(pageId: String): PageResourceVO

  /**
   * The result is nullable, so callers must handle the case where no Panama transition nudge is
   * returned.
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
