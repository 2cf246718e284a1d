/*
 * Turns response objects from the REST layer into the value objects the rest of the app uses,
 * mostly through extension functions named toVO, plus one toDto that maps a conversion request the
 * other way. Absent fields get fixed fallbacks: empty strings, "Unknown", false, 0, -1,
 * PrexNumber.ZERO, empty lists, or the DISTANT_PAST and DISTANT_FUTURE instants. String codes
 * become enum entries, with a default entry when nothing matches. Parent mappers call child
 * mappers, such as currency to blockchain info and blocked address to address params. The
 * functions share no state; a few read the clock or write a log line, and the user mapper can
 * throw.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.AlmostVIPNudgeDTO
import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.domain.data.repositories.dto.FavoritesResponseDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipResponseDto
import com.fenrolix.android.domain.data.repositories.dto.OrderCancelResponseDto
import com.fenrolix.android.domain.data.repositories.dto.OrderSubmitV2ResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PassKeysResponseDto
import com.fenrolix.android.domain.data.repositories.dto.SpotOrderSubmitResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthResponseDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsResponseDto
import com.fenrolix.android.entities.toVO
import com.fenrolix.android.entities.AssetBalanceHistoryDto
import com.fenrolix.android.entities.AssetPageDto
import com.fenrolix.android.entities.BlockchainInfoDto
import com.fenrolix.android.entities.BottomSheetDto
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConversionCurrencyRemainingLimit
import com.fenrolix.android.entities.ConversionInitiateFromAmountDto
import com.fenrolix.android.entities.ConversionLimit
import com.fenrolix.android.entities.ConversionPreview
import com.fenrolix.android.entities.CurrencyConversionDto
import com.fenrolix.android.entities.CurrencyDto
import com.fenrolix.android.entities.CurrencyNetworksDto
import com.fenrolix.android.entities.CurrencyPriceType
import com.fenrolix.android.entities.CurrencyType
import com.fenrolix.android.entities.CurrencyWarningDto
import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.MfaStatus
import com.fenrolix.android.entities.MfaVerify
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.RecommendedCurrenciesDto
import com.fenrolix.android.entities.Server
import com.fenrolix.android.entities.UserAuthBySocial
import com.fenrolix.android.entities.UserAuthBySocialVO
import com.fenrolix.android.entities.UserBlock
import com.fenrolix.android.entities.UserDto
import com.fenrolix.android.entities.UserKycAccessToken
import com.fenrolix.android.entities.UserKycStatus
import com.fenrolix.android.entities.UserMe
import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.UserTier
import com.fenrolix.android.entities.VersionCheckDto
import com.fenrolix.android.entities.WalletAddress
import com.fenrolix.android.entities.WalletAddressValidate
import com.fenrolix.android.entities.WalletBlockedAddress
import com.fenrolix.android.entities.WalletPending
import com.fenrolix.android.entities.WalletWithdrawal
import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.asset.BalanceHistoryItem
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.AndroidCredentionalVO
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.GracePeriod
import com.fenrolix.android.entities.auth.kyc.KYCClientStatus
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.conversion.ConversionRemainingLimitVO
import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStateItemVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO
import com.fenrolix.android.entities.deposit.RecommendedCurrenciesVO
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.android.entities.holding.ConditionalHoldingVO
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.mfa.MFAInitiateVO
import com.fenrolix.android.entities.mfa.MfaStatusVO
import com.fenrolix.android.entities.mfa.MfaVerifyVO
import com.fenrolix.android.entities.nps.UserNpsFormVO
import com.fenrolix.android.entities.position.ClosePositionVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.OrderCancelSuccessVO
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlResultVO
import com.fenrolix.android.entities.trade.AdjustFundsResponseVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.entities.wallet.AddressParamVO
import com.fenrolix.android.entities.wallet.AddressValidateVO
import com.fenrolix.android.entities.wallet.BlockedAddressVO
import com.fenrolix.android.entities.wallet.WalletAddressVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO
import com.fenrolix.android.entities.webauthn.PassKeyVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.domain.addposition.data.dto.AddPositionResponseDto
import com.fenrolix.order.domain.close.data.dto.ClosePositionV2Dto
import com.fenrolix.order.domain.open.data.dto.ConditionalHoldingResponseDto
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderResponseDto
import com.fenrolix.order.entities.addposition.AddPositionResponseVO
import com.fenrolix.util.PrexLog

import java.util.Locale

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * Looks up currencyType and priceType by comparing each enum entry's name with the string while
 * ignoring case, so a value that differs only in letter case still matches. A string that matches
 * no entry falls back to the INVALID entry.
 */
fun CurrencyDto.toVO(): CurrencyVO {
    // Every element of blockchainInfo is kept: a null element becomes BlockchainInfoVO.empty(), so
    // the result has the same length as the source list. Missing keywords become an empty list,
    // and a missing usdtRateSymbol becomes "Unknown".
    return CurrencyVO(
    currency = this.currency,
    englishName = this.englishName,
    description = this.description,
    currencyType = CurrencyType.entries.find { it.name.equals(this.currencyType, ignoreCase = true) } ?: CurrencyType.CURRENCY_TYPE_INVALID,
    icon = this.icon,
    displayOrder = this.displayOrder,
    conversionAvailable = this.conversionAvailable,
    conversionPrecision = this.conversionPrecision,
    collateralAvailable = this.collateralAvailable,
    collateralRate = this.collateralRate.toPrexNumber(PrexNumber.ZERO),
    fullDisplayPrecision = this.fullDisplayPrecision,
    usdtRateSymbol = this.usdtRateSymbol ?: "Unknown",
    priceType = CurrencyPriceType.entries.find { it.name.equals(this.priceType, ignoreCase = true) } ?: CurrencyPriceType.CURRENCY_PRICE_TYPE_INVALID,
    blockchainInfo = this.blockchainInfo.map { it?.toVO() ?: BlockchainInfoVO.empty() },
    keywords = this.keywords ?: emptyList(),
    "",
)
}

