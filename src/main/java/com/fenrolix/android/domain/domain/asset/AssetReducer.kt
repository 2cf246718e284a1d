/*
 * Computes the next asset-screen state from the current state and a dispatched action, building
 * new values instead of changing existing ones. Most actions work in one of two ways. If the
 * screen is already an AssetLoadedState, the matching field is swapped in with copy. Otherwise a
 * small state is returned that holds only that one value. RequestAssetInfoSuccessAction builds or
 * rebuilds the full loaded state, while the launch, refresh-start and bonus-conversion actions
 * replace whatever state exists. Actions this reducer does not handle, and actions that are not
 * AssetActions, return the current state unchanged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * Holds no fields, so one instance can serve any number of reduce calls, and its result depends
 * only on the two arguments.
 */
class AssetReducer : Reducer<AssetState>{
    /**
     * Returns one of three things: currentState itself, a copy of it with some fields replaced, or
     * a freshly built state object.
     */
    override fun reduce(
        currentState: AssetState,
        action: Action
    ): AssetState {
        // The outer when first checks for AssetAction, so any other action reaches the final else
        // and gets back the very same state object.
        return when(action) {
            is AssetAction -> {
                // Arms that test a type use is. The bonus-conversion arms that name an action
                // without is compare by equality, so they match only that one value.
                when(action) {
                    // launch
                    is AssetLaunchedSuccessAction -> {
                        // Replaces any current state, including a loaded one, with a launched
                        // state holding only the referral flag. All loaded data is gone from the
                        // state until the next RequestAssetInfoSuccessAction.
                        AssetLaunchedState(action.referralLinkEntryPointEnable)
                    }

                    is RequestAssetInfoSuccessAction -> {
                        // Both arms set the same thirty fields from the action, and the action's
                        // selectedPositionsTab lands in selectedPSwapPositionsTab. copy keeps any
                        // field of AssetLoadedState not named here, whereas the constructor call
                        // gives such a field its default. The else arm reads nothing from
                        // currentState. So a tab picked while in PSwapPositionsTabChangedState, or
                        // in another change-only state, carries over only if the action itself
                        // brings it.
                        when(currentState) {
                            is AssetLoadedState -> {
                                // walletPendingVO, spotEnable and userVO are taken from the action
                                currentState.copy(
                                    walletPendingVO = action.walletPendingVO,
                                    spotEnable = action.spotEnable,
                                    userVO = action.userVO,
                                    positionMapFlow = action.positionMap,
                                    instrumentMap = action.instrumentMap,
                                    walletMapFlow = action.walletMap,
                                    pSwapMapFlow = action.pSwapMap,
                                    pendingOrderMapFlow = action.pendingOrderMap,
                                    marginMapFlow = action.marginMap,
                                    privateAccountMapFlow = action.privateAccountMap,
                                    currencyMap = action.currencyMap,
                                    quoteCurrencyUsdRateFlow = action.quoteCurrencyUsdRateFlow,
                                    selectedPSwapPositionsTab = action.selectedPositionsTab,
                                    selectedSpotPositionsTab = action.selectedSpotPositionsTab,
                                    showNotificationCenter = action.showNotificationCenter,
                                    positionHistoryEnable = action.positionHistoryEnable,
                                    showCloseAllPositionSheet = action.showCloseAllPositionSheet,
                                    tradingPauseNoticeUrl = action.tradingPauseNoticeUrl,
                                    assetPageResourceVO = action.assetPageResourceVO,
                                    launchAirdropShareVO = action.launchAirdropShareVO,
                                    launchAirdropShareBannerEnable = action.launchAirdropShareBannerEnable,
                                    symbolOfClosedAirdropShareBanner = action.symbolOfClosedAirdropShareBanner,
                                    lossProtectionVO = action.lossProtectionVO,
                                    referralCodeEnabled = action.referralCodeEnabled,
                                    deviceSpecificUserDataVO = action.deviceSpecificUserDataVO,
                                    ongoingSymbols = action.ongoingSymbols,
                                    spotPendingOrderMapFlow = action.spotPendingOrderMapFlow,
                                    selectedAssetsTab = action.selectedAssetsTab,
                                    selectedPortfolioTab = action.selectedPortfolioTab,
                                    assetsBalanceHistoryVO = action.assetsBalanceHistoryVO
                                )

                            }
                            else -> {
                                // Reached from launched, refreshing and change-only states alike.
                                // Like the loaded arm, this takes walletPendingVO, spotEnable and
                                // userVO from the action.
                                AssetLoadedState(
                                    positionMapFlow = action.positionMap,
                                    instrumentMap = action.instrumentMap,
                                    walletMapFlow = action.walletMap,
                                    pSwapMapFlow = action.pSwapMap,
                                    pendingOrderMapFlow = action.pendingOrderMap,
                                    marginMapFlow = action.marginMap,
                                    privateAccountMapFlow = action.privateAccountMap,
                                    currencyMap = action.currencyMap,
                                    quoteCurrencyUsdRateFlow = action.quoteCurrencyUsdRateFlow,
                                    selectedPSwapPositionsTab = action.selectedPositionsTab,
                                    selectedSpotPositionsTab = action.selectedSpotPositionsTab,
                                    showNotificationCenter = action.showNotificationCenter,
                                    positionHistoryEnable = action.positionHistoryEnable,
                                    showCloseAllPositionSheet = action.showCloseAllPositionSheet,
                                    tradingPauseNoticeUrl = action.tradingPauseNoticeUrl,
                                    walletPendingVO = action.walletPendingVO,
                                    assetPageResourceVO = action.assetPageResourceVO,
                                    launchAirdropShareVO = action.launchAirdropShareVO,
                                    launchAirdropShareBannerEnable = action.launchAirdropShareBannerEnable,
                                    symbolOfClosedAirdropShareBanner = action.symbolOfClosedAirdropShareBanner,
                                    lossProtectionVO = action.lossProtectionVO,
                                    spotEnable = action.spotEnable,
                                    referralCodeEnabled = action.referralCodeEnabled,
                                    deviceSpecificUserDataVO = action.deviceSpecificUserDataVO,
                                    ongoingSymbols = action.ongoingSymbols,
                                    spotPendingOrderMapFlow = action.spotPendingOrderMapFlow,
                                    selectedAssetsTab = action.selectedAssetsTab,
                                    selectedPortfolioTab = action.selectedPortfolioTab,
                                    assetsBalanceHistoryVO = action.assetsBalanceHistoryVO,
                                    userVO = action.userVO
                                )
                            }
                        }

                    }

                    // The conversion status replaces the whole state, whatever it was, so a loaded
                    // state is not kept. Later tab, banner and symbol actions then take their else
                    // arms until RequestAssetInfoSuccessAction builds a loaded state again.
                    RequestConvertBonusToUsdtLoadingAction -> {
                        BonusConversionStatusUpdatedState(
                            bonusConversionStatus = BonusConversionStatus.Loading
                        )
                    }

                    // The reducer enforces no order among the four conversion actions. For
                    // example, Finished right after Loading moves from Loading to Initial with no
                    // Success or Failure in between.
                    RequestConvertBonusToUsdtSuccessAction -> {
                        BonusConversionStatusUpdatedState(
                            bonusConversionStatus = BonusConversionStatus.Success
                        )
                    }

                    is RequestConvertBonusToUsdtFailedAction -> {
                        // The action's message is passed into Failure unchanged; the reducer does
                        // not inspect it.
                        BonusConversionStatusUpdatedState(
                            bonusConversionStatus = BonusConversionStatus.Failure(action.message)
                        )
                    }

                    // Finished resets the status to Initial rather than leaving Success or Failure
                    // in place, so a later read of the state no longer shows the last outcome.
                    ConvertBonusToUsdtFinishedAction -> {
                        BonusConversionStatusUpdatedState(
                            bonusConversionStatus = BonusConversionStatus.Initial
                        )
                    }

                    is AssetChangePSwapPositionsTab -> {
                        // The same pattern is used by the change actions below. In a loaded state
                        // only selectedPSwapPositionsTab changes. Otherwise a change-only state
                        // records just the tab, and anything the previous non-loaded state held is
                        // dropped.
                        when (currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    selectedPSwapPositionsTab = action.targetPositionsTab
                                )
                            }
                            else -> {
                                // For example, from AssetRefreshingState this yields
                                // PSwapPositionsTabChangedState. A later
                                // RequestAssetInfoSuccessAction then sets the tab from its own
                                // selectedPositionsTab.
                                PSwapPositionsTabChangedState(
                                    selectedPSwapPositionsTab = action.targetPositionsTab
                                )
                            }
                        }
                    }

                    is AssetChangeSpotPositionsTab -> {
                        // The spot positions tab lives in its own field, so in a loaded state
                        // changing it leaves selectedPSwapPositionsTab as it was, and the other
                        // way round.
                        when (currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    selectedSpotPositionsTab = action.targetPositionsTab
                                )
                            }
                            else -> {
                                SpotPositionsTabChangedState(
                                    selectedSpotPositionsTab = action.targetPositionsTab
                                )
                            }
                        }
                    }

