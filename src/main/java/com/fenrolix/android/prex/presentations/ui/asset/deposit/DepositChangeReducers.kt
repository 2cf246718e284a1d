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
            isLoadingDepositAddress = true,
            isError = false
        )
    }

    // "ReadyDepositFormState"
    private val reducerReadyDepositFormState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as ReadyDepositFormState
        vo.copy(
            isLoadingDepositAddress = false,
            currencyVO = state.currencyVO,
            blockchainName = state.blockchainName,
            blockchainAsset = state.blockchainAsset,
            depositAddress = state.address,
            depositTag = state.tag,
            depositMemo = state.memo,
            isError = false,
            currencyList = state.currencyWarningBottomSheetVO,
            networkInfoList = state.currencyNetworkStatesVO
        )
    }

    // "DepositAddressLoadingState"
    private val reducerDepositAddressLoadingState: suspend (Any, DepositVO) -> DepositVO = { _, vo ->
        vo.copy(
            isLoadingDepositAddress = true
        )
    }

    // "DepositAddressLoadedState"
    private val reducerDepositAddressLoadedState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositAddressLoadedState
        vo.copy(
            isLoadingDepositAddress = false,
            blockchainName = state.blockchainName,
            depositAddress = state.address,
            depositTag = state.tag,
            depositMemo = state.memo,
            currencyList = state.currencyWarningBottomSheetVO,
            isError = false
        )
    }

    // "DepositFailedState"
    private val reducerDepositFailedState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositFailedState
        vo.copy(
            isLoadingDepositAddress = false,
            currencyVO = state.currencyVO ?: vo.currencyVO,
            blockchainName = state.blockchainName ?: vo.blockchainName,
            blockchainAsset = state.blockchainAsset ?: vo.blockchainAsset,
            isError = true
        )
    }

    // ChangeUserInfoAccessibleState
    private val reducerUserInfoAccessibleState: suspend (Any, DepositVO) -> DepositVO = { change, vo ->
        val state = change as DepositViewChange.ChangeUserInfoAccessibleState
        vo.copy(
            appMainUser = state.userInfoAccessibleState.user,
            deviceSpecificUserDataVO = state.userInfoAccessibleState.deviceSpecificUserDataVO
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