/**
 * The type is matched by exact, case-sensitive comparison, unlike the name lookups elsewhere in
 * this file, so any other spelling (lower case included) gives NONE. The other four values are
 * passed by position, so their order must follow the CurrencyWarningBottomSheetVO constructor.
 */
fun CurrencyWarningDto.toVO(): CurrencyWarningBottomSheetVO {
    return CurrencyWarningBottomSheetVO(
        this.type.let {
            when(it) {
                "CURRENCY_WARNING_TYPE_WITHDRAWAL" -> CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL
                "CURRENCY_WARNING_TYPE_DEPOSIT" -> CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT
                "CURRENCY_WARNING_TYPE_CONVERSION" -> CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION
                else -> CurrencyWarningBottomSheetVO.CurrencyWarningType.NONE
            }
        },
        this.currency,
        this.blockchainName,
        this.title,
        this.body
    )
}

/**
 * Copies the chain metadata field for field. Only withdrawalFee and minWithdrawalAmount become
 * PrexNumber, with ZERO passed as the fallback. addressParams and the explorer links pass through
 * unchanged.
 */
fun BlockchainInfoDto.toVO(): BlockchainInfoVO {
    return BlockchainInfoVO(
        blockchainName = this.blockchainName,
        blockchainAsset = this.blockchainAsset,
        networkName = this.networkName,
        icon = this.icon,
        txidExplorerLink = this.txidExplorerLink,
        addressExplorerLink = this.addressExplorerLink,
        contractExplorerLink=this.contractExplorerLink,
        depositAvailable = this.depositAvailable,
        withdrawalAvailable = this.withdrawalAvailable,
        withdrawalFee = this.withdrawalFee.toPrexNumber(PrexNumber.ZERO),
        minWithdrawalAmount = this.minWithdrawalAmount.toPrexNumber(PrexNumber.ZERO),
        withdrawalPrecision = this.withdrawalPrecision,
        minConfirmations = this.minConfirmations,
        addressParams = this.addressParams
    )
}

/**
 * Splits the response into two parts. The session part supplies only the refresh and expiry times,
 * and the user part supplies everything else through the UserDto mapper below.
 */
fun UserMe.Get.OutputDto.toVO(): UserVO {
    val inputDto = this.session
    return this.user.toVO(inputDto)
}
/**
 * Precondition: an empty email stops the mapping with a plain Exception whose message includes the
 * DTO's string form. Callers of either user mapper must therefore be ready to catch it.
 */
fun UserDto.toVO(inputDto: UserMe.Get.OutputSessionDto): UserVO {
    if(this.email.isEmpty()) {
        throw Exception("Wrong Email ($this)")
    }
    PrexLog.d("user: $this")
    // Missing KYC activation, first deposit and password-change times become DISTANT_FUTURE, so a
    // check like "now is past this time" stays false until the server sends a real value.
    // hasUnreadNotification is true only for a count above zero: 3 gives true, while 0 or null
    // gives false. A missing kycLevel becomes "LEVEL_1". The session refresh and expiry times stay
    // null when absent. createdAt is converted with no null fallback.
    return UserVO(
        userId = this.userId,
        accountId = this.accountId ?: "",
        profileId = this.profileId,
        email = this.email,
        name = this.name ?: "Unknown",
        nickname = this.nickname ?: "",
        level = this.kycLevel ?: "LEVEL_1",
        kycActivatedAt = this.kycActivatedAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        firstDepositAt = this.firstDepositAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        tfaEnabled = this.tfaEnabled,
        phoneNumber = this.phoneNumber ?: "",
        hasPassword = this.hasPassword,
        hasUnreadNotification = (this.unreadNotificationCount?.toInt() ?: 0) > 0,
        webauthnCredentials = this.webauthnCredentials ?: emptyList(),
        lastAppLoginAt = this.lastAppLoginAt ?: "Unknown",
        isReferralSignUp = this.isReferralSignUp ?: false,
        createdAt = this.createdAt.toInstantFromNano(),
        sessionRefreshTriggerAfter = inputDto.maybeRefreshAt?.toInstantFromNano(),
        sessionExpireAt = inputDto.expiresAt?.toInstantFromNano(),
        nextNpsEnterTime = this.nextNpsTimestamp?.toLong() ?: 0L,
        passwordChangeRequiredAt = this.passwordChangeRequiredAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        isInternal = this.isInternal ?: false,
        abTestData = this.ADHOC_abTestData?.toVO() ?: UserABTestDataVO.empty,
    )
}


/**
 * The three captcha ids are passed by position, so their order must follow the
 * AndroidCredentionalVO constructor. Each missing id becomes "Unknown".
 */
fun Server.Get.OutputDto.toVO(): AndroidCredentionalVO {
    return AndroidCredentionalVO(
        this.geetestCaptchaAndroidUserAuthPublicId ?: "Unknown",
        this.geetestCaptchaAndroidUserCreatePublicId ?: "Unknown",
        this.geetestCaptchaAndroidPwResetPublicId ?: "Unknown",
    )
}

