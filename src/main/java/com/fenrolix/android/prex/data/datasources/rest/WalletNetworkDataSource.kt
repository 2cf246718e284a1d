/*
 * Wraps the wallet, currency-conversion and withdrawal-address calls of PrexRestApi behind suspend
 * functions that the rest of the data layer can await. Every method makes one API call and passes
 * the response through checkResponse, inherited from BaseNetworkDataSource, before using it. Most
 * methods then map the checked body to a view object with toVO. The currency-network,
 * recommended-currency and address-book methods return the checked DTO as it is. The put and
 * delete methods return nothing and only run the check. The only state is the injected API.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AddressBookItemDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookListDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookOriginsDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingDTO
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitiateDTO
import com.fenrolix.android.entities.ConversionConfirm
import com.fenrolix.android.entities.CurrencyNetworksDto
import com.fenrolix.android.entities.CurrencyType
import com.fenrolix.android.entities.RecommendedCurrenciesDto
import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.WithdrawalConfirm
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.conversion.ConversionRemainingLimitVO
import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.AddressValidateVO
import com.fenrolix.android.entities.wallet.BlockedAddressVO
import com.fenrolix.android.entities.wallet.WalletAddressVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class WalletNetworkDataSource(
    private val prexRestApi: PrexRestApi,
) : BaseNetworkDataSource() {
    /**
     * Fetches a deposit or transfer address for one currency on one blockchain network.
     */
    suspend fun getWalletAddress(
        currency: String,
        network: String,
        transferType: TransferType,
    ): WalletAddressVO {
        // Because the enum's name string is what gets sent, renaming a TransferType constant
        // changes the request value.
        val response = prexRestApi.getWalletAddress(
            currency = currency,
            blockchainName = network,
            transferType = transferType.name,
        )
        return response
            .checkResponse()
            .toVO()
    }

    /**
     * Validates an address on a network. The optional destination tag and memo default to null and
     * are passed through unchanged.
     */
    suspend fun getAddressValidateResult(
        address: String,
        network: String,
        destinationTag: String? = null,
        memo: String? = null,
    ): AddressValidateVO {
        // Named arguments make the different parameter order here harmless.
        val response = prexRestApi.getAddressValidateResult(
            address = address,
            blockchainName = network,
            memo = memo,
            destinationTag = destinationTag
            )
        return response
            .checkResponse()
            .toVO()
    }

    /**
     * Checks whether an address is blocked on a network. The asset is optional and goes to the API
     * as blockchainAsset.
     */
    suspend fun getBlockedAddress(
        address: String,
        network: String,
        asset: String? = null,
    ): BlockedAddressVO {
        val response = prexRestApi.getBlockedAddress(
            address = address,
            blockchainName = network,
            blockchainAsset = asset,
        )
        return response
            .checkResponse()
            .toVO()
    }

    suspend fun getWalletWithdrawal(
        currency: String,
        network: String,
        blockchainAsset: String,
    ): WalletWithdrawVO {
        val response = prexRestApi.getWalletWithdrawal(
            blockchainName = network,
            currency = currency,
            blockchainAsset = blockchainAsset,
        )
        // Unlike the other mappers, this toVO also receives the requested currency code.
        return response
            .checkResponse()
            .toVO(currency)
    }

    /**
     * Returns only the id of the checked confirmation response. That id is nullable, so callers
     * must handle null.
     */
    suspend fun requestWithdrawalConfirm(requestDto: WithdrawalConfirm.Post.InputDto): String? {
        val response = prexRestApi.postWithdrawalConfirm(
            requestDto
        )
        return response.checkResponse().id
    }

    suspend fun getWalletPending(): WalletPendingVO {
        val response = prexRestApi.getWalletPending()
        return response
            .checkResponse()
            .toVO()
    }

    /**
     * Loads the currencies of one kind and maps each entry to a CurrencyVO, keeping the server's
     * order.
     */
    suspend fun requestCurrencyList(currencyKind: CurrencyType): List<CurrencyVO> {
        val response = prexRestApi.getCurrencyList(currencyKind)
        return response
            .checkResponse()
            .currencies
            .map {
                it.toVO()
            }
    }

    suspend fun requestCurrencyWarnings(): List<CurrencyWarningBottomSheetVO> {
        val response = prexRestApi.getCurrencyWarnings()
        // A null warnings list becomes an empty list through orEmpty. The currency list above has
        // no such guard.
        return response
            .checkResponse()
            .warnings.orEmpty().map { it.toVO() }
    }

    /**
     * Converts the domain request with toDto before posting it to the initiate endpoint.
     */
    suspend fun requestConversionInitiate(requestDto: ConversionInitiateRequestDto): ConversionTransactionVO {
        val response = prexRestApi.postConversionInitiate(requestDto.toDto())
        val item = response.checkResponse()
        return item.toVO()
    }

    /**
     * The string parameter becomes the only constructor argument of
     * ConversionConfirm.Post.InputDto, which is then posted to the confirm endpoint.
     */
    suspend fun requestConversionConfirm(requestDto: String): ConversionTransactionVO {
        val requestDate = ConversionConfirm.Post.InputDto(requestDto)
        val response = prexRestApi.postConversionConfirm(requestDate)
        val item = response.checkResponse()
        return item.toVO()
    }

    /**
     * Takes the same request type as requestConversionInitiate and returns the same VO type, but
     * posts to the execute endpoint.
     */
    suspend fun requestConversionImmediate(requestDto: ConversionInitiateRequestDto): ConversionTransactionVO {
        val response = prexRestApi.postConversionExecute(requestDto.toDto())
        val item = response.checkResponse()
        return item.toVO()
    }

    suspend fun getCurrencyConversionRemainingLimit(baseCurrency: String): ConversionRemainingLimitVO {
        val response = prexRestApi.getConversionRemainingLimit(baseCurrency)
        val item = response.checkResponse()
        return item.toVO()
    }

    /**
     * Both currency codes are nullable and are forwarded unchanged, so the API decides what a
     * missing side means.
     */
    suspend fun getCurrencyConversionLimit(baseCurrency: String?, quoteCurreny: String?): ConversionLimitVO {
        val response = prexRestApi.getConversionLimit(baseCurrency, quoteCurreny)
        val item = response.checkResponse()
        return item.toVO()
    }

    /**
     * All amounts and currencies except the conversion type are nullable. A caller can, for
     * example, fill fromAmount and leave toAmount null.
     */
    suspend fun getCurrencyConversionPreview(
        fromCurrency: String?,
        toCurrency: String?,
        fromAmount: String?,
        toAmount: String?,
        currencyConversionType: String,
    ): ConversionPreviewVO {
        // These arguments are positional, so their order must match the parameter order of
        // getConversionPreview exactly.
        val response = prexRestApi.getConversionPreview(
            fromCurrency, toCurrency, fromAmount, toAmount, currencyConversionType
        )
        val item = response.checkResponse()
        return item.toVO()
    }

    /**
     * Returns the checked CurrencyNetworksDto directly, without mapping to a VO.
     */
    suspend fun getCurrencyNetworks(token: String): CurrencyNetworksDto {
        val response = prexRestApi.getCurrencyNetworks(token)
        return response.checkResponse()
    }

    suspend fun getRecommendedCurrencies(): RecommendedCurrenciesDto {
        val response = prexRestApi.getRecommendedCurrencies()
        return response.checkResponse()
    }

    // ── 출금 주소 (Address Book) API ──

    suspend fun getAddressBook(network: String?): AddressBookListDTO {
        val response = prexRestApi.getAddressBook(currency = network)
        // The address book list is returned as the raw checked DTO.
        return response.checkResponse()
    }

    /**
     * Creates an address book entry and returns the created item as the API reports it.
     */
    suspend fun postAddressBook(request: AddressBookRequestDto): AddressBookItemDTO {
        val response = prexRestApi.postAddressBook(request)
        return response.checkResponse()
    }

    /**
     * The response body is discarded. The call only runs checkResponse on the result of updating
     * the entry with this id.
     */
    suspend fun putAddressBook(id: Long, request: AddressBookRequestDto) {
        val response = prexRestApi.putAddressBook(id, request)
        response.checkResponse()
    }

    /**
     * As with the update, checkResponse runs only for its check, and the method returns Unit.
     */
    suspend fun deleteAddressBook(id: Long) {
        val response = prexRestApi.deleteAddressBook(id)
        response.checkResponse()
    }

    suspend fun getAddressBookOrigins(): AddressBookOriginsDTO {
        val response = prexRestApi.getAddressBookOrigins()
        return response.checkResponse()
    }

    /**
     * Reads the withdrawal setting as an AddressBookSettingDTO, the same family of types that
     * putWithdrawalSetting writes.
     */
    suspend fun getWithdrawalSetting(): AddressBookSettingDTO {
        val response = prexRestApi.getWithdrawalSetting()
        return response.checkResponse()
    }

    suspend fun putWithdrawalSetting(request: AddressBookSettingRequestDto) {
        val response = prexRestApi.putWithdrawalSetting(request)
        response.checkResponse()
    }

    /**
     * Posts the withdrawal initiation request and returns the checked WithdrawalInitiateDTO
     * without mapping.
     */
    suspend fun postWithdrawalInitiate(request: WithdrawalInitRequestDto): WithdrawalInitiateDTO {
        val response = prexRestApi.postWithdrawalInitiate(request)
        return response.checkResponse()
    }
}
