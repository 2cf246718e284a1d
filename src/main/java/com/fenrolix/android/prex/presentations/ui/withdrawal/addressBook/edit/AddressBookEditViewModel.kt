/*
 * Drives the screen for adding or editing a withdrawal address-book entry. It reads the currency
 * and address id from navigation arguments and dispatches either an add-init or an edit-init
 * action to the store. Address-book, conversion and TFA states from the store pass through the
 * matching render overload, which feeds them into a DataProvider whose change reducers update the
 * view object. That view object is mapped into a render object flow for the UI. A verify state
 * turns the entry being edited plus its token into a confirm action, and a confirm-success state
 * closes the screen.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.conversion.ConversionState
import com.fenrolix.android.domain.domain.passkey.verification.IssueMfaVerifyForMfaScopePurposeAction
import com.fenrolix.android.domain.domain.tfa.TfaConfirmedState
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookAddInitAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditConfirmAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditConfirmSuccessState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditInitAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookVerifyState
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddressBookEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    val qrCodeHelper: QRCodeHelper,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
    private val currencyName by lazy { savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: "" }
    /**
     * -1 marks that no address id was passed. Init uses it to choose add mode over edit mode.
     */
    private val addressId by lazy { savedStateHandle.get<Long>(NavigationParamKey.AddressId.key) ?: -1L }

    /**
     * Holds the screen's view object. It starts from the empty value and is updated only through
     * emitChange with the listed change reducers.
     */
    val addressBookEditDataProvider: ViewModelDataProvider<AddressBookEditVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = AddressBookEditVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = AddressBookEditViewChangeReducers.changeReducers
    )
    /**
     * The initial value is built from the current view object, so the render object can be read
     * before any collector subscribes.
     */
    val addressBookEditRO = addressBookEditDataProvider.voFlow
        .map { AddressBookEditRO.Factory.create(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, AddressBookEditRO.Factory.create(addressBookEditDataProvider.voFlow.value))

    /**
     * Declared before init, so it already exists when a confirm-success state later calls
     * onNavigateUp.
     */
    val userAction = this.AddressBookEditUserAction(qrCodeHelper, analyticsHelper)

    private val addressInputFlow = MutableStateFlow("")

    init {
        collectState<AddressBookEditState>()
        collectState<ConversionState>()
        collectState<TfaState>()
        // For example, a missing AddressId argument gives -1 and an add-init action, while an id
        // of 42 gives an edit-init action for entry 42.
        if(addressId == -1L) {
            dispatch(AddressBookAddInitAction(currencyName))
        } else {
            dispatch(AddressBookEditInitAction(currencyName, addressId))
        }
    }

    override fun render(state: State): Boolean {
        // Only the three state types collected in init are handled here; any other state returns
        // false.
        return when(state) {
            is AddressBookEditState -> render(state)
            is ConversionState -> render(state)
            is TfaState -> render(state)
            else -> false
        }
    }

    /**
     * [collectState]에 Tfa를 등록했다면 성공하거나 실패한 경우 여기서 처리해야한다.
     **/
    private fun render(state: TfaState) = true.also {
        addressBookEditDataProvider.emitChange(state)
        // A confirmed TFA step leads to an MFA verification request. It uses the session token,
        // the scope and the store's current user.
        if(state is TfaConfirmedState) {
            dispatch(IssueMfaVerifyForMfaScopePurposeAction(state.mfaSessionToken, state.mfaScope, store.state.user))
        }
    }

    private fun render(state: AddressBookEditState) = true.also {
        addressBookEditDataProvider.emitChange(state)
        when(state) {
            is AddressBookVerifyState -> {
                // Reads the view object after emitChange, taking the fields of the entry being
                // edited, its id and the page type. These are combined with the verify state's
                // token.
                val addressBook = with(addressBookEditDataProvider.voFlow.value.editableAddressBook) {
                    AddressBookEditConfirmAction(currencyName, blockchainName, address, memo, destinationTag, origin, description, state.token, addressBookEditDataProvider.voFlow.value.pageType, id)
                }
                dispatch(addressBook)
            }
            AddressBookEditConfirmSuccessState -> {
                userAction.onNavigateUp()
            }

            else -> {}
        }
    }

    /**
     * Conversion state only updates the view object; it triggers no action.
     */
    private fun render(state: ConversionState) = true.also {
        addressBookEditDataProvider.emitChange(state)
    }

    fun updateAddressInput(address: String) {
        // The flow is a StateFlow, so emitting a value equal to the current one does not notify
        // collectors.
        viewModelScope.launch {
            addressInputFlow.emit(address)
        }
    }


}
