package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.navigation.CloseDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.navigation.Dialog
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor

/**
 * Turns address-book list actions into navigation, dialog, snackbar and list-update actions on a
 * scope using the default dispatcher.
 */
class AddressBookListActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    internal val walletRepository: WalletRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val analyticsHelper: AnalyticsHelper,
    internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        val processorScope = CoroutineScope(PrexDispatchers.default)

        actionProcessor = createActionProcessor(processorScope) { listOf(initAction, clickAddressItemAction, clickAddAddressAction, clickEditAddressAction, clickDeleteAddressAction, allowDeleteAddressAction, enterAddressBookSettingAction) }
    }

    internal val initAction: (Flow<Action>) -> Flow<Action> = actionTransformer<InitAction> {
        // flatMapMerge runs each InitAction concurrently, so overlapping inits may emit their
        // success actions in either order.
        flatMapMerge {
            val accountStatus = snapshotRepository.getAccountStatusVOFlow().first().unifiedAccount
            // Income-tax-eligible accounts load the book only with a current, unexpired
            // attestation. A missing attestation makes isExpired null, which fails the check just
            // like an expired one. Non-eligible accounts always load.
            val addressBookV2VOList =
                if (accountStatus.incomeTaxEligibility.eligible) {
                    if (accountStatus.incomeTaxEligibility.currentAttestation?.isExpired == false) {
                        walletRepository.getAddressBooksV2().first()
                    } else {
                        null
                    }
                } else {
                    walletRepository.getAddressBooksV2().first()
                }

            // A null list leaves this flow empty, so no success action is sent and the existing
            // list state stays as it was.
            flow<Action> {
                addressBookV2VOList?.let {
                    emit(GetAddressBookV2SuccessAction(addressBookV2VOList = it.toMutableList()))
                }
            }
        }
    }

    internal val clickAddressItemAction: (Flow<Action>) -> Flow<Action> = actionTransformer<ClickAddressItemAction> {
        flatMapMerge {
            flow<PageNavigateAction> {
                val routeAction = PageNavigateAction(
                    Page.WithdrawalFormPage,
                    mapOf(
                        NavigationParamKey.Currency.key to it.currencyName,
                        NavigationParamKey.FromOrder.key to false,
                        NavigationParamKey.AddressId.key to it.addressId
                    ),
                    popUpToPage = Page.WithdrawalFormPage,
                    inclusive = true,
                )

                // The analytics event is sent only after the route action has been emitted.
                emit(routeAction)

                analyticsHelper.sendEvent(
                    AnalyticsEvent.AddressBookSelectClick,
                    it.analyticsParams
                )
            }
        }
    }

    internal val clickAddAddressAction: (Flow<Action>) -> Flow<Action> = actionTransformer<ClickAddAddressAction> {
        flatMapMerge {
            flow<Action> {
                // A full book shows an alert instead of opening the edit page.
                if (it.isBookFull) {
                    emit(
                        ShowM3AlertDialogAction(
                            title = resourceHelper.getString(StringKey.AddressBookIsFullTitle),
                            message = resourceHelper.getString(StringKey.AddressBookFullMsg),
                            confirmButtonText = resourceHelper.getString(StringKey.OkButtonTxt)
                        )
                    )
                } else {
                    // Without an address id the edit page is opened for a new address in this
                    // currency.
                    val route = PageNavigateAction(
                        Page.AddressBookEditPage,
                        mapOf(
                            NavigationParamKey.Currency.key to it.currencyName
                        )
                    )
                    emit(route)
                }
            }.catch { }
        }
    }

    internal val clickEditAddressAction: (Flow<Action>) -> Flow<Action> = actionTransformer<ClickEditAddressAction> {
        flatMapMerge {
            flow<Action> {
                val route = PageNavigateAction(
                    Page.AddressBookEditPage,
                    mapOf(
                        NavigationParamKey.Currency.key to it.currencyName,
                        NavigationParamKey.AddressId.key to it.addressId
                    )
                )
                val showListDialogAction = CloseDialogAction(Dialog.BottomSheet.Final.AddressBookList)

                // The route is emitted before the address-book bottom sheet is closed.
                emit(route)
                emit(showListDialogAction)
            }
        }
    }

    internal val clickDeleteAddressAction: (Flow<Action>) -> Flow<Action> = actionTransformer<ClickDeleteAddressAction> {
        flatMapMerge {
            flow<Action> {
                val showM3AlertDialogAction = ShowM3AlertDialogAction(
                    title = resourceHelper.getString(StringKey.DeleteAddressTitle),
                    message = resourceHelper.getString(StringKey.DeleteAddressMsg),
                    confirmButtonText = resourceHelper.getString(StringKey.DeleteButtonTxt),
                    secondaryButtonText = resourceHelper.getString(StringKey.CancelBtnTxt),
                    allowDeleteAddressAction = AllowDeleteAddressAction(it.addressId)
                )
                emit(showM3AlertDialogAction)
            }
        }
    }

    internal val allowDeleteAddressAction: (Flow<Action>) -> Flow<Action> = actionTransformer<AllowDeleteAddressAction> {
        flatMapMerge {
            flow<Action> {
                // The snackbar and the list removal follow only a delete that returned normally.
                // If it throws, catch ends the flow, so neither is emitted and the entry stays
                // listed.
                walletRepository.deleteAddressBook(addressId = it.addressId)
                emit(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.SUCCESS,
                        message = resourceHelper.getString(StringKey.AddressDeletedMsg)
                    )
                )
                emit(DeleteAddressSuccessOnListAction(addressId = it.addressId))
            }.catch { }
        }
    }

    internal val enterAddressBookSettingAction: (Flow<Action>) -> Flow<Action> = actionTransformer<EnterAddressBookSettingAction> {
        flatMapMerge {
            flow<Action> {
                val route = PageNavigateAction(
                    Page.AddressBookEditPage,
                    mapOf(
                        NavigationParamKey.Currency.key to it.currencyName
                    )
                )
                val showListDialogAction = CloseDialogAction(Dialog.BottomSheet.Final.AddressBookList)

                // Same order as the edit click: route first, then close the bottom sheet.
                emit(route)
                emit(showListDialogAction)
            }
        }
    }

    override fun toString() = "AddressBookListActionProcessor"
}
