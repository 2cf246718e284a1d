/*
 * Declares the suspend wallet operations: deposit addresses and networks, withdrawal setup and
 * confirmation, address book management, address validation and block checks, currency conversion,
 * pending transfers and currency warnings. postWithdrawalInitiate returns a bare String, while
 * requestWithdrawalConfirm takes a WithdrawalVO and returns a WithdrawalResultVO. For conversion,
 * requestConversionInitiate and requestConversionImmediate share ConversionInitiateRequestDto, and
 * requestConversion takes a raw String body; all three return a ConversionTransactionVO. Most
 * lookups take currency, network or address as plain Strings.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.domain.data.repositories.dto.AddressBookRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.domain.conversion.ConversionTypeVersion
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalResultVO
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.conversion.ConversionRemainingLimitVO
import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO
import com.fenrolix.android.entities.wallet.AddressValidateVO
import com.fenrolix.android.entities.wallet.BlockedAddressVO
import com.fenrolix.android.entities.wallet.WalletAddressVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookOriginsVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

/**
 * getAddressBook defaults currency to null. getConversionPreview defaults toCurrencyId and
 * pEarnCurrencyId to null and version to ConversionTypeVersion.V2.value, but fromAmount and
 * fromCurrencyId must be passed even when null. getCurrencyWarning defaults network to null. In
 * getAddressValidateResult, tag and memo may be null while protocol and address are required.
 * getCurrencyConversionLimit accepts null for both ids, but getCurrencyConversionRemainingLimit
 * needs a non-null id. getCurrencyWarnings is the only method here with a nullable return, so
 * callers must handle null as well as an empty list.
 */
interface WalletRepository {

    // ----------------------------------------------------------------------------------------------------
    // * 지갑 주소 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getWalletAddress(currency: String, network: String, transferType: TransferType): WalletAddressVO

    // ----------------------------------------------------------------------------------------------------
    // * 출금 송금 초기화
    // ----------------------------------------------------------------------------------------------------
    suspend fun postWithdrawalInitiate(withdrawalInit: WithdrawalInitRequestDto): String

    // ----------------------------------------------------------------------------------------------------
    // * 출금 설정 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getWithdrawalSetting(): WithdrawalSettingVO

    // ----------------------------------------------------------------------------------------------------
    // * 환전 시작 (컨버전 초기화)
    // ----------------------------------------------------------------------------------------------------
    suspend fun requestConversionInitiate(body: ConversionInitiateRequestDto): ConversionTransactionVO

    // ----------------------------------------------------------------------------------------------------
    // * 주소 유효성 확인
    // ----------------------------------------------------------------------------------------------------
    suspend fun getAddressValidateResult(protocol: String, address: String, tag: String?, memo: String?): AddressValidateVO

    // ----------------------------------------------------------------------------------------------------
    // * 지원되는 네트워크 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getCurrencyNetworks(currency: String): CurrencyNetworkStatesVO

    // ----------------------------------------------------------------------------------------------------
    // * 추천 통화 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getRecommendedCurrencies(): List<String>

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getAddressBook(currency: String? = null): AddressBookListResponseVO

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 추가
    // ----------------------------------------------------------------------------------------------------
    suspend fun postAddressBook(body: AddressBookRequestDto): AddressBookItemVO

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 변경
    // ----------------------------------------------------------------------------------------------------
    suspend fun putAddressBook(id: Long, body: AddressBookRequestDto)

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 삭제
    // ----------------------------------------------------------------------------------------------------
    suspend fun deleteAddressBook(id: Long)

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 설정 변경
    // ----------------------------------------------------------------------------------------------------
    suspend fun putWithdrawalSetting(body: AddressBookSettingRequestDto)

    // ----------------------------------------------------------------------------------------------------
    // * 차단된 주소 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getBlockedAddress(category: String, currency: String, address: String): BlockedAddressVO

    // ----------------------------------------------------------------------------------------------------
    // * 출금 주소록 출처 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getAddressBookOrigins(): AddressBookOriginsVO
    // ----------------------------------------------------------------------------------------------------
    // * 출금 인출 확정
    // ----------------------------------------------------------------------------------------------------
    suspend fun requestWithdrawalConfirm(withdrawal: WithdrawalVO): WithdrawalResultVO

    // ----------------------------------------------------------------------------------------------------
    // * 환전 프리뷰 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getConversionPreview(fromAmount: String?, fromCurrencyId: String?, toCurrencyId: String? = null, pEarnCurrencyId: String? = null, version: String = ConversionTypeVersion.V2.value): ConversionPreviewVO

    // ----------------------------------------------------------------------------------------------------
    // * 환전 제한량 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getCurrencyConversionLimit(currencyId: String?, currencyTo: String?): ConversionLimitVO

    // ----------------------------------------------------------------------------------------------------
    // * 환전 남은 제한량 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getCurrencyConversionRemainingLimit(currencyId: String): ConversionRemainingLimitVO

    // ----------------------------------------------------------------------------------------------------
    // * 환전 요청
    // ----------------------------------------------------------------------------------------------------
    suspend fun requestConversion(body: String): ConversionTransactionVO

    // ----------------------------------------------------------------------------------------------------
    // * 즉시 환전 요청
    // ----------------------------------------------------------------------------------------------------
    suspend fun requestConversionImmediate(body: ConversionInitiateRequestDto): ConversionTransactionVO

    // ----------------------------------------------------------------------------------------------------
    // * 사용자의 지갑 출금 내역 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getWalletWithdrawal(currency: String, network: String, blockchainAsset: String): WalletWithdrawVO

    // ----------------------------------------------------------------------------------------------------
    // * 지갑 입출금 대기 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getWalletPending(): WalletPendingVO

    // ----------------------------------------------------------------------------------------------------
    // * 특정 화폐 관련 주의사항 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getCurrencyWarning(type: CurrencyWarningBottomSheetVO.CurrencyWarningType, currency: String, network: String? = null) : CurrencyWarningBottomSheetVO

    // ----------------------------------------------------------------------------------------------------
    // * 화폐 관련 주의사항들 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getCurrencyWarnings(warningType: CurrencyWarningBottomSheetVO.CurrencyWarningType): List<CurrencyWarningBottomSheetVO>?
}