/**
 * Every enum field is resolved by a case-insensitive match on entry names. Unmatched levels fall
 * back to LEVEL_0, level statuses to NOT_STARTED, and the client status to NONE. A missing grace
 * period becomes GracePeriod.empty instead of null, so readers never need a null check. The
 * comments and enable flags are copied as they are.
 */
fun UserKycStatus.Get.OutputDto.toVO(): UserKycStatusVO {
    return UserKycStatusVO(
        currentKYCLevel = KYCLevel.entries.find { it.name.equals(this.currentKYCLevel, ignoreCase = true) } ?: KYCLevel.LEVEL_0,
        desirableKYCLevel = KYCLevel.entries.find { it.name.equals(this.desirableKYCLevel, ignoreCase = true) } ?: KYCLevel.LEVEL_0,
        level2Status = KYCLevelStatus.entries.find { it.name.equals(this.level2Status, ignoreCase = true) } ?: KYCLevelStatus.NOT_STARTED,
        level3Status = KYCLevelStatus.entries.find { it.name.equals(this.level3Status, ignoreCase = true) } ?: KYCLevelStatus.NOT_STARTED,
        level4Status = KYCLevelStatus.entries.find { it.name.equals(this.level4Status, ignoreCase = true) } ?: KYCLevelStatus.NOT_STARTED,
        level2Comment = this.level2Comment,
        level3Comment = this.level3Comment,
        level4Comment = this.level4Comment,
        comment = this.comment,
        clientStatus = KYCClientStatus.entries.find { it.name.equals(this.clientStatus, ignoreCase = true) } ?: KYCClientStatus.NONE,
        legacyKYCLevel = KYCLevel.entries.find { it.name.equals(this.legacyKYCLevel, ignoreCase = true) } ?: KYCLevel.LEVEL_0,
        enableLevel2 = this.enableLevel2,
        enableLevel3 = this.enableLevel3,
        enableLevel4 = this.enableLevel4,
        gracePeriod = this.gracePeriod?.toVO() ?: GracePeriod.empty
    )
}

/**
 * A missing finishAt becomes DISTANT_PAST, which compares as earlier than any real time, so such a
 * grace period reads as already finished. An unmatched levelName gives LEVEL_0.
 */
fun UserKycStatus.Get.GracePeriod.toVO(): GracePeriod {
    return GracePeriod(
        level = KYCLevel.entries.find { it.name.equals(this.levelName, ignoreCase = true) } ?: KYCLevel.LEVEL_0,
        finishAt = this.finishAt?.toInstantFromNano() ?: Instant.DISTANT_PAST
    )
}

/**
 * Wraps only the access token; there is no fallback if it is absent.
 */
internal fun UserKycAccessToken.Get.OutputDto.toVO(): KycTokenResultVO {
    return KycTokenResultVO(
        token = this.accessToken
    )
}

/**
 * A missing requireMfa becomes false, so the caller takes the no-MFA path unless the server asks
 * for MFA explicitly. authToken is copied unchanged.
 */
fun UserAuthBySocial.Post.OutputDto.toVO(): UserAuthBySocialVO {
    return UserAuthBySocialVO(
        requireMfa = this.requireMfa ?: false,
        authToken = this.authToken
    )
}

/**
 * lastVolumeChangedAt takes the first present value among lastVolumeChangedAt, lastChangedAt and
 * DISTANT_PAST. For example, a null first field with a set lastChangedAt uses lastChangedAt.
 * lastUsdtBalance is read from the lastUsdtBalance24h field. lastFetchedAt is stamped with
 * currentDateTime() when the mapper runs, so mapping the same DTO twice gives two different
 * stamps.
 */
fun UserTier.Get.OutputDto.toVO(): UserTierVO {
    return UserTierVO(
        lastVolume = this.lastVolume.toPrexNumber(PrexNumber.ZERO),
        thresholdVolume = this.thresholdVolume.toPrexNumber(PrexNumber.ZERO),
        status = this.status,
        lastVolumeChangedAt = this.lastVolumeChangedAt?.toInstantFromNano()
            ?: this.lastChangedAt?.toInstantFromNano()
            ?: Instant.DISTANT_PAST,
        lastUsdtBalance = this.lastUsdtBalance24h.toPrexNumber(PrexNumber.ZERO),
        thresholdUsdtBalance = this.thresholdUsdtBalance.toPrexNumber(PrexNumber.ZERO),
        lastUsdtBalanceChangedAt = this.lastUsdtBalanceChangedAt?.toInstantFromNano()
            ?: Instant.DISTANT_PAST,
        validUntilTime = this.validUntilTime?.toInstantFromNano(),
        updateInProgress = this.updateInProgress ?: false,
        canConvertBonusToUsdt = this.canConvertBonusToUsdt ?: false,
        lastFetchedAt = currentDateTime(),
    )
}

/**
 * nextNpsTimestamp is converted with toLong and no null fallback here, unlike the user mapper,
 * which defaults the same kind of value to 0.
 */
fun UserNps.Get.OutputDto.toVO(): UserNpsFormVO {
    return UserNpsFormVO(
        categories = this.categories,
        nextNpsPageEnterAutomaticallyTime = this.nextNpsTimestamp.toLong()
    )
}

