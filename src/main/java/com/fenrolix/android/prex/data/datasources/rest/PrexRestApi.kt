/*
 * Declares the Retrofit contract for the app's REST backend, with one suspend method per endpoint
 * and one HTTP verb and relative path on each. At runtime Retrofit builds an implementation from
 * the annotations. Each call turns its arguments into path segments, query parameters or a request
 * body, sends the request, and wraps the reply in a Response. HTTP error statuses come back as a
 * Response whose isSuccessful is false rather than as an exception, while transport failures still
 * throw. The interface holds no state: the base URL, converters and any headers come from the
 * Retrofit instance that creates it. Several endpoint families share request or response types, so
 * callers can handle their results alike.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AddressBookItemDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookListDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookOriginsDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AlmostVIPNudgeDTO
import com.fenrolix.android.domain.data.repositories.dto.AuctionDTO
import com.fenrolix.android.domain.data.repositories.dto.AverageCostRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.CreateSocialFeedDTO
import com.fenrolix.android.domain.data.repositories.dto.DailyRewardDto
import com.fenrolix.android.domain.data.repositories.dto.EarnBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnHistoryDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnOverviewDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnTradingBonusBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnedVIPBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.EconomicEventsResponseDTO
import com.fenrolix.android.domain.data.repositories.dto.ExchangeWinnersDto
import com.fenrolix.android.domain.data.repositories.dto.FavoritesResponseDto
import com.fenrolix.android.domain.data.repositories.dto.FlashAirdropDTO
import com.fenrolix.android.domain.data.repositories.dto.FollowUserNotificationsRequestBody
import com.fenrolix.android.domain.data.repositories.dto.IterableTokenResponseDto
import com.fenrolix.android.domain.data.repositories.dto.LastTradeInfoDTO
import com.fenrolix.android.domain.data.repositories.dto.LaunchAirdropShareDto
import com.fenrolix.android.domain.data.repositories.dto.LaunchAirdropsDto
import com.fenrolix.android.domain.data.repositories.dto.LaunchPoolDto
import com.fenrolix.android.domain.data.repositories.dto.LaunchpoolAutoConvertDto
import com.fenrolix.android.domain.data.repositories.dto.LocalizedBannersDTO
import com.fenrolix.android.domain.data.repositories.dto.MarketBoostDTO
import com.fenrolix.android.domain.data.repositories.dto.MarketNewsResponseDTO
import com.fenrolix.android.domain.data.repositories.dto.MissedVIPBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.MissionsDto
import com.fenrolix.android.domain.data.repositories.dto.MissionsProgressDto
import com.fenrolix.android.domain.data.repositories.dto.NewListingCompetitionsDto
import com.fenrolix.android.domain.data.repositories.dto.NotificationGroupRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.NotificationGroupsDTO
import com.fenrolix.android.domain.data.repositories.dto.NotificationsDTO
import com.fenrolix.android.domain.data.repositories.dto.PanamaTransitionDto
import com.fenrolix.android.domain.data.repositories.dto.PassKeysResponseDto
import com.fenrolix.android.domain.data.repositories.dto.RecurringAddRequestDto
import com.fenrolix.android.domain.data.repositories.dto.RecurringHistoryListResponseDto
import com.fenrolix.android.domain.data.repositories.dto.RecurringListResponseDto
import com.fenrolix.android.domain.data.repositories.dto.RedDotDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralClaimRewardDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralCodeDto
import com.fenrolix.android.domain.data.repositories.dto.ReferralDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralJoinDTO
import com.fenrolix.android.domain.data.repositories.dto.ReferralParticipateDTO
import com.fenrolix.android.domain.data.repositories.dto.RegulationDTO
import com.fenrolix.android.domain.data.repositories.dto.RewardHubNotificationDTO
import com.fenrolix.android.domain.data.repositories.dto.RewardHubTasksDTO
import com.fenrolix.android.domain.data.repositories.dto.SocialFeedDTO
import com.fenrolix.android.domain.data.repositories.dto.SymbolLeaderboardDTO
import com.fenrolix.android.domain.data.repositories.dto.TopTradersPositionsDTO
import com.fenrolix.android.domain.data.repositories.dto.TradeHistoryDTO
import com.fenrolix.android.domain.data.repositories.dto.TradingCompetitionsDto
import com.fenrolix.android.domain.data.repositories.dto.TradingCompetitionsRankingDto
import com.fenrolix.android.domain.data.repositories.dto.TranslateFeedItemDTO
import com.fenrolix.android.domain.data.repositories.dto.UnreadNotificationCountResponseDto
import com.fenrolix.android.domain.data.repositories.dto.UserFollowDTO
import com.fenrolix.android.domain.data.repositories.dto.UserLossProtectionResponseDto
import com.fenrolix.android.domain.data.repositories.dto.UserPointDTO
import com.fenrolix.android.domain.data.repositories.dto.UserProfileDTO
import com.fenrolix.android.domain.data.repositories.dto.UserProfileSettingRequestDTO
import com.fenrolix.android.domain.data.repositories.dto.UserStripBannerDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitiateDTO
import com.fenrolix.android.entities.ApiKey
import com.fenrolix.android.entities.AssetBalanceHistoryDto
import com.fenrolix.android.entities.AssetPageDto
import com.fenrolix.android.entities.ConversionConfirm
import com.fenrolix.android.entities.ConversionCurrencyRemainingLimit
import com.fenrolix.android.entities.ConversionHistory
import com.fenrolix.android.entities.ConversionInitiateFromAmountDto
import com.fenrolix.android.entities.ConversionLimit
import com.fenrolix.android.entities.ConversionPreview
import com.fenrolix.android.entities.CurrencyConversionDto
import com.fenrolix.android.entities.CurrencyConversionStatusDto
import com.fenrolix.android.entities.CurrencyDto
import com.fenrolix.android.entities.CurrencyList
import com.fenrolix.android.entities.CurrencyNetworksDto
import com.fenrolix.android.entities.CurrencyType
import com.fenrolix.android.entities.CurrencyWarningsDto
import com.fenrolix.android.entities.Earn
import com.fenrolix.android.entities.Margin
import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.MfaRequest
import com.fenrolix.android.entities.MfaStatus
import com.fenrolix.android.entities.MfaVerify
import com.fenrolix.android.entities.Notifications
import com.fenrolix.android.entities.NotificationsNotificationId
import com.fenrolix.android.entities.PaybackConfirm
import com.fenrolix.android.entities.PaybackInitiate
import com.fenrolix.android.entities.Pnl
import com.fenrolix.android.entities.PnlHistoryTypeDto
import com.fenrolix.android.entities.RecommendedCurrenciesDto
import com.fenrolix.android.entities.ReferralCode
import com.fenrolix.android.entities.RewardEvent
import com.fenrolix.android.entities.RewardEventClaim
import com.fenrolix.android.entities.RewardEventLoginUser
import com.fenrolix.android.entities.RewardHistory
import com.fenrolix.android.entities.RewardRecentHistory
import com.fenrolix.android.entities.Server
import com.fenrolix.android.entities.SignUpResponseDto
import com.fenrolix.android.entities.User2faConfirm
import com.fenrolix.android.entities.User2faDelete
import com.fenrolix.android.entities.User2faRequest
import com.fenrolix.android.entities.UserABTestDataDto
import com.fenrolix.android.entities.UserActivityHistory
import com.fenrolix.android.entities.UserAuth
import com.fenrolix.android.entities.UserAuthBySocial
import com.fenrolix.android.entities.UserBlock
import com.fenrolix.android.entities.UserCreate
import com.fenrolix.android.entities.UserCreateBySocial
import com.fenrolix.android.entities.UserEmailPassword
import com.fenrolix.android.entities.UserKycAccessToken
import com.fenrolix.android.entities.UserKycPhone
import com.fenrolix.android.entities.UserKycPhoneVerify
import com.fenrolix.android.entities.UserKycPhotoId
import com.fenrolix.android.entities.UserKycPhotoIdBlocked
import com.fenrolix.android.entities.UserKycPhotoIdReview
import com.fenrolix.android.entities.UserKycPoa
import com.fenrolix.android.entities.UserKycPoaReview
import com.fenrolix.android.entities.UserKycStatus
import com.fenrolix.android.entities.UserLang
import com.fenrolix.android.entities.UserMe
import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.UserPassword
import com.fenrolix.android.entities.UserPreferences
import com.fenrolix.android.entities.UserPreferencesChart
import com.fenrolix.android.entities.UserPreferencesChartDrawingTemplate
import com.fenrolix.android.entities.UserPreferencesChartDrawingTemplateList
import com.fenrolix.android.entities.UserPreferencesChartList
import com.fenrolix.android.entities.UserPreferencesChartStudyTemplate
import com.fenrolix.android.entities.UserPreferencesChartStudyTemplateList
import com.fenrolix.android.entities.UserPreferencesFavoriteSymbols
import com.fenrolix.android.entities.UserRegion
import com.fenrolix.android.entities.UserResetPassword
import com.fenrolix.android.entities.UserTier
import com.fenrolix.android.entities.UserVIPTrialReferrer
import com.fenrolix.android.entities.UserVerify
import com.fenrolix.android.entities.WalletAddress
import com.fenrolix.android.entities.WalletAddressValidate
import com.fenrolix.android.entities.WalletBlockedAddress
import com.fenrolix.android.entities.WalletPending
import com.fenrolix.android.entities.WalletWithdrawal
import com.fenrolix.android.entities.WithdrawalConfirm
import com.fenrolix.auth.data.repository.dto.RequestPassKeyDeleteDTO
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnMfaAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto
import com.fenrolix.auth.oauth.data.OAuthTokenRequestDto
import com.fenrolix.auth.oauth.data.OAuthTokenResponseDto
import com.fenrolix.auth.oauth.data.OAuthUserAgreementNoticeDto
import com.fenrolix.core.data.config.dto.BidAuctionRequestDTO
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.data.config.dto.LaunchAirdropClaimRequestDTO
import com.fenrolix.core.data.config.dto.LaunchAirdropRegisterRequestDTO
import com.fenrolix.core.data.config.dto.RedDotRequestDTO
import com.fenrolix.core.data.config.dto.UserCloseRequestDto
import com.fenrolix.order.domain.alert.data.dto.AlertRequestDto
import com.fenrolix.order.domain.alert.data.dto.AlertsResponseDto
import com.fenrolix.order.domain.alert.data.dto.PostAlertResponseDto
import com.fenrolix.trade.domain.data.UpcomingListingsDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrexRestApi {
    /**
     * The auction id goes into the path, and the bid details go in the JSON body through the
     * configured converter. Only the status code tells the caller whether the bid was taken.
     */
    @POST("auction/{id}/bid") suspend fun bidAuction(@Path("id") id: String, @Body body: BidAuctionRequestDTO): Response<Unit>
    @POST("launch-airdrop/{symbol}/claim") suspend fun claimLaunchAirdrop(@Path("symbol") symbol: String, @Body body: LaunchAirdropClaimRequestDTO): Response<Unit>
    @POST("user/close") suspend fun close(@Body body: UserCloseRequestDto): Response<Unit>
    /**
     * The symbol in this path matches the one used by getPositionFeeds, deletePositionFeed and the
     * other community feed calls, so a created post lands in the same feed those read.
     */
    @POST("community/{symbol}/feeds") suspend fun createPositionFeed(@Path("symbol") symbol: String, @Body body: CreateSocialFeedDTO): Response<Unit>
    /**
     * The Long id becomes the last path segment through its decimal text, so 42 gives
     * wallet/withdrawal/address-book/42. The same id is used by putAddressBook, and
     * postAddressBook returns the item that carries it.
     */
    @DELETE("wallet/withdrawal/address-book/{id}") suspend fun deleteAddressBook(@Path("id") id: Long): Response<Unit>
    @DELETE("market/alert/{alertId}") suspend fun deleteAlerts(@Path("alertId") alertId: String): Response<Unit>
    @HTTP(method = "DELETE", path = "apiKey", hasBody = true) suspend fun deleteApiKey(@Body body: ApiKey.Delete.InputDto): Response<Unit>
    /**
     * This removes a credential under the webauthn path using only the id in the URL. The passkey
     * delete below targets a different path and also needs a body.
     */
    @DELETE("user/webauthn/credential/{credentialId}") suspend fun deleteCredential(@Path("credentialId") credentialId: String): Response<Unit>
    /**
     * Unlike most deletes here, this one returns a body: the same PassKeysResponseDto type that
     * getPassKeys reads.
     */
    @HTTP(method = "DELETE", path = "user/passkey/credential/{credentialId}", hasBody = true) suspend fun deletePassKeyWithToken(@Path("credentialId") credentialId: String, @Body body: RequestPassKeyDeleteDTO): Response<PassKeysResponseDto>
    @DELETE("community/{symbol}/feeds/{feedId}") suspend fun deletePositionFeed(@Path("symbol") symbol: String, @Path("feedId") feedId: String): Response<Unit>
    @DELETE("order/recurring/{id}") suspend fun deleteRecurringOrder(@Path("id") id: String): Response<Unit>
    @HTTP(method = "DELETE", path = "user/2fa/delete", hasBody = true) suspend fun deleteUser2faDelete(@Body body: User2faDelete.Delete.InputDto): Response<Unit>
    /**
     * The four chart and favorite-symbol deletes send the entry to remove in the body. Each has a
     * POST or PUT and a GET on the same path, so one preference path serves read, write and
     * delete.
     */
    @HTTP(method = "DELETE", path = "user/preferences/chart", hasBody = true) suspend fun deleteUserPreferencesChart(@Body body: UserPreferencesChart.Delete.InputDto): Response<Unit>
    @HTTP(method = "DELETE", path = "user/preferences/chart/drawingTemplate", hasBody = true) suspend fun deleteUserPreferencesChartDrawingTemplate(@Body body: UserPreferencesChartDrawingTemplate.Delete.InputDto): Response<Unit>
    @HTTP(method = "DELETE", path = "user/preferences/chart/studyTemplate", hasBody = true) suspend fun deleteUserPreferencesChartStudyTemplate(@Body body: UserPreferencesChartStudyTemplate.Delete.InputDto): Response<Unit>
    @HTTP(method = "DELETE", path = "user/preferences/favoriteSymbols", hasBody = true) suspend fun deleteUserPreferencesFavoriteSymbols(@Body body: UserPreferencesFavoriteSymbols.Delete.InputDto): Response<Unit>
    /**
     * This POST has no body parameter, so Retrofit sends an empty body. unfollow uses DELETE on
     * this same path, so these two calls toggle one relation.
     */
    @POST("user/profile/{profileId}/follow") suspend fun follow(@Path("profileId") profileId: String): Response<Unit>
    @GET("user/ab-test") suspend fun getAbTest(): Response<UserABTestDataDto>
    /**
     * currency has no default, so callers must pass it, even as null. getAddressBook("BTC")
     * requests address-book?currency=BTC, while getAddressBook(null) requests the bare path.
     */
    @GET("wallet/withdrawal/address-book") suspend fun getAddressBook(@Query("currency") currency: String?): Response<AddressBookListDTO>
    @GET("wallet/withdrawal/address-book/origins") suspend fun getAddressBookOrigins(): Response<AddressBookOriginsDTO>
    /**
     * Only blockchainName and address are required. destinationTag and memo default to null and
     * are left out of the URL unless given, so getAddressValidateResult("X", "abc") sends just
     * those two keys.
     */
    @GET("wallet/address/validate") suspend fun getAddressValidateResult(@Query("blockchainName") blockchainName: String, @Query("address") address: String, @Query("destinationTag") destinationTag: String? = null, @Query("memo") memo: String? = null): Response<WalletAddressValidate.Get.OutputDto>
    @GET("market/alerts") suspend fun getAlerts(): Response<AlertsResponseDto>
    @GET("user/nudge/almost-vip") suspend fun getAlmostVipNudge(): Response<AlmostVIPNudgeDTO>
    @GET("apiKey") suspend fun getApiKey(): Response<ApiKey.Get.OutputDto>
    /**
     * dayCount is a plain Int with no default, so every call names a window. A value of 30 yields
     * asset/balance-history?dayCount=30.
     */
    @GET("asset/balance-history") suspend fun getAssetBalanceHistory(@Query("dayCount") dayCount: Int): Response<AssetBalanceHistoryDto>
    @GET("assets-tab") suspend fun getAssetPage(): Response<AssetPageDto>
    @GET("auction") suspend fun getAuctions(): Response<AuctionDTO>
    /**
     * address and blockchainName are required. blockchainAsset and currency are optional filters
     * that are omitted when null.
     */
    @GET("wallet/address/blocked") suspend fun getBlockedAddress(@Query("address") address: String, @Query("blockchainName") blockchainName: String, @Query("blockchainAsset") blockchainAsset: String? = null, @Query("currency") currency: String? = null): Response<WalletBlockedAddress.Get.OutputDto>
    /**
     * count is the one required argument and has no default. The before and after values are
     * cursor strings and startTime and endTime bound the range, all omitted when null.
     * conversionStatus is an enum type that Retrofit turns into text through its string converter,
     * which by default calls toString.
     */
    @GET("conversion/history") suspend fun getConversionHistory(@Query("before") before: String? = null, @Query("after") after: String? = null, @Query("startTime") startTime: String? = null, @Query("endTime") endTime: String? = null, @Query("count") count: Int, @Query("fromCurrency") fromCurrency: String? = null, @Query("toCurrency") toCurrency: String? = null, @Query("conversionStatus") conversionStatus: CurrencyConversionStatusDto? = null): Response<ConversionHistory.Get.OutputDto>
    /**
     * Both currencies are nullable yet have no default, so callers pass each explicitly. A null
     * one drops its key from the URL.
     */
    @GET("conversion/limit") suspend fun getConversionLimit(@Query("fromCurrency") fromCurrency: String?, @Query("toCurrency") toCurrency: String?): Response<ConversionLimit.Get.OutputDto>
    /**
     * fromAmount and toAmount are separate optional keys. A call that sets only fromAmount to 10
     * sends fromAmount=10 and no toAmount at all. currencyConversionType is likewise sent only
     * when not null.
     */
    @GET("conversion/preview") suspend fun getConversionPreview(@Query("fromCurrency") fromCurrency: String?, @Query("toCurrency") toCurrency: String?, @Query("fromAmount") fromAmount: String? = null, @Query("toAmount") toAmount: String? = null, @Query("currencyConversionType") currencyConversionType: String? = null): Response<ConversionPreview.Get.OutputDto>
    /**
     * This single currency query is required, unlike the nullable pair in getConversionLimit.
     */
    @GET("conversion/remainingLimit") suspend fun getConversionRemainingLimit(@Query("currency") currency: String): Response<ConversionCurrencyRemainingLimit.Get.OutputDto>
    @GET("currency") suspend fun getCurrency(@Query("currency") currency: String): Response<CurrencyDto>
    /**
     * currencyType defaults to null, so getCurrencyList() sends currency/list with no filter. A
     * CurrencyType value is turned into text the same way as other enum queries.
     */
    @GET("currency/list") suspend fun getCurrencyList(@Query("currencyType") currencyType: CurrencyType? = null): Response<CurrencyList.Get.OutputDto>
    /**
     * Here the currency goes into the path rather than the query, so it is URL-encoded as a
     * segment.
     */
    @GET("deposit/{currency}/networks") suspend fun getCurrencyNetworks(@Path("currency") currency: String): Response<CurrencyNetworksDto>
    @GET("currency/warnings") suspend fun getCurrencyWarnings(): Response<CurrencyWarningsDto>
    @GET("daily-reward") suspend fun getDailyReward(): Response<DailyRewardDto>
    @GET("earn/benefit") suspend fun getEarnBenefit(): Response<EarnBenefitDTO>
    /**
     * Both filters are optional. year is an Int? that is left out when null, so
     * getEarnHistory(year = 2) sends only year=2.
     */
    @GET("earn/history") suspend fun getEarnHistory(@Query("currency") currency: String? = null, @Query("year") year: Int? = null): Response<EarnHistoryDTO>
    @GET("earn") suspend fun getEarnOverview(): Response<EarnOverviewDTO>
    @GET("earn/benefit/trading-bonus") suspend fun getEarnTradingBonusBenefit(): Response<EarnTradingBonusBenefitDTO>
    @GET("user/vip/overview") suspend fun getEarnedVipBenefitNudge(): Response<EarnedVIPBenefitDTO>
    /**
     * type and count are nullable but have no defaults, so callers must pass both, even as null.
     * Each null value is dropped from the URL.
     */
    @GET("market/economic-events") suspend fun getEconomicEvents(@Query("type") type: String?, @Query("count") count: Int?): Response<EconomicEventsResponseDTO>
    /**
     * Each List<String> is sent as a repeated key: image = listOf("a", "b") becomes
     * image=a&image=b. A null or empty list adds no key. platform always goes out as ANDROID
     * unless the caller overrides it, because it is a non-null default.
     */
    @GET("exchange/banners") suspend fun getExchangeBanners(@Query("image") image: List<String>?, @Query("inline") inline: List<String>?, @Query("bottom") bottom: List<String>?, @Query("platform") platform: String = "ANDROID"): Response<LocalizedBannersDTO>
    @GET("exchange/winners") suspend fun getExchangeWinners(): Response<ExchangeWinnersDto>
    @GET("market/favorites") suspend fun getFavorites(): Response<FavoritesResponseDto>
    /**
     * count is non-null with a default of 25, so every call sends a count. after and before are
     * cursors that appear only when given.
     */
    @GET("community/feeds") suspend fun getFeeds(@Query("after") after: String? = null, @Query("before") before: String? = null, @Query("count") count: Int = 25): Response<SocialFeedDTO>
    @GET("flash-airdrop") suspend fun getFlashAirdrop(): Response<FlashAirdropDTO>
    /**
     * This pages through followers with the after cursor. It and getFollowing return the same
     * UserFollowDTO shape, so one parser serves both lists.
     */
    @GET("user/profile/{profileId}/followers") suspend fun getFollowers(@Path("profileId") profileId: String, @Query("after") after: String? = null): Response<UserFollowDTO>
    @GET("user/profile/{profileId}/following") suspend fun getFollowing(@Path("profileId") profileId: String, @Query("after") after: String? = null): Response<UserFollowDTO>
    @GET("user/jwt/iterable") suspend fun getIterableJwt(): Response<IterableTokenResponseDto>
    /**
     * Although named get, this is a POST whose input travels in the body.
     */
    @POST("user/kyc/access-token") suspend fun getKycToken(@Body body: UserKycAccessToken.Get.InputDto): Response<UserKycAccessToken.Get.OutputDto>
    /**
     * The symbol selects the community feed, and the reply is a single LastTradeInfoDTO for it.
     */
    @GET("community/{symbol}/feeds/last-trade") suspend fun getLastTrade(@Path("symbol") symbol: String): Response<LastTradeInfoDTO>
    @GET("launch-airdrop") suspend fun getLaunchAirdrop(): Response<LaunchAirdropsDto>
    @GET("launch-airdrop/share") suspend fun getLaunchAirdropShare(): Response<LaunchAirdropShareDto>
    @GET("launchpool") suspend fun getLaunchpool(): Response<LaunchPoolDto>
    @GET("margin") suspend fun getMargin(): Response<Margin.Get.OutputDto>
    @GET("market/boost") suspend fun getMarketBoost(): Response<MarketBoostDTO>
    @GET("market/news") suspend fun getMarketNews(@Query("count") count: Int?): Response<MarketNewsResponseDTO>
    @GET("mfa/status") suspend fun getMfaStatus(): Response<MfaStatus.Get.OutputDto>
    @GET("user/vip/preview") suspend fun getMissedVipBenefitNudge(): Response<MissedVIPBenefitDTO>
    @GET("missions") suspend fun getMissions(): Response<MissionsDto>
    @GET("missions/progress") suspend fun getMissionsProgress(): Response<MissionsProgressDto>
    /**
     * The competition is selected by the symbol in the path. No query parameters are sent.
     */
    @GET("new-listing-competition/{symbol}") suspend fun getNewListingCompetition(@Path("symbol") symbol: String): Response<NewListingCompetitionsDto>
    @GET("user/notifications/groups") suspend fun getNotificationGroups(): Response<NotificationGroupsDTO>
    /**
     * There are two overloads named getNotifications that hit different paths. A call with no
     * arguments resolves to this one, because all its parameters have defaults while the other's
     * do not. This one pages with count, cursor and direction, each omitted when null.
     */
    @GET("user/notifications") suspend fun getNotifications(@Query("count") count: Int? = null, @Query("cursor") cursor: String? = null, @Query("direction") direction: String? = null): Response<NotificationsDTO>
    /**
     * This overload targets notifications instead of user/notifications. It needs a time range, a
     * language and a Long count. unreadOnly is the only optional key and is dropped when null.
     */
    @GET("notifications") suspend fun getNotifications(@Query("startTime") startTime: String, @Query("endTime") endTime: String, @Query("unreadOnly") unreadOnly: Boolean? = null, @Query("language") language: String, @Query("count") count: Long): Response<Notifications.Get.OutputDto>
    /**
     * The token request goes in the body rather than the query, so its fields stay out of the URL.
     */
    @POST("oauth/token") suspend fun getOAuthToken(@Body body: OAuthTokenRequestDto): Response<OAuthTokenResponseDto>
    @GET("oauth/user-agreement-notice") suspend fun getOAuthUserAgreementNotice(@Query("externalServiceCode") externalServiceCode: String): Response<OAuthUserAgreementNoticeDto>
    @GET("user/panama-transition") suspend fun getPanamaTransition(): Response<PanamaTransitionDto>
    /**
     * Although named get, this is a POST with no body parameter, so Retrofit sends an empty body.
     * It shares its response type with postAuthenticationOptions.
     */
    @POST("user/passkey/authentication/options") suspend fun getPassKeyAuthenticationOptions(): Response<WebAuthnAuthOptionsResponseDto>
    @GET("user/passkey/credentials") suspend fun getPassKeys(): Response<PassKeysResponseDto>
    /**
     * interval and count are required, and the cursors and time bounds are optional. historyType
     * is an enum that is omitted when null.
     */
    @GET("pnl") suspend fun getPnl(@Query("interval") interval: String, @Query("historyType") historyType: PnlHistoryTypeDto? = null, @Query("before") before: String? = null, @Query("after") after: String? = null, @Query("startTime") startTime: String? = null, @Query("endTime") endTime: String? = null, @Query("count") count: Int): Response<Pnl.Get.OutputDto>
    /**
     * The three flags are non-null Booleans that default to true, so each call sends
     * showEligibility=true, showAdditionalData=true and symbolTopTraderStat=true unless told
     * otherwise. after and feedType are sent only when not null. The reply has the same
     * SocialFeedDTO type as getFeeds.
     */
    @GET("community/{symbol}/feeds") suspend fun getPositionFeeds(@Path("symbol") symbol: String, @Query("after") after: String? = null, @Query("showEligibility") showEligibility: Boolean = true, @Query("showAdditionalData") showAdditionalData: Boolean = true, @Query("symbolTopTraderStat") symbolTopTraderStat: Boolean = true, @Query("feedType") feedType: String? = null): Response<SocialFeedDTO>
    @GET("deposit/recommended-currencies") suspend fun getRecommendedCurrencies(): Response<RecommendedCurrenciesDto>
    /**
     * The recurring order id selects whose history is returned. It is the same string id that
     * deleteRecurringOrder takes.
     */
    @GET("order/recurring/{id}/history") suspend fun getRecurringHistoryList(@Path("id") id: String): Response<RecurringHistoryListResponseDto>
    /**
     * currency is required and has no default, unlike most list filters here.
     */
    @GET("order/recurring") suspend fun getRecurringList(@Query("currency") currency: String): Response<RecurringListResponseDto>
    @GET("red-dot") suspend fun getRedDot(): Response<RedDotDTO>
    /**
     * This is a different path and reply type from getReferralCode, even though both concern
     * referral codes.
     */
    @GET("user/referral") suspend fun getReferral(): Response<ReferralCodeDto>
    @GET("referral/code") suspend fun getReferralCode(): Response<ReferralCode.Get.OutputDto>
    @GET("user/regulation") suspend fun getRegulation(): Response<RegulationDTO>
    /**
     * Both filters are optional and skipped when null. getRewardEventLoginUser takes the same keys
     * on a separate path with its own output type.
     */
    @GET("reward/event") suspend fun getRewardEvent(@Query("isActive") isActive: Boolean? = null, @Query("rewardCategory") rewardCategory: String? = null): Response<RewardEvent.Get.OutputDto>
    @GET("reward/event/loginUser") suspend fun getRewardEventLoginUser(@Query("isActive") isActive: Boolean? = null, @Query("rewardCategory") rewardCategory: String? = null): Response<RewardEventLoginUser.Get.OutputDto>
    /**
     * count is a Long and is required. The category, cursors and time bounds are each dropped when
     * null.
     */
    @GET("reward/history") suspend fun getRewardHistory(@Query("rewardCategory") rewardCategory: String? = null, @Query("before") before: String? = null, @Query("after") after: String? = null, @Query("startTime") startTime: String? = null, @Query("endTime") endTime: String? = null, @Query("count") count: Long): Response<RewardHistory.Get.OutputDto>
    @GET("reward-hub/tooltip") suspend fun getRewardHubNotification(): Response<RewardHubNotificationDTO>
    @GET("reward-hub/tasks") suspend fun getRewardHubTasks(): Response<RewardHubTasksDTO>
    /**
     * count comes first and has no default, so it must be given even when rewardCategory is left
     * out.
     */
    @GET("reward/recentHistory") suspend fun getRewardRecentHistory(@Query("count") count: Long, @Query("rewardCategory") rewardCategory: String? = null): Response<RewardRecentHistory.Get.OutputDto>
    @GET("server") suspend fun getServer(): Response<Server.Get.OutputDto>
    @GET("symbol-leaderboards/{symbol}") suspend fun getSymbolLeaderboard(@Path("symbol") symbol: String): Response<SymbolLeaderboardDTO>
    @GET("exchange/top-traders") suspend fun getTopTradersOpenPositions(): Response<TopTradersPositionsDTO>
    /**
     * competitionType defaults to null, so the plain call lists every type the server returns
     * without a filter.
     */
    @GET("trading-competitions/list") suspend fun getTradingCompetitionsList(@Query("competitionType") competitionType: String? = null): Response<TradingCompetitionsDto>
    @GET("trading-competitions/rankings") suspend fun getTradingCompetitionsRanking(): Response<TradingCompetitionsRankingDto>
    @GET("user/me/unread-notification-count") suspend fun getUnreadNotificationCount(): Response<UnreadNotificationCountResponseDto>
    @GET("upcoming-listings") suspend fun getUpcomingListings(): Response<UpcomingListingsDto>
    /**
     * The token goes in the query string, not a body or header, and only the status code is read
     * back.
     */
    @GET("user/2fa") suspend fun getUser2fa(@Query("token") token: String): Response<Unit>
    /**
     * language and count are required. The cursors, time bounds and securityTypeOnly filter are
     * omitted unless given.
     */
    @GET("userActivity/history") suspend fun getUserActivityHistory(@Query("before") before: String? = null, @Query("after") after: String? = null, @Query("startTime") startTime: String? = null, @Query("endTime") endTime: String? = null, @Query("securityTypeOnly") securityTypeOnly: Boolean? = null, @Query("language") language: String, @Query("count") count: Long): Response<UserActivityHistory.Get.OutputDto>
    @GET("user/block") suspend fun getUserBlock(): Response<UserBlock.Get.OutputDto>
    @GET("user/kyc/phone") suspend fun getUserKycPhone(): Response<UserKycPhone.Get.OutputDto>
    @GET("user/kyc/photoId") suspend fun getUserKycPhotoId(): Response<UserKycPhotoId.Get.OutputDto>
    @GET("user/kyc/photoId/blocked") suspend fun getUserKycPhotoIdBlocked(): Response<UserKycPhotoIdBlocked.Get.OutputDto>
    @GET("user/kyc/photoId/review") suspend fun getUserKycPhotoIdReview(): Response<UserKycPhotoIdReview.Get.OutputDto>
    @GET("user/kyc/poa") suspend fun getUserKycPoa(): Response<UserKycPoa.Get.OutputDto>
    @GET("user/kyc/poa/review") suspend fun getUserKycPoaReview(): Response<UserKycPoaReview.Get.OutputDto>
    @GET("user/kyc/status") suspend fun getUserKycStatus(): Response<UserKycStatus.Get.OutputDto>
    @GET("user/loss-protection") suspend fun getUserLossProtection(): Response<UserLossProtectionResponseDto>
    /**
     * The same user/me path is read here as UserMe.Get.OutputDto and written by putUserMe with
     * UserMe.Put.InputDto.
     */
    @GET("user/me") suspend fun getUserMe(): Response<UserMe.Get.OutputDto>
    @GET("user/nps/categories") suspend fun getUserNpsForm(): Response<UserNps.Get.OutputDto>
    @GET("user/point") suspend fun getUserPoints(): Response<UserPointDTO>
    @GET("user/preferences") suspend fun getUserPreferences(): Response<UserPreferences.Get.OutputDto>
    /**
     * The chart preference getters all take an optional device key. This one adds chartId, the
     * drawing-template ones add tool and name, and the study-template ones add name. Each is
     * omitted when null.
     */
    @GET("user/preferences/chart") suspend fun getUserPreferencesChart(@Query("device") device: String? = null, @Query("chartId") chartId: String? = null): Response<UserPreferencesChart.Get.OutputDto>
    @GET("user/preferences/chart/drawingTemplate") suspend fun getUserPreferencesChartDrawingTemplate(@Query("device") device: String? = null, @Query("tool") tool: String? = null, @Query("name") name: String? = null): Response<UserPreferencesChartDrawingTemplate.Get.OutputDto>
    /**
     * The List variants drop name, so they return entries for a device and tool rather than one
     * template.
     */
    @GET("user/preferences/chart/drawingTemplateList") suspend fun getUserPreferencesChartDrawingTemplateList(@Query("device") device: String? = null, @Query("tool") tool: String? = null): Response<UserPreferencesChartDrawingTemplateList.Get.OutputDto>
    @GET("user/preferences/chartList") suspend fun getUserPreferencesChartList(@Query("device") device: String? = null): Response<UserPreferencesChartList.Get.OutputDto>
    @GET("user/preferences/chart/studyTemplate") suspend fun getUserPreferencesChartStudyTemplate(@Query("device") device: String? = null, @Query("name") name: String? = null): Response<UserPreferencesChartStudyTemplate.Get.OutputDto>
    @GET("user/preferences/chart/studyTemplateList") suspend fun getUserPreferencesChartStudyTemplateList(@Query("device") device: String? = null): Response<UserPreferencesChartStudyTemplateList.Get.OutputDto>
    @GET("user/preferences/favoriteSymbols") suspend fun getUserPreferencesFavoriteSymbols(): Response<UserPreferencesFavoriteSymbols.Get.OutputDto>
    @GET("user/profile/{profileId}") suspend fun getUserProfile(@Path("profileId") profileId: String): Response<UserProfileDTO>
    @GET("user/region") suspend fun getUserRegion(): Response<UserRegion.Get.OutputDto>
    /**
     * This is a GET with optional email and resetHash keys and an empty reply, so success is known
     * only from the status.
     */
    @GET("user/resetPassword") suspend fun getUserResetPassword(@Query("email") email: String? = null, @Query("resetHash") resetHash: String? = null): Response<Unit>
    /**
     * type is required and picks which strip banner is returned.
     */
    @GET("user/strip-banner") suspend fun getUserStripBanner(@Query("type") type: String): Response<UserStripBannerDto>
    @GET("user/tier") suspend fun getUserTier(): Response<UserTier.Get.OutputDto>
    /**
     * positionStatus is required and after is a paging cursor. profileId is path-encoded as in the
     * other profile calls.
     */
    @GET("user/profile/{profileId}/trading-activity") suspend fun getUserTradeHistory(@Path("profileId") profileId: String, @Query("positionStatus") positionStatus: String, @Query("after") after: String? = null): Response<TradeHistoryDTO>
    @GET("user/vip-trial/referrer") suspend fun getUserVipTrialReferrer(): Response<UserVIPTrialReferrer.Get.OutputDto>
    /**
     * currency has a default but later parameters do not. A positional call must still pass
     * currency, while named arguments let it be skipped and then omitted.
     */
    @GET("wallet/address") suspend fun getWalletAddress(@Query("currency") currency: String? = null, @Query("blockchainName") blockchainName: String, @Query("transferType") transferType: String): Response<WalletAddress.Get.OutputDto>
    @GET("wallet/pending") suspend fun getWalletPending(): Response<WalletPending.Get.OutputDto>
    /**
     * All three keys are required non-null strings, so no key is ever dropped from this URL.
     */
    @GET("wallet/withdrawal") suspend fun getWalletWithdrawal(@Query("blockchainName") blockchainName: String, @Query("currency") currency: String, @Query("blockchainAsset") blockchainAsset: String): Response<WalletWithdrawal.Get.OutputDto>
    @GET("wallet/withdrawal/setting") suspend fun getWithdrawalSetting(): Response<AddressBookSettingDTO>
    /**
     * The Long id is placed in the path, and no body parameter means an empty POST body.
     */
    @POST("flash-airdrop/{id}/opt-in") suspend fun joinFlashAirdrop(@Path("id") id: Long): Response<Unit>
    @POST("order/recurring") suspend fun postAddRecurringOrder(@Body body: RecurringAddRequestDto): Response<Unit>
    /**
     * This returns the stored AddressBookItemDTO, while putAddressBook on the same item returns
     * nothing.
     */
    @POST("wallet/withdrawal/address-book") suspend fun postAddressBook(@Body body: AddressBookRequestDto): Response<AddressBookItemDTO>
    @POST("market/alerts") suspend fun postAlerts(@Body body: AlertRequestDto?): Response<PostAlertResponseDto>
    @POST("apiKey") suspend fun postApiKey(@Body body: ApiKey.Post.InputDto): Response<ApiKey.Post.OutputDto>
    @POST("user/auth-by-social") suspend fun postAuthBySocial(@Body body: UserAuthBySocial.Post.InputDto): Response<UserAuthBySocial.Post.OutputDto>
    /**
     * The webauthn and passkey endpoints share request and response types: WebAuthnAuthRequestDto,
     * WebAuthnAuthResponseDto and the registration DTOs. The two families differ only in path.
     */
    @POST("user/webauthn/authentication") suspend fun postAuthentication(@Body body: WebAuthnAuthRequestDto): Response<WebAuthnAuthResponseDto>
    @POST("user/webauthn/authentication/options") suspend fun postAuthenticationOptions(@Body body: WebAuthnAuthOptionsRequestDto): Response<WebAuthnAuthOptionsResponseDto>
    /**
     * Confirm takes its own input type, while initiate and execute both take
     * ConversionInitiateFromAmountDto. All three return CurrencyConversionDto, so their results
     * can be read the same way.
     */
    @POST("conversion/confirm") suspend fun postConversionConfirm(@Body body: ConversionConfirm.Post.InputDto): Response<CurrencyConversionDto>
    @POST("conversion/execute") suspend fun postConversionExecute(@Body body: ConversionInitiateFromAmountDto): Response<CurrencyConversionDto>
    @POST("conversion/initiate") suspend fun postConversionInitiate(@Body body: ConversionInitiateFromAmountDto): Response<CurrencyConversionDto>
    /**
     * Social sign-up returns the same SignUpResponseDto as postUserCreate.
     */
    @POST("user/create-by-social") suspend fun postCreateBySocial(@Body body: UserCreateBySocial.Post.InputDto): Response<SignUpResponseDto>
    /**
     * The three MFA calls each have their own nested input and output types under MfaInitiate,
     * MfaRequest and MfaVerify.
     */
    @POST("mfa/initiate") suspend fun postMfaInitiate(@Body body: MfaInitiate.Post.InputDto): Response<MfaInitiate.Post.OutputDto>
    @POST("mfa/request") suspend fun postMfaRequest(@Body body: MfaRequest.Post.InputDto): Response<MfaRequest.Post.OutputDto>
    @POST("mfa/verify") suspend fun postMfaVerify(@Body body: MfaVerify.Post.InputDto): Response<MfaVerify.Post.OutputDto>
    @POST("user/passkey/authentication") suspend fun postPassKeyAuthentication(@Body body: WebAuthnAuthRequestDto): Response<WebAuthnAuthResponseDto>
    /**
     * Passkey MFA returns MfaVerify.Post.OutputDto, the same type as postMfaVerify, so both kinds
     * of verification yield a result of one shape.
     */
    @POST("user/passkey/mfa") suspend fun postPassKeyMfa(@Body body: WebAuthnMfaAuthRequestDto): Response<MfaVerify.Post.OutputDto>
    @POST("user/passkey/registration") suspend fun postPassKeyRegistration(@Body body: WebAuthnRegistrationRequestDto): Response<Unit>
    @POST("user/passkey/registration/options") suspend fun postPassKeyRegistrationOptions(@Body body: WebAuthnRegistrationOptionsRequestDto): Response<WebAuthnRegistrationOptionsResponseDto>
    /**
     * The payback confirm and initiate calls each pair a nested input type with a matching nested
     * output type.
     */
    @POST("payback/confirm") suspend fun postPaybackConfirm(@Body body: PaybackConfirm.Post.InputDto): Response<PaybackConfirm.Post.OutputDto>
    @POST("payback/initiate") suspend fun postPaybackInitiate(@Body body: PaybackInitiate.Post.InputDto): Response<PaybackInitiate.Post.OutputDto>
    @POST("red-dot/read") suspend fun postRedDot(@Body body: RedDotRequestDTO): Response<Unit>
    @POST("user/webauthn/registration") suspend fun postRegistration(@Body body: WebAuthnRegistrationRequestDto): Response<Unit>
    @POST("user/webauthn/registration/options") suspend fun postRegistrationOptions(@Body body: WebAuthnRegistrationOptionsRequestDto): Response<WebAuthnRegistrationOptionsResponseDto>
    @POST("reward/event/claim") suspend fun postRewardEventClaim(@Body body: RewardEventClaim.Post.InputDto): Response<RewardEventClaim.Post.OutputDto>
    /**
     * The body is declared before the path value. Retrofit binds arguments by annotation, not
     * position, so the launchpoolId still fills the path.
     */
    @POST("launchpool/{launchpoolId}/stake") suspend fun postStake(@Body body: Earn.Post.InputDto, @Path("launchpoolId") launchpoolId: Long): Response<Unit>
    /**
     * Unstake needs only the launchpool id. Having no body, it sends an empty POST body.
     */
    @POST("launchpool/{launchpoolId}/unstake") suspend fun postUnstake(@Path("launchpoolId") launchpoolId: Long): Response<Unit>
    @POST("user/2fa/confirm") suspend fun postUser2faConfirm(@Body body: User2faConfirm.Post.InputDto): Response<Unit>
    /**
     * This POST takes no body yet returns an output DTO.
     */
    @POST("user/2fa/request") suspend fun postUser2faRequest(): Response<User2faRequest.Post.OutputDto>
    @POST("user/auth") suspend fun postUserAuth(@Body body: UserAuth.Post.InputDto): Response<UserAuth.Post.OutputDto>
    /**
     * This uses the nested MFAConfirm input under UserAuth and returns no body.
     */
    @POST("user/auth/mfa-confirm") suspend fun postUserAuthMFAConfirm(@Body body: UserAuth.MFAConfirm.Post.InputDto): Response<Unit>
    @POST("user/create") suspend fun postUserCreate(@Body body: UserCreate.Post.InputDto): Response<SignUpResponseDto>
    @POST("user/email/password") suspend fun postUserEmailPassword(@Body body: UserEmailPassword.Post.InputDto): Response<Unit>
    @POST("user/kyc/phone") suspend fun postUserKycPhone(@Body body: UserKycPhone.Post.InputDto): Response<UserKycPhone.Post.OutputDto>
    @POST("user/kyc/phone/verify") suspend fun postUserKycPhoneVerify(@Body body: UserKycPhoneVerify.Post.InputDto): Response<Unit>
    @POST("user/kyc/photoId") suspend fun postUserKycPhotoId(@Body body: UserKycPhotoId.Post.InputDto): Response<UserKycPhotoId.Post.OutputDto>
    @POST("user/kyc/poa") suspend fun postUserKycPoa(@Body body: UserKycPoa.Post.InputDto): Response<UserKycPoa.Post.OutputDto>
    /**
     * This declares no body parameter, so the request carries an empty body.
     */
    @POST("user/kyc/poa/file") suspend fun postUserKycPoaFile(): Response<Unit>
    @POST("user/lang") suspend fun postUserLang(@Body body: UserLang.Post.InputDto): Response<Unit>
    /**
     * Logout sends an empty POST body and reads back only the status.
     */
    @POST("user/logout") suspend fun postUserLogout(): Response<Unit>
    @POST("user/nps") suspend fun postUserNps(@Body body: UserNps.Post.InputDto): Response<Unit>
    /**
     * POST and PUT on user/password take different input types, UserPassword.Post.InputDTO and
     * UserPassword.Put.InputDto, and both return nothing.
     */
    @POST("user/password") suspend fun postUserPassword(@Body body: UserPassword.Post.InputDTO): Response<Unit>
    @POST("user/preferences/chart") suspend fun postUserPreferencesChart(@Body body: UserPreferencesChart.Post.InputDto): Response<Unit>
    @POST("user/preferences/chart/drawingTemplate") suspend fun postUserPreferencesChartDrawingTemplate(@Body body: UserPreferencesChartDrawingTemplate.Post.InputDto): Response<Unit>
    @POST("user/preferences/chart/studyTemplate") suspend fun postUserPreferencesChartStudyTemplate(@Body body: UserPreferencesChartStudyTemplate.Post.InputDto): Response<Unit>
    @POST("user/resetPassword") suspend fun postUserResetPassword(@Body body: UserResetPassword.Post.InputDto): Response<Unit>
    @POST("user/verify") suspend fun postUserVerify(@Body body: UserVerify.Post.InputDto): Response<Unit>
    /**
     * Confirm returns WalletWithdrawal.Post.OutputDto, while initiate below returns its own
     * WithdrawalInitiateDTO.
     */
    @POST("wallet/withdrawal/confirm") suspend fun postWithdrawalConfirm(@Body body: WithdrawalConfirm.Post.InputDto): Response<WalletWithdrawal.Post.OutputDto>
    @POST("wallet/withdrawal/initiate") suspend fun postWithdrawalInitiate(@Body body: WithdrawalInitRequestDto): Response<WithdrawalInitiateDTO>
    /**
     * The Long id selects the entry in the path, and the body reuses the AddressBookRequestDto
     * used when creating one.
     */
    @PUT("wallet/withdrawal/address-book/{id}") suspend fun putAddressBook(@Path("id") id: Long, @Body body: AddressBookRequestDto): Response<Unit>
    @PUT("apiKey") suspend fun putApiKey(@Body body: ApiKey.Put.InputDto): Response<Unit>
    /**
     * symbolName is path-encoded, so a symbol with reserved characters still maps to a single
     * segment.
     */
    @PUT("market/favorite/{symbolName}") suspend fun putFavorite(@Path("symbolName") symbolName: String, @Body body: FavoriteRequestDto): Response<Unit>
    /**
     * This returns UserFollowDTO, the same type as the follower and following lists.
     */
    @PUT("user/profile/{profileId}/notifications") suspend fun putFollowUserNotifications(@Path("profileId") profileId: String, @Body body: FollowUserNotificationsRequestBody): Response<UserFollowDTO>
    @PUT("launchpool/{launchpoolId}/auto-conversion") suspend fun putLaunchpoolAutoConversion(@Path("launchpoolId") launchpoolId: Long, @Body body: LaunchpoolAutoConvertDto): Response<Unit>
    @PUT("user/notifications/groups/{groupCode}") suspend fun putNotificationGroup(@Path("groupCode") groupCode: String, @Body body: NotificationGroupRequestDTO): Response<Unit>
    /**
     * cursor is required, so a mark-all always carries the cursor position it applies to.
     */
    @PUT("user/notifications/mark-all-as-read") suspend fun putNotificationMarkAllAsRead(@Query("cursor") cursor: String): Response<Unit>
    @PUT("user/notifications/{id}/mark-as-read") suspend fun putNotificationMarkAsRead(@Path("id") id: String): Response<Unit>
    /**
     * This works on the notifications path, the same family as the second getNotifications
     * overload, not on user/notifications.
     */
    @PUT("notifications/{notificationId}") suspend fun putNotificationsNotificationId(@Path("notificationId") notificationId: String, @Body body: NotificationsNotificationId.Put.InputDto): Response<Unit>
    @PUT("pages/{bannerId}/mark-as-read") suspend fun putPageBannersMarkAsRead(@Path("bannerId") bannerId: String): Response<Unit>
    /**
     * This PUT has no body parameter, so Retrofit sends an empty body. It shares its path with
     * getPanamaTransition.
     */
    @PUT("user/panama-transition") suspend fun putPanamaTransition(): Response<Unit>
    @PUT("spot/average-cost") suspend fun putSpotAverageCost(@Body body: AverageCostRequestDTO): Response<Unit>
    @PUT("user/kyc/photoId") suspend fun putUserKycPhotoId(@Body body: UserKycPhotoId.Put.InputDto): Response<Unit>
    @PUT("user/me") suspend fun putUserMe(@Body body: UserMe.Put.InputDto): Response<Unit>
    @PUT("user/password") suspend fun putUserPassword(@Body body: UserPassword.Put.InputDto): Response<Unit>
    @PUT("user/preferences") suspend fun putUserPreferences(@Body body: UserPreferences.Put.InputDto): Response<Unit>
    @PUT("user/preferences/favoriteSymbols") suspend fun putUserPreferencesFavoriteSymbols(@Body body: UserPreferencesFavoriteSymbols.Put.InputDto): Response<Unit>
    @PUT("user/profile") suspend fun putUserProfileSetting(@Body body: UserProfileSettingRequestDTO): Response<Unit>
    @PUT("wallet/withdrawal/setting") suspend fun putWithdrawalSetting(@Body body: AddressBookSettingRequestDto): Response<Unit>
    /**
     * Every community referral call identifies its campaign by the campaignName query. The POSTs
     * below also send it in the URL, with an empty body.
     */
    @GET("community/referral") suspend fun referral(@Query("campaignName") campaignName: String): Response<ReferralDTO>
    @POST("community/referral/claim-reward") suspend fun referralClaimReward(@Query("campaignName") campaignName: String): Response<ReferralClaimRewardDTO>
    @POST("community/referral/join") suspend fun referralJoin(@Query("campaignName") campaignName: String): Response<ReferralJoinDTO>
    /**
     * The referral code is sent as a query value next to campaignName, not in a body.
     */
    @POST("community/referral/participate") suspend fun referralParticipate(@Query("campaignName") campaignName: String, @Query("referralCode") referralCode: String): Response<ReferralParticipateDTO>
    @POST("launch-airdrop/{symbol}/register") suspend fun registerLaunchAirdrop(@Path("symbol") symbol: String, @Body body: LaunchAirdropRegisterRequestDTO): Response<Unit>
    /**
     * The Map body is serialized by the configured converter from its key–value entries. The keys
     * are not fixed by this signature, so callers must supply the names the server expects.
     */
    @POST("trading-competitions/{competitionUrl}/register") suspend fun registerTradingCompetition(@Path("competitionUrl") competitionUrl: String, @Body body: Map<String, String>): Response<Unit>
    /**
     * The report is identified by symbol and feedId in the path, and its details go in a free-form
     * string map.
     */
    @POST("community/{symbol}/feeds/{feedId}/report") suspend fun report(@Path("symbol") symbol: String, @Path("feedId") feedId: String, @Body body: Map<String, String>): Response<Unit>
    /**
     * lang is required and the reply is a translated copy. The stored text is changed only by
     * updateFeedText.
     */
    @GET("community/{symbol}/feeds/{feedId}/translated") suspend fun translateFeedText(@Path("symbol") symbol: String, @Path("feedId") feedId: String, @Query("lang") lang: String): Response<TranslateFeedItemDTO>
    /**
     * This is the DELETE pair of follow on the same path, and it sends no body.
     */
    @DELETE("user/profile/{profileId}/follow") suspend fun unfollow(@Path("profileId") profileId: String): Response<Unit>
    /**
     * PATCH sends only the fields in the map, through the same converter as the other map bodies.
     */
    @PATCH("community/{symbol}/feeds/{feedId}") suspend fun updateFeedText(@Path("symbol") symbol: String, @Path("feedId") feedId: String, @Body body: Map<String, String>): Response<Unit>
}
