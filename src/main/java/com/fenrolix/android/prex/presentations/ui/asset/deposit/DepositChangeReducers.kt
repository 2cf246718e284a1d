package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.fenrolix.android.domain.domain.deposit.DepositAddressLoadedState
import com.fenrolix.android.domain.domain.deposit.DepositAddressLoadingState
import com.fenrolix.android.domain.domain.deposit.DepositFailedState
import com.fenrolix.android.domain.domain.deposit.InitialDepositFormState
import com.fenrolix.android.domain.domain.deposit.ReadyDepositFormState
import com.fenrolix.android.entities.asset.DepositVO
import kotlin.reflect.KClass

/**
 * 상태 변경 타입별 DepositVO reducer 맵.
 *
 * - reducer = suspend (Any, DepositVO) -> DepositVO
 */
object DepositChangeReducers {

    // "InitialDepositFormState"
    private val reducerInitialDepositFormState: suspend (Any, DepositVO) -> DepositVO = { _, vo ->
        vo.copy(
            showPlaceHolder = true,
            isFailedToLoadAddress = false
        )
    }

    // "ReadyDepositFormState"
    private val reducerReadyDepositFormState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as ReadyDepositFormState
        vo.copy(
            showPlaceHolder = false,
            currencyVO = state.currencyVO,
            blockchainName = state.blockchainName,
            blockchainAsset = state.blockchainAsset,
            address = state.address,
            tag = state.tag,
            memo = state.memo,
            isFailedToLoadAddress = false,
            currencyWarningBottomSheet = state.currencyWarningBottomSheetVO,
            currencyNetworkStatesVO = state.currencyNetworkStatesVO
        )
    }

    // "DepositAddressLoadingState"
    private val reducerDepositAddressLoadingState: suspend (Any, DepositVO) -> DepositVO = { _, vo ->
        vo.copy(
            showPlaceHolder = true
        )
    }

    // "DepositAddressLoadedState"
    private val reducerDepositAddressLoadedState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositAddressLoadedState
        vo.copy(
            showPlaceHolder = false,
            blockchainName = state.blockchainName,
            address = state.address,
            tag = state.tag,
            memo = state.memo,
            currencyWarningBottomSheet = state.currencyWarningBottomSheetVO,
            isFailedToLoadAddress = false
        )
    }

    // "DepositFailedState"
    private val reducerDepositFailedState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositFailedState
        vo.copy(
            showPlaceHolder = false,
            currencyVO = state.currencyVO ?: vo.currencyVO,
            blockchainName = state.blockchainName ?: vo.blockchainName,
            blockchainAsset = state.blockchainAsset ?: vo.blockchainAsset,
            isFailedToLoadAddress = true
        )
    }

    // ChangeUserInfoAccessibleState
    private val reducerUserInfoAccessibleState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositViewChange.ChangeUserInfoAccessibleState
        vo.copy(
            userVO = state.userInfoAccessibleState.user,
            deviceUSerDataVO = state.userInfoAccessibleState.deviceSpecificUserDataVO
        )
    }

    /**
     * 상태 변경 클래스별 reducer 맵.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, DepositVO) -> DepositVO> = mapOf(
        InitialDepositFormState::class to reducerInitialDepositFormState,
        ReadyDepositFormState::class to reducerReadyDepositFormState,
        DepositAddressLoadingState::class to reducerDepositAddressLoadingState,
        DepositAddressLoadedState::class to reducerDepositAddressLoadedState,
        DepositFailedState::class to reducerDepositFailedState,
        DepositViewChange.ChangeUserInfoAccessibleState::class to reducerUserInfoAccessibleState,
    )
}