/**
 * Converts each of the five amount strings with ZERO as the fallback. flatFee becomes fee and
 * withdrawableAmount becomes withdrawableBalance.
 */
fun WalletWithdrawal.Get.OutputDto.toVO(currencyCode: String): WalletWithdrawVO {
    return WalletWithdrawVO(
        fee = this.flatFee.toPrexNumber(PrexNumber.ZERO),
        minAmount = this.minAmount.toPrexNumber(PrexNumber.ZERO),
        withdrawableBalance = this.withdrawableAmount.toPrexNumber(PrexNumber.ZERO),
        limitAmountOnetime = this.limitAmountOnetime.toPrexNumber(PrexNumber.ZERO),
        limitAmount24h = this.limitAmount24h.toPrexNumber(PrexNumber.ZERO)
    )
}

/**
 * Flattens the nested addressParams into top-level destinationTag and memo fields. The validate
 * mapper below keeps them nested instead.
 */
internal fun WalletAddress.Get.OutputDto.toVO(): WalletAddressVO {
    return WalletAddressVO(
        address = this.address,
        destinationTag =this.addressParams.destinationTag,
        memo = this.addressParams.memo
    )
}

/**
 * Keeps the parameters as a nested AddressParamVO built by the mapper just below.
 */
internal fun WalletAddressValidate.Get.OutputDto.toVO(): AddressValidateVO {
    return AddressValidateVO(
        address = this.address,
        addressParams = this.addressParams.toVO()
    )
}

internal fun WalletAddressValidate.Get.OutputAddressParamsDto.toVO(): AddressParamVO {
    return AddressParamVO(
        destinationTag = this.destinationTag,
        memo = this.memo
    )
}

/**
 * Maps each blocked entry through the address mapper below, keeping list order and length.
 */
fun WalletBlockedAddress.Get.OutputDto.toVO(): BlockedAddressVO {
    return BlockedAddressVO(
        addresses = this.addresses.map { it.toVO() }
    )
}

/**
 * A missing address becomes "Unknown". A missing params object becomes AddressParamVO("Unknown",
 * "Unknown"), the same result the params mapper gives when both of its fields are null.
 */
fun WalletBlockedAddress.Get.OutputAddressDto.toVO(): AddressValidateVO {
    return AddressValidateVO(
        address = this.address ?: "Unknown",
        addressParams = this.addressParams?.toVO() ?: AddressParamVO("Unknown", "Unknown")
    )
}

/**
 * Each absent field becomes "Unknown" rather than null.
 */
fun WalletBlockedAddress.Get.OutputAddressParamsDto.toVO(): AddressParamVO {
    return AddressParamVO(
        destinationTag = this.destinationTag ?: "Unknown",
        memo = this.memo ?: "Unknown"
    )
}

/**
 * This mapper runs in the outgoing direction: it copies the four request fields, unchanged, into
 * the ConversionInitiateFromAmountDto that is sent.
 */
fun ConversionInitiateRequestDto.toDto(): ConversionInitiateFromAmountDto {
    return ConversionInitiateFromAmountDto(
        fromCurrency = this.fromCurrency,
        toCurrency = this.toCurrency,
        fromAmount = this.fromAmount,
        currencyConversionType = this.currencyConversionType
    )
}

// Conversion Mappers
fun CurrencyConversionDto.toVO(): ConversionTransactionVO {
    // Converts the three amount strings to PrexNumber with ZERO as the fallback. The id,
    // currencies, conversionStatus and expirationTs pass through without conversion.
    return ConversionTransactionVO(
        currencyConversionId = this.currencyConversionId,
        fromCurrency = this.fromCurrency,
        toCurrency = this.toCurrency,
        fromAmount = this.fromAmount.toPrexNumber(PrexNumber.ZERO),
        toAmount = this.toAmount.toPrexNumber(PrexNumber.ZERO),
        exchangeRate = this.exchangeRate.toPrexNumber(PrexNumber.ZERO),
        conversionStatus = this.conversionStatus,
        expirationTs = this.expirationTs
    )
}

/**
 * Both limits become PrexNumber, defaulting to ZERO.
 */
fun ConversionCurrencyRemainingLimit.Get.OutputDto.toVO(): ConversionRemainingLimitVO {
    return ConversionRemainingLimitVO(
        limitPerConversion = this.limitPerConversion.toPrexNumber(PrexNumber.ZERO),
        remainingLimitPer24hForUser = this.remainingLimitPer24hForUser.toPrexNumber(PrexNumber.ZERO)
    )
}

/**
 * A missing currency becomes "" and the remaining limit defaults to ZERO.
 */
fun ConversionLimit.Get.OutputDto.toVO(): ConversionLimitVO {
    return ConversionLimitVO(
        currency = this.currency ?: "",
        remainingLimit = this.remainingLimit.toPrexNumber(PrexNumber.ZERO)
    )
}

/**
 * Missing currency codes become "", and each of the three amounts defaults to ZERO.
 */
fun ConversionPreview.Get.OutputDto.toVO(): ConversionPreviewVO {
    return ConversionPreviewVO(
        fromCurrency = this.fromCurrency ?: "",
        toCurrency = this.toCurrency ?: "",
        fromAmount = this.fromAmount.toPrexNumber(PrexNumber.ZERO),
        toAmount = this.toAmount.toPrexNumber(PrexNumber.ZERO),
        exchangeRate = this.exchangeRate.toPrexNumber(PrexNumber.ZERO)
    )
}