                    is AssetAirdropShareBannerCloseSuccessAction -> {
                        // Replaces symbolOfClosedAirdropShareBanner outright with the action's
                        // closeSymbols. Nothing is merged with the value already stored, so the
                        // action has to carry every closed symbol.
                        when (currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    symbolOfClosedAirdropShareBanner = action.closeSymbols
                                )
                            }
                            else -> {
                                AssetAirdropShareBannerCloseSuccessState(
                                    action.closeSymbols
                                )
                            }
                        }
                    }
                    is UpdateOngoingRecurringSymbolAction -> {
                        // ongoingSymbols is replaced as a whole by the action's value, not merged
                        // with the symbols already held.
                        when(currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    ongoingSymbols = action.ongoingSymbols
                                )
                            }
                            else -> {
                                UpdateOngoingRecurringSymbolSuccessState(action.ongoingSymbols)
                            }
                        }
                    }
                    is UpdateAssetSheetPresentedStatusInitialAction -> {
                        when(currentState) {
                            is AssetLoadedState -> {
                                // Only showBottomSheet is cleared; the other fields of
                                // assetPageResourceVO are kept. In any other state this action has
                                // no effect at all.
                                val newAssetPageResourceVO = currentState.assetPageResourceVO.copy(showBottomSheet = false)
                                currentState.copy(assetPageResourceVO = newAssetPageResourceVO)
                            }
                            else -> {currentState}
                        }
                    }
                    is AssetRefreshStartedAction -> {
                        // AssetRefreshingState is a singleton with no fields, so starting a
                        // refresh drops all loaded data. The following
                        // RequestAssetInfoSuccessAction then goes through the constructor arm, not
                        // copy.
                        AssetRefreshingState
                    }
                    is CheckRecurringBuyNudgeAction -> {
                        when(currentState) {
                            is AssetLoadedState -> {
                                // Only ASSET_BOTTOM_CENTER_NUDGE clears showAssetCenterRecurringBuyNudge.
                                // Other categories, and any state that is not loaded, leave the
                                // state unchanged.
                                when(action.category) {
                                    RecurringBuyNudgeCategory.ASSET_BOTTOM_CENTER_NUDGE -> {
                                        // The nested copy keeps every other field of
                                        // deviceSpecificUserDataVO and changes only the nudge
                                        // flag. In this reducer the flag turns true again only
                                        // when RequestAssetInfoSuccessAction supplies a new
                                        // deviceSpecificUserDataVO.
                                        currentState.copy(
                                            deviceSpecificUserDataVO = currentState.deviceSpecificUserDataVO.copy(
                                                showAssetCenterRecurringBuyNudge = false
                                            )
                                        )
                                    }
                                    else -> {currentState}
                                }
                            }
                            else -> {currentState}
                        }
                    }

                    is AssetClickAssetsTabAction -> {
                        // The selected assets tab follows the same pattern, with
                        // AssetsTabChangedState as the fallback when the state is not loaded.
                        when(currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    selectedAssetsTab = action.selectedAssetsTab
                                )
                            }
                            else -> {
                                AssetsTabChangedState(
                                    action.selectedAssetsTab
                                )
                            }
                        }
                    }

                    is AssetClickPortfolioTabAction -> {
                        // The portfolio tab is handled the same way, falling back to
                        // PortfolioTabChangedState.
                        when(currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    selectedPortfolioTab = action.portfolioTab
                                )
                            }
                            else -> {
                                PortfolioTabChangedState(
                                    action.portfolioTab
                                )
                            }
                        }
                    }

                    is AssetClickMiniChartAction -> {
                        // A mini chart click yields the same state as AssetClickPortfolioTabAction
                        // with PortfolioTab.TREND. Loaded, the copy sets TREND; otherwise the
                        // result is PortfolioTabChangedState(TREND).
                        when(currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    selectedPortfolioTab = PortfolioTab.TREND
                                )

                            }
                            else -> {
                                PortfolioTabChangedState(PortfolioTab.TREND)
                            }
                        }
                    }

                    is RequestAssetsBalanceHistorySuccess -> {
                        // Lets the balance history change without a full
                        // RequestAssetInfoSuccessAction. Outside a loaded state the value is held
                        // in AssetsBalanceHistoryChangedState, which the next
                        // RequestAssetInfoSuccessAction does not read.
                        when(currentState) {
                            is AssetLoadedState -> {
                                currentState.copy(
                                    assetsBalanceHistoryVO = action.assetsBalanceHistoryVO
                                )
                            }
                            else -> {
                                AssetsBalanceHistoryChangedState(action.assetsBalanceHistoryVO)
                            }
                        }

                    }

                    else -> currentState
                }
            }
            else -> currentState
        }
    }
}
