/*
 * Serves wallet, conversion, address-book and withdrawal data by forwarding each call to the
 * network data source, often mapping the response with toVO. Currency warnings are the only cached
 * data: they sit in the memory data source and are refetched when a lookup finds nothing or the
 * last fetch is over 30 minutes old. The shared timestamp field records when that cache was last
 * filled, and both warning getters read it. Withdrawal confirmation does not throw on failure. It
 * returns a WithdrawalResultVO whose reason comes from the server's error code, from the device's
 * connectivity, or falls back to an unknown reason.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.data.repositories.dto.AddressBookRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalErrorType
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalResultVO
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.WithdrawalConfirm
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO.CurrencyWarningType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.wallet.AddressValidateVO
import com.fenrolix.android.entities.wallet.BlockedAddressVO
import com.fenrolix.android.entities.wallet.WalletAddressVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookOriginsVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.android.prex.data.datasources.rest.WalletMemoryDataSource
import com.fenrolix.android.prex.data.datasources.rest.WalletNetworkDataSource
import com.fenrolix.android.prex.data.datasources.rest.toVO
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.util.PrexLog
import kotlin.coroutines.cancellation.CancellationException

import java.time.Duration
import java.time.LocalDateTime

/**
 * deviceHelper is used only to check connectivity when classifying a failed withdrawal
 * confirmation. The memory data source holds only the currency-warning cache.
 */