/**
 * The current version name and code come from the caller's arguments, while the minimum and
 * recommended values and their release notes come from the server. This puts both sides of a
 * version comparison in one object.
 */
fun VersionCheckDto.toVO(version: String, versionCode: Long): VersionCheckVO {
    return VersionCheckVO(
        currentVersion = version,
        currentVersionCode = versionCode,
        minimumVersion = this.minimumVersion,
        minimumVersionCode = this.minimumVersionCode,
        minimumVersionReleaseNote = this.minimumVersionReleaseNote,
        recommendedVersion = this.recommendedVersion,
        recommendedVersionCode = this.recommendedVersionCode,
        recommendedVersionReleaseNote = this.recommendedVersionReleaseNote,
        latestVersionUpdateLink = this.latestVersionUpdateLink,
    )
}

/**
 * A missing title or description becomes "", so the VO never holds null text.
 */
fun BottomSheetDto.toVO(): BottomSheetVO {
    return BottomSheetVO(
        title = this.title ?: "",
        description = this.description ?: ""
    )
}

/**
 * Reads the position fields from the nested position and the timestamp from the outer response. A
 * missing slot becomes 0 and a missing leverage becomes -1. autoSl stays null when absent. When it
 * is present, a missing status string is passed to TriggerStatus.from as "".
 */
fun OrderSubmitV2ResponseDto.toVO(): OpenPositionVO {
    val pos = this.position
    return OpenPositionVO(
        positionId = pos.positionId ?: "",
        symbol = pos.symbol ?: "",
        slot = pos.slot?.toInt() ?: 0,
        avgPrice = pos.avgPrice.toPrexNumber(PrexNumber.ZERO),
        size = pos.size.toPrexNumber(PrexNumber.ZERO),
        leverage = pos.leverage?.toInt() ?: -1,
        initMargin = pos.initMargin.toPrexNumber(PrexNumber.ZERO),
        liqPrice = pos.liqPrice.toPrexNumber(PrexNumber.ZERO),
        timestamp = this.timestamp ?: "Unknown",
        autoSl = pos.autoSl?.let { autoSl ->
            OpenPositionVO.AutoSlVO(
                status = OpenPositionVO.AutoSlVO.TriggerStatus.from(autoSl.status ?: ""),
                triggerPrice = autoSl.triggerPrice.toPrexNumber(PrexNumber.ZERO)
            )
        }
    )
}

/**
 * A missing asset becomes HoldingAssetVO.empty and a missing timestamp becomes "Unknown".
 */
fun SpotOrderSubmitResponseDto.toVO(): HoldingVO {
    return HoldingVO(
        asset = this.asset?.toVO() ?: HoldingVO.HoldingAssetVO.empty,
        timestamp = this.timestamp ?: "Unknown",
    )
}

/**
 * The symbol defaults to "Unknown", and the price, quantity and amount default to ZERO.
 */
fun SpotOrderSubmitResponseDto.SpotOrderHoldingDto.toVO(): HoldingVO.HoldingAssetVO {
    return HoldingVO.HoldingAssetVO(
        symbol = this.symbol ?: "Unknown",
        avgPrice = this.avgPrice.toPrexNumber(PrexNumber.ZERO),
        qty = this.qty.toPrexNumber(PrexNumber.ZERO),
        amount = this.amount.toPrexNumber(PrexNumber.ZERO),
    )
}

/**
 * Uses the same field rules as OrderSubmitV2ResponseDto.toVO (slot 0, leverage -1, ZERO amounts)
 * but fills an AddPositionResponseVO. Its auto stop-loss is still built as
 * OpenPositionVO.AutoSlVO, so a change to one of these mappings may need to be made in the other.
 */
fun AddPositionResponseDto.toVO(): AddPositionResponseVO {
    val res = this.position
    return AddPositionResponseVO(
        positionId = res.positionId ?: "",
        symbol = res.symbol ?: "",
        slot = res.slot?.toInt() ?: 0,
        avgPrice = res.avgPrice.toPrexNumber(PrexNumber.ZERO),
        size = res.size.toPrexNumber(PrexNumber.ZERO),
        leverage = res.leverage?.toInt() ?: -1,
        initMargin = res.initMargin.toPrexNumber(PrexNumber.ZERO),
        liqPrice = res.liqPrice.toPrexNumber(PrexNumber.ZERO),
        timestamp = this.timestamp ?: "Unknown",
        autoSl = res.autoSl?.let { autoSl ->
            OpenPositionVO.AutoSlVO(
                status = OpenPositionVO.AutoSlVO.TriggerStatus.from(autoSl.status ?: ""),
                triggerPrice = autoSl.triggerPrice.toPrexNumber(PrexNumber.ZERO)
            )
        },
    )
}

/**
 * A null orders list becomes empty, and each order is mapped by the function below.
 */
fun ConditionalHoldingResponseDto.toVO(): ConditionalHoldingVO {
    return ConditionalHoldingVO(
        orders = this.orders?.map { it.toVO() } ?: emptyList(),
        timestamp = this.timestamp ?: "Unknown"
    )
}

/**
 * side and triggerDirection are lowercased with Locale.ROOT, so the result does not depend on the
 * device language. For example, "BUY" becomes "buy" and maps to ORDER_SIDE_BUY, while null or any
 * other word gives ORDER_SIDE_INVALID or NO_DIRECTION. amount, qty and triggerPrice stay strings,
 * defaulting to "".
 */