class WalletRepositoryImpl(
    private val deviceHelper: DeviceHelper,
    private val walletNetworkDataSource: WalletNetworkDataSource,
    private val walletMemoryDataSource: WalletMemoryDataSource,
) : WalletRepository {
    /**
     * Starts at LocalDateTime.MIN, so the first elapsed-time check gives a huge duration and the
     * first warning lookup always fetches from the network.
     */
    private var lastDepositCurrencyWarningsFetched: LocalDateTime = LocalDateTime.MIN

    override suspend fun getWalletAddress(
        currency: String,
        network: String,
        transferType: TransferType,
    ): WalletAddressVO = walletNetworkDataSource.getWalletAddress(
        currency = currency,
        network = network,
        transferType = transferType,
    )

    /**
     * The cache is used when this currency and network lookup is non-empty and under 31 whole
     * minutes old. Otherwise the full warning set is refetched and the lookup runs again on the
     * fresh cache. Either way the answer is read from the memory data source.
     */
    override suspend fun getCurrencyWarning(
        type: CurrencyWarningType,
        currency: String,
        network: String?,
    ): CurrencyWarningBottomSheetVO {
        // abs() keeps the duration positive if the clock moves backwards. Example: fetched at
        // 10:00 and now 10:30:59 gives toMinutes() of 30, which is not above 30, so the cache is
        // kept. At 10:31 the value is 31 and a refetch happens.
        val lastFetchedTimeElapsedMinutes =
            Duration.between(lastDepositCurrencyWarningsFetched, LocalDateTime.now()).abs()

        val cacheData = walletMemoryDataSource.getCurrencyWarning(type, currency, network)
        return if (cacheData.isEmpty() || lastFetchedTimeElapsedMinutes.toMinutes() > 30) {
            fetchAndSetToCache()
            walletMemoryDataSource.getCurrencyWarning(type, currency, network)
        } else {
            walletMemoryDataSource.getCurrencyWarning(type, currency, network)
        }
    }

    /**
     * Same freshness rule as getCurrencyWarning, but it checks whether the whole cached list is
     * empty rather than one filtered lookup, and it returns the full cached list.
     */
    override suspend fun getCurrencyWarnings(type: CurrencyWarningType): List<CurrencyWarningBottomSheetVO> {
        val lastFetchedTimeElapsedMinutes =
            Duration.between(lastDepositCurrencyWarningsFetched, LocalDateTime.now()).abs()
        if (walletMemoryDataSource.currencyWarnings
                .isEmpty() || lastFetchedTimeElapsedMinutes.toMinutes() > 30
        ) {
            fetchAndSetToCache()
        }
        return walletMemoryDataSource.currencyWarnings
    }

    /**
     * Stores the data before updating the timestamp. If the network request throws, neither the
     * cache nor the timestamp changes, so the next call tries again. The exception reaches the
     * caller of either warning getter.
     */
    private suspend fun fetchAndSetToCache() {
        val data = walletNetworkDataSource.requestCurrencyWarnings()
        walletMemoryDataSource.setDepositCurrencyWarnings(data)
        lastDepositCurrencyWarningsFetched = LocalDateTime.now()
    }

    /**
     * Arguments are passed by position with address before protocol, unlike this method's
     * parameter order. Any reordering must be checked against the data source's signature.
     */
    override suspend fun getAddressValidateResult(
        protocol: String,
        address: String,
        tag: String?,
        memo: String?,
    ): AddressValidateVO = walletNetworkDataSource.getAddressValidateResult(address, protocol, tag, memo)

    /**
     * Also passed by position, in the order address, category, currency.
     */
    override suspend fun getBlockedAddress(
        category: String,
        currency: String,
        address: String,
    ): BlockedAddressVO = walletNetworkDataSource.getBlockedAddress(address, category, currency)

    override suspend fun getWalletWithdrawal(currency: String, network: String, blockchainAsset: String): WalletWithdrawVO =
        walletNetworkDataSource.getWalletWithdrawal(currency, network, blockchainAsset)

    override suspend fun getWalletPending(): WalletPendingVO = walletNetworkDataSource.getWalletPending()

    /**
     * Only coroutine cancellation escapes this method. HTTP errors and any other Exception are
     * turned into a result with success = false.
     */
    override suspend fun requestWithdrawalConfirm(withdrawal: WithdrawalVO): WithdrawalResultVO {
        return try {
            // The confirm request carries only the MFA session token and the request id from the
            // WithdrawalVO.
            val inputDto = WithdrawalConfirm.Post.InputDto(
                mfaSessionToken = withdrawal.mfaSessionToken,
                requestId = withdrawal.requestId,
            )
            val result = walletNetworkDataSource.requestWithdrawalConfirm(inputDto)

            // A null id from the server still counts as success, with the id set to an empty
            // string.
            WithdrawalResultVO(
                id = result ?: "",
                withdrawalVO = withdrawal,
                success = true,
            )
        } catch (it: HttpResponseException) {
            // errMsg is the server's raw error code, or null when offline or when the body could
            // not be parsed. errType is the mapped reason.
            val (errMsg, errType) = it.toWithdrawalErrorType(deviceHelper.isNetworkConnected())

            // Builds "rawCode status" on the first line and the reason's debug text on the next.
            // The server code follows after a blank line when present. Example: when offline,
            // errMsg is null, so only the first two lines appear.
            val errorDebugMessage = buildString {
                append("${it.rawCode} ${it.status.msg}\n")
                append(errType.errorDebugMsg)
                if (!errMsg.isNullOrEmpty()) append("\n\n$errMsg")
            }

            WithdrawalResultVO(
                withdrawalVO = withdrawal,
                success = false,
                reason = errType,
                debugMessage = errorDebugMessage
            )
        } catch (it: CancellationException) {
            throw it
        } catch (it: Exception) {
            // Only the exception message is logged. The result carries the fixed UnknownReason
            // debug text, not the exception details.
            PrexLog.i("[WithdrawalErrorType] unknown error ${it.message}")
            WithdrawalResultVO(
                withdrawalVO = withdrawal,
                success = false,
                reason = WithdrawalErrorType.UnknownReason,
                debugMessage = WithdrawalErrorType.UnknownReason.errorDebugMsg
            )
        }
    }

    /**
     * Connectivity is checked first, so when offline the body is never parsed and the result is
     * NetworkFailure. A missing or unparseable error field gives JSONFailure. A code not listed in
     * the when gives UnknownResponse. Matching is exact string equality.
     */
    private fun HttpResponseException.toWithdrawalErrorType(isNetworkConnected: Boolean): Pair<String?, WithdrawalErrorType> {
        if (isNetworkConnected.not()) {
            return null to WithdrawalErrorType.NetworkFailure
        }

        val errResponse = this.parseIntoErrorBodyV1()
        val errResponseText = errResponse?.error

        val errorType = when (errResponseText) {
            null -> WithdrawalErrorType.JSONFailure
            "api.wallet.address.addressNotInAddressBook" -> WithdrawalErrorType.WalletWithdrawalAddressNotInAddressBook
            "api.wallet.memo.validationFailed" -> WithdrawalErrorType.WalletAddressMemoValidationFailed
            "api.wallet.destinationTag.validationFailed" -> WithdrawalErrorType.WalletAddressDestinationTagValidationFailed
            "api.wallet.withdrawal.invalidFee" -> WithdrawalErrorType.WalletWithdrawalInvalidFee
            "api.invalidBlockchainAsset" -> WithdrawalErrorType.InvalidBlockchainAsset
            "api.wallet.withdrawal.invalid" -> WithdrawalErrorType.WalletWithdrawalInvalid
            "api.kyc.clientStatusNotActive" -> WithdrawalErrorType.UserKYCClientStatusNotActive
            "api.wallet.withdrawal.exceedLimit" -> WithdrawalErrorType.WalletWithdrawalExceedLimit
            "api.wallet.withdrawal.error" -> WithdrawalErrorType.WalletWithdrawalError
            "api.wallet.withdrawal.invalidAddress" -> WithdrawalErrorType.WalletWithdrawalInvalidAddress
            "api.wallet.withdrawal.invalidAddressParams" -> WithdrawalErrorType.WalletWithdrawalInvalidAddressParams
            "api.wallet.withdrawal.notEnoughBalance" -> WithdrawalErrorType.WalletWithdrawalNotEnoughBalance
            "api.wallet.withdrawal.cannotMeetMarginReq" -> WithdrawalErrorType.WalletWithdrawalCannotMeetMarginReq
            "api.wallet.withdrawal.invalidResponse" -> WithdrawalErrorType.WalletWithdrawalInvalidResponse
            "api.wallet.withdrawal.blocked" -> WithdrawalErrorType.WalletWithdrawalBlocked
            "api.wallet.withdrawal.notAvailable" -> WithdrawalErrorType.WalletWithdrawalNotAvailable
            "api.wallet.withdrawal.rejected" -> WithdrawalErrorType.WalletWithdrawalRejected
            "api.wallet.withdrawal.sameAddress" -> WithdrawalErrorType.WalletWithdrawalSameAddress
            "api.wallet.withdrawal.maxLeverageExceeded" -> WithdrawalErrorType.WalletWithdrawalMaxLeverageExceeded
            "api.currencyPriceNotAvailable" -> WithdrawalErrorType.CurrencyPriceNotAvailable
            "api.kyc.insufficientKYCLevel" -> WithdrawalErrorType.UserInsufficientKYCLevel
            "api.invalidCurrency" -> WithdrawalErrorType.InvalidCurrency
            "api.invalidBlockchainName" -> WithdrawalErrorType.InvalidBlockchainName
            "api.unauthorized" -> WithdrawalErrorType.Unauthorized
            "api.invalidParameter" -> WithdrawalErrorType.InvalidParameter
            "api.mfa.verify.invalidSessionToken" -> WithdrawalErrorType.MFAInvalidSessionToken
            else -> WithdrawalErrorType.UnknownResponse
        }
        // The raw error text is returned with the type so the caller can add it to the debug
        // message.
        return errResponseText to errorType
    }

    /**
     * Conversion calls pass straight through and return the data source's result unmapped. Note
     * that requestConversion forwards to requestConversionConfirm.
     */
    override suspend fun requestConversionInitiate(request: ConversionInitiateRequestDto) =
        walletNetworkDataSource.requestConversionInitiate(request)

    override suspend fun requestConversion(conversionId: String) =
        walletNetworkDataSource.requestConversionConfirm(conversionId)

    override suspend fun requestConversionImmediate(request: ConversionInitiateRequestDto) =
        walletNetworkDataSource.requestConversionImmediate(request)

    override suspend fun getCurrencyConversionRemainingLimit(currency: String) =
        walletNetworkDataSource.getCurrencyConversionRemainingLimit(currency)

    override suspend fun getCurrencyConversionLimit(fromCurrency: String?, toCurrency: String?) =
        walletNetworkDataSource.getCurrencyConversionLimit(fromCurrency, toCurrency)

    /**
     * toAmount is always null, so the preview is requested from the source side only. version is
     * sent as currencyConversionType.
     */
    override suspend fun getConversionPreview(
        fromAmount: String?,
        fromCurrencyId: String?,
        toCurrencyId: String?,
        pEarnCurrencyId: String?,
        version: String,
    ) = walletNetworkDataSource.getCurrencyConversionPreview(
        fromCurrency = fromCurrencyId,
        toCurrency = toCurrencyId,
        fromAmount = fromAmount,
        toAmount = null,
        currencyConversionType = version,
    )

    /**
     * Only this method and getRecommendedCurrencies map their network responses to VOs, not the
     * other conversion calls.
     */
    override suspend fun getCurrencyNetworks(currency: String) =
        walletNetworkDataSource.getCurrencyNetworks(currency).toVO()

    /**
     * Only the recommendedCurrencies list is kept from the mapped response.
     */
    override suspend fun getRecommendedCurrencies() =
        walletNetworkDataSource.getRecommendedCurrencies().toVO().recommendedCurrencies

    // ==================== Address Book ====================

    override suspend fun getAddressBook(currency: String?): AddressBookListResponseVO =
        walletNetworkDataSource.getAddressBook(currency).toVO()

    /**
     * Returns the created entry mapped to an AddressBookItemVO.
     */
    override suspend fun postAddressBook(request: AddressBookRequestDto): AddressBookItemVO =
        walletNetworkDataSource.postAddressBook(request).toVO()

    /**
     * Update and delete return the data source's result without mapping.
     */
    override suspend fun putAddressBook(id: Long, request: AddressBookRequestDto) =
        walletNetworkDataSource.putAddressBook(id, request)

    override suspend fun deleteAddressBook(id: Long) =
        walletNetworkDataSource.deleteAddressBook(id)

    override suspend fun getAddressBookOrigins(): AddressBookOriginsVO =
        walletNetworkDataSource.getAddressBookOrigins().toVO()

    /**
     * Reads the withdrawal setting and maps it, while putWithdrawalSetting sends an
     * AddressBookSettingRequestDto unmapped.
     */
    override suspend fun getWithdrawalSetting(): WithdrawalSettingVO =
        walletNetworkDataSource.getWithdrawalSetting().toVO()

    override suspend fun putWithdrawalSetting(request: AddressBookSettingRequestDto) =
        walletNetworkDataSource.putWithdrawalSetting(request)

    /**
     * Only the requestId is kept from the initiate response. requestWithdrawalConfirm sends a
     * WithdrawalVO's requestId together with its MFA session token.
     */
    override suspend fun postWithdrawalInitiate(request: WithdrawalInitRequestDto): String =
        walletNetworkDataSource.postWithdrawalInitiate(request).requestId

}