fun ConditionalHoldingResponseDto.HoldingOrderDto.toVO(): ConditionalHoldingVO.HoldingOrder {
    return ConditionalHoldingVO.HoldingOrder(
        orderId = this.orderId ?: "",
        symbol = this.symbol ?: "",
        side = when(this.side?.lowercase(Locale.ROOT)) {
            "buy" -> OrderSide.ORDER_SIDE_BUY
            "sell" -> OrderSide.ORDER_SIDE_SELL
            else -> OrderSide.ORDER_SIDE_INVALID
        },
        amount = this.amount ?: "",
        qty = this.qty ?: "",
        triggerPrice = this.triggerPrice ?: "",
        triggerDirection = when(this.triggerDirection?.lowercase(Locale.ROOT)) {
            "up" -> ConditionalOrderTriggerDirection.UP
            "down" -> ConditionalOrderTriggerDirection.DOWN
            else -> ConditionalOrderTriggerDirection.NO_DIRECTION
        }
    )
}

/**
 * The nested order is mapped by the function below, and a missing timestamp becomes "Unknown".
 */
fun ConditionalOrderTpSlOrderResponseDto.toVO(): PendingOrderTpSlResultVO {
    return PendingOrderTpSlResultVO(
        order = this.order.toVO(),
        timestamp = this.timestamp ?: "Unknown"
    )
}

/**
 * The id and both trigger prices stay strings, with "" for any that are absent.
 */
fun ConditionalOrderTpSlOrderResponseDto.Order.toVO(): PendingOrderTpSlResultVO.Order {
    return PendingOrderTpSlResultVO.Order(
        orderId = this.orderId ?: "",
        orderTpTriggerPrice = this.orderTpTriggerPrice ?: "",
        orderSlTriggerPrice = this.orderSlTriggerPrice ?: "",
    )
}

/**
 * Keeps only the timestamp, defaulting to "Unknown".
 */
fun AdjustFundsResponseDto.toVO(): AdjustFundsResponseVO {
    return AdjustFundsResponseVO(
        timestamp = this.timestamp ?: "Unknown"
    )
}

/**
 * The flipped position always gets autoSl = null, whatever the server sends.
 * achievedFlipComboCount is read from the position and defaults to 0. The closed position's profit
 * and loss defaults to ZERO, and its id defaults to "".
 */
fun InstantFlipResponseDto.toVO(): InstantFlipResponseVO {
    return InstantFlipResponseVO(
        flippedPosition = this.position.run {
            // Inside run, `this` is the position, so the outer DTO's timestamp has to be reached
            // through the labelled this@toVO.
            OpenPositionVO(
                positionId = this.positionId ?: "",
                symbol = this.symbol ?: "",
                slot = this.slot?.toInt() ?: 0,
                avgPrice = this.avgPrice.toPrexNumber(PrexNumber.ZERO),
                size = this.size.toPrexNumber(PrexNumber.ZERO),
                leverage = this.leverage?.toInt() ?: -1,
                initMargin = this.initMargin.toPrexNumber(PrexNumber.ZERO),
                liqPrice = this.liqPrice.toPrexNumber(PrexNumber.ZERO),
                timestamp = this@toVO.timestamp ?: "Unknown",
                autoSl = null,
            )
        },
        timestamp = this.timestamp ?: "Unknown",
        achievedFlipComboCount = this.position.achievedFlipComboCount?.toInt() ?: 0,
        closePositionPnl = this.closePositionPnl.toPrexNumber(PrexNumber.ZERO),
        closePositionId = this.closePositionId ?: "",
    )
}

/**
 * The numeric fields default to ZERO and a missing symbol becomes "". positionId is copied with no
 * fallback.
 */
fun ClosePositionV2Dto.toVO(): ClosePositionVO {
    return ClosePositionVO(
        symbol = this.symbol ?: "",
        size = this.size.toPrexNumber(PrexNumber.ZERO),
        remainingQty = this.remainingQty.toPrexNumber(PrexNumber.ZERO),
        entryPrice = this.entryPrice.toPrexNumber(PrexNumber.ZERO),
        closePrice = this.closePrice.toPrexNumber(PrexNumber.ZERO),
        pnl = this.pnl.toPrexNumber(PrexNumber.ZERO),
        fundingFee = this.fundingFee.toPrexNumber(PrexNumber.ZERO),
        positionId = this.positionId
    )
}

/**
 * Keeps only the timestamp, defaulting to "Unknown".
 */
fun OrderCancelResponseDto.toVO(): OrderCancelSuccessVO {
    return OrderCancelSuccessVO(
        timestamp = this.timestamp ?: "Unknown"
    )
}


/**
 * Returns one UserBlockVO per block info, in source order. A missing reason becomes "Unknown",
 * while missing start and expiry times stay null.
 */
fun UserBlock.Get.OutputDto.toVO(): List<UserBlockVO> {
    return this.userBlockInfos.map {
        UserBlockVO(
            serviceTypeDto = it.serviceType,
            reason = it.reason ?: "Unknown",
            startedAt = it.startedAt?.toInstantFromNano(),
            expiredAt = it.expiredAt?.toInstantFromNano()
        )
    }
}


/**
 * rp, user and authenticatorSelection may be null. run still executes on a null receiver, with
 * this set to null, which is why each field uses this?. As a result, the VO always gets non-null
 * nested objects filled with "" or false. A missing timeout becomes Double.MAX_VALUE, and a
 * missing alg becomes 0. rp.icon and authenticatorAttachment stay nullable.
 */
fun WebAuthnRegistrationOptionsResponseDto.toVO(): WebAuthnRegistrationOptionsVO {
    return WebAuthnRegistrationOptionsVO(
        rp = this.rp.run {
            WebAuthnRegistrationOptionsVO.Rp(
                name = this?.name ?: "",
                id = this?.id ?: "",
                icon = this?.icon
            )
        },
        user = this.user.run {
            WebAuthnRegistrationOptionsVO.User(
                id = this?.id ?: "",
                name = this?.name ?: "",
                icon = this?.icon ?: "",
                displayName = this?.displayName ?: "",
            )
        },
        challenge = this.challenge ?: "",
        pubKeyCredParams = this.pubKeyCredParams?.map {
            WebAuthnRegistrationOptionsVO.PubKeyCredParams(
                type = it.type ?: "",
                alg = it.alg?.toInt() ?: 0
            )
        } ?: emptyList(),
        timeout = this.timeout?.toDouble() ?: Double.MAX_VALUE,
        authenticatorSelection = this.authenticatorSelection.run {
            WebAuthnRegistrationOptionsVO.AuthenticatorSelection(
                authenticatorAttachment = this?.authenticatorAttachment,
                requireResidentKey = this?.requireResidentKey.orFalse(),
                userVerification = this?.userVerification ?: "",
                residentKey = this?.residentKey ?: ""
            )
        },
        excludeCredentials = this.excludeCredentials?.map {
            WebAuthnRegistrationOptionsVO.ExcludeCredential(
                type = it.type ?: "",
                id = it.id ?: "",
                transports = it.transports ?: emptyList()
            )
        } ?: emptyList(),
        attestation = this.attestation ?: ""
    )
}

/**
 * Uses the same null rules as the registration mapper: "" for strings, Double.MAX_VALUE for a
 * missing timeout, and an empty list when allowCredentials or an entry's transports is absent.
 */
fun WebAuthnAuthOptionsResponseDto.toVO(): WebAuthnAuthOptionsVO {
    return WebAuthnAuthOptionsVO(
        challenge = this.challenge ?: "",
        timeout = this.timeout?.toDouble() ?: Double.MAX_VALUE,
        rpId = this.rpId ?: "",
        allowCredentials = this.allowCredentials?.map {
            WebAuthnAuthOptionsVO.AllowCredential(
                type = it.type ?: "",
                id = it.id ?: "",
                transports = it.transports ?: emptyList()
            )
        } ?: emptyList(),
        userVerification = this.userVerification ?: ""
    )
}

/**
 * A null sessionKey object still produces a SessionKey whose two fields are "", because run
 * executes with a null receiver.
 */
fun WebAuthnAuthResponseDto.toVO(): WebAuthnAuthResponseVO {
    return WebAuthnAuthResponseVO(
        sessionKey = this.sessionKey.run {
            WebAuthnAuthResponseVO.SessionKey(
                sessionKey = this?.sessionKey ?: "",
                sessionKeyExpires = this?.sessionKeyExpires ?: "",
            )
        },
    )
}

/**
 * A null credentials list gives an empty result. Each passkey's three times stay null when absent,
 * and its text fields become "".
 */
fun PassKeysResponseDto.toVO(): List<PassKeyVO> {
    return this.credentials?.map {
        PassKeyVO(
            credentialId = it.credentialId ?: "",
            createdAt = it.createdAt?.toInstantFromNano(),
            lastLoggedInAt = it.lastLoggedInAt?.toInstantFromNano(),
            device = it.device ?: "",
            os = it.os ?: "",
            expiredAt = it.expiredAt?.toInstantFromNano(),
        )
    } ?: emptyList()
}

/**
 * Passes the favorites value through unchanged.
 */
fun FavoritesResponseDto.toVO(): FavoritesVO {
    return FavoritesVO(
        favorites = favorites
    )
}

/**
 * The four require flags use orFalse, so an absent flag never asks for that factor. A missing
 * session expiry becomes DISTANT_PAST, so it reads as already expired.
 */
fun MfaInitiate.Post.OutputDto.toVO(): MFAInitiateVO {
    return MFAInitiateVO(
        requirePasskey = this.requirePasskey.orFalse(),
        requireTotp = this.requireTotp.orFalse(),
        requireSms = this.requireSms.orFalse(),
        requireEmail = this.requireEmail.orFalse(),
        mfaSessionToken = this.mfaSessionToken ?: "",
        mfaSessionExpiresAt = this.mfaSessionExpiresAt?.toInstantFromNano() ?: Instant.DISTANT_PAST
    )
}

/**
 * Each absent flag becomes false.
 */
fun MfaStatus.Get.OutputDto.toVO(): MfaStatusVO {
    return MfaStatusVO(
        hasTotp = this.hasTotp ?: false,
        hasSms = this.hasSms ?: false,
        hasChangedTotp = this.hasChangedTotp ?: false,
        hasChangedSms = this.hasChangedSms ?: false,
    )
}

/**
 * The token and expiry have no fallbacks; the expiry is converted with toInstantFromNano.
 */
fun MfaVerify.Post.OutputDto.toVO(): MfaVerifyVO {
    return MfaVerifyVO(
        mfaSessionToken = this.mfaSessionToken,
        mfaSessionTokenExpiresAt = this.mfaSessionExpiresAt.toInstantFromNano(),
    )
}

/**
 * Renames deposit and withdrawal to the two count fields, with no conversion.
 */
fun WalletPending.Get.OutputDto.toVO(): WalletPendingVO {
    return WalletPendingVO(
        depositCount = deposit,
        withdrawalCount = withdrawal,
    )
}

/**
 * Each of the four values becomes ZERO when the field is null, and ZERO is also passed as
 * toPrexNumber's fallback. A missing display flag becomes isShow = false.
 */
fun AlmostVIPNudgeDTO.toVO(): NudgeVO.AlmostVIPNudgeVO {
    val currentVolume = this.currentVolume?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
    val currentUsdtBalance = this.currentUsdtBalance?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
    val thresholdVolume = this.thresholdVolume?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
    val thresholdUsdtBalance = this.thresholdUsdtBalance?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
    // The remaining amount is threshold minus current and can be negative: a current volume of
    // 1200 against a threshold of 1000 gives -200.
    val remainingVolume = thresholdVolume - currentVolume
    val remainingUsdtBalance = thresholdUsdtBalance - currentUsdtBalance
    // The ratio is computed only when both the threshold and the current value are above zero,
    // which avoids dividing by a zero threshold. Otherwise the ratio is 0f. For example, 600 /
    // 1000 gives 0.6, while any zero or negative input gives 0.
    val amountRatio = if (thresholdVolume > PrexNumber.ZERO && currentVolume > PrexNumber.ZERO) {
        (currentVolume / thresholdVolume).toFloat()
    } else {
        0f
    }
    val balanceRatio = if (thresholdUsdtBalance > PrexNumber.ZERO && currentUsdtBalance > PrexNumber.ZERO) {
        (currentUsdtBalance / thresholdUsdtBalance).toFloat()
    } else {
        0f
    }

    // Whichever goal is closer to being reached picks the nudge. Volume 600/1000 (0.6) against
    // balance 200/1000 (0.2) gives Trade; the reverse gives Deposit; equal ratios, including both
    // 0f, give None.
    val type = when {
        amountRatio > balanceRatio -> NudgeVO.AlmostVIPNudgeVO.Type.Trade
        amountRatio < balanceRatio -> NudgeVO.AlmostVIPNudgeVO.Type.Deposit
        else -> NudgeVO.AlmostVIPNudgeVO.Type.None
    }

    return NudgeVO.AlmostVIPNudgeVO(
        type = type,
        lastVolume = currentVolume,
        thresholdVolume = thresholdVolume,
        lastUsdtBalance = currentUsdtBalance,
        thresholdUsdtBalance = thresholdUsdtBalance,
        remainVolume = remainingVolume,
        remainUsdtBalance = remainingUsdtBalance,
        achievedVolumeRate = amountRatio,
        achievedUsdtBalanceRate = balanceRatio,
        isShow = this.display ?: false
    )
}

/**
 * showBottomSheet always starts as false here, whatever the response holds. A missing
 * remainingTaskCount becomes 0L, and missing symbols become an empty list.
 */
fun AssetPageDto.toVO(): AssetPageResourceVO {
    return AssetPageResourceVO(
        textEncouragingDeposit = this.textEncouragingDeposit,
        depositTaskBottomSheetText = this.depositTaskBottomsheetText,
        isRewardHubIdentityTaskClaimable = this.isRewardHubIdentityTaskClaimable ?: false,
        remainingTaskCount = this.remainingTaskCount?.toLong() ?: 0L,
        showBottomSheet = false,
        ongoingRecurringSymbols = this.ongoingRecurringSymbols ?: emptyList(),
    )
}

/**
 * A null list becomes empty.
 */
fun RecommendedCurrenciesDto.toVO(): RecommendedCurrenciesVO {
    return RecommendedCurrenciesVO(
        recommendedCurrencies = recommendedCurrencies ?: emptyList()
    )
}

/**
 * Each network becomes an item: a missing name becomes "Unknown" and a missing congestion flag
 * becomes false. estTimeMin is copied as is, and a null networks list gives an empty list.
 */
fun CurrencyNetworksDto.toVO(): CurrencyNetworkStatesVO {
    return CurrencyNetworkStatesVO(
        networks = this.networks?.map {
            CurrencyNetworkStateItemVO(
                blockchainName = it.blockchainName ?: "Unknown",
                estTimeMin = it.estTimeMin,
                isCongested = it.isCongested ?: false,
            )
        } ?: emptyList()
    )
}

/**
 * Each entry is split into a date string and a balance. LocalDate.parse expects ISO year-month-day
 * text and throws on any other format. The day becomes its start instant in UTC. The items are
 * then sorted in ascending date order, so the last item is the latest day. A null history becomes
 * an empty list.
 */
fun AssetBalanceHistoryDto.toVO(): AssetsBalanceHistoryVO {
    val balanceHistory = this.balanceHistory?.map { (date, balance) ->
        BalanceHistoryItem(
            date = LocalDate.parse(date).atStartOfDayIn(TimeZone.UTC),
            balance = balance.toPrexNumber(PrexNumber.ZERO)
        )
    }?.sortedWith { o1, o2 ->
        o1.date.compareTo(o2.date)
    } ?: emptyList()

    // currentBalance is the latest day's balance, or ZERO when the history is empty. lastFetched
    // records Clock.System.now() at mapping time.
    return AssetsBalanceHistoryVO(
        currentBalance = balanceHistory.lastOrNull()?.balance ?: PrexNumber.ZERO,
        balanceHistory = balanceHistory,
        lastFetched = Clock.System.now()
    )
}
