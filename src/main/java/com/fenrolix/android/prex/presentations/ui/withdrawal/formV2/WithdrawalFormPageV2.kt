/*
 * Renders the withdrawal form screen with Jetpack Compose: a currency header, a network picker, an
 * address field, an optional destination tag or memo field, and a Continue button. The page
 * composable collects a WithdrawalFormRO state object from the view model and passes it to the
 * contents composable along with the view model's WithdrawalFormUserAction. The contents read that
 * state and report taps and edits back through the action callbacks. They also keep their own
 * saveable address text, tag or memo text and an isChanged flag, and two LaunchedEffects keyed on
 * the state's address and tag or memo reconcile these with the state object. Network and address
 * choices go through bottom sheets opened on the shared sheet controller, and a delay or
 * congestion notice under the network field opens its own explanatory sheet.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatus
import com.fenrolix.android.prex.presentations.ui.component.prexNoBorderAndNoBackgroundColors
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetEffect
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.openSelectAddressBottomSheet
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.openSelectNetworkBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Screen entry point; the view model comes from Hilt by default, so callers normally pass nothing.
 */
@Composable
fun WithdrawalFormPageV2(model: WithdrawalFormViewModel = hiltViewModel()) {
    val viewModel = model
    // Collects only while the lifecycle is at least STARTED; at other times ro keeps the last
    // collected value.
    val ro by viewModel.withdrawalFormRO.collectAsStateWithLifecycle()

    // Calls onPageResumed each time the lifecycle reaches ON_RESUME, not only on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onPageResumed()
    }

    // The system back gesture goes to the same onNavigateUp as the app bar arrow, so both exits
    // share one path.
    BackHandler {
        viewModel.userAction.onNavigateUp()
    }

    // The app bar and the form receive the same userAction instance, so every tap on the screen
    // ends up in one callback set.
    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AppBar(viewModel.userAction) },
    ) {
        // This padding comes before verticalScroll in the column's modifier chain, so it frames
        // the scrolling area rather than scrolling with the content.
        WithdrawalFormContents(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp, end = 16.dp,
                    top = 20.dp, bottom = 24.dp
                ),
            ro = ro,
            userAction = viewModel.userAction,
        )
    }
}

/**
 * App bar with a back arrow, a history icon and an FAQ link; each one only forwards its tap to the
 * matching user action.
 */
@Composable
private fun AppBar(userAction: WithdrawalFormUserAction) {
    PrexAppBar(
        modifier = Modifier.fillMaxWidth(),
        navigation = PrexAppBarNavigation.Back(
            modifier = Modifier.taid("back_icon"),
            onClick = { userAction.onNavigateUp() }
        ),
        horizontalArrangement = Arrangement.Start,
        actions = {
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .taid("select_asset_history")
                    .singleClickable {
                        userAction.onClickHistory()
                    },
                resId = R.drawable.operation_history_m_24,
            )

            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier
                    .singleClickable {
                        userAction.onClickFAQ()
                    }
                    .taid("select_asset_faq")
                    .padding(horizontal = 12.dp)
            ) {
                // The FAQ label comes from the prex module's R, while the drawables and other
                // strings use the core presentation R imported at the top.
                TextLink2(
                    text = stringResource(com.fenrolix.android.prex.R.string.FAQ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        },
    )
}

/**
 * Takes state and callbacks as parameters and never touches the view model, so any
 * WithdrawalFormRO and WithdrawalFormUserAction pair can drive it.
 */
@Composable
fun WithdrawalFormContents(
    modifier: Modifier,
    ro: WithdrawalFormRO,
    userAction: WithdrawalFormUserAction,
) {
    // The same sheet controller opens the address and network sheets, and their item callbacks
    // close it again on selection.
    val sheetController = LocalSheetController.current
    // Null means the address field has never been filled and an empty string means the user cleared
    // it; either way the effect below seeds it from ro.address. rememberSaveable keeps all three
    // values across recreation, so the effects see the restored values rather than the initial
    // ones.
    val addressTextMutableState = rememberSaveable { mutableStateOf<String?>(null) }
    // Tag or memo text. It is overwritten from ro.tagOrMemo by the effect below and by typing, and
    // it is cleared together with the address when ro.address becomes empty.
    val tagOrMemoText = rememberSaveable { mutableStateOf<String?>(null) }
    // Set when the address is filled by typing, by an address book pick or by seeding from ro.
    // While set, it shows the extra clear icon, darkens the empty network text and enables
    // Continue on its own. The clear icon, Continue and an emptied ro.address reset it.
    val isChanged = rememberSaveable { mutableStateOf(false) }


    // 버튼 활성화 상태는 Form 모두를 작성해야 처리 가능할때 처리된다
    val isButtonEnabled = addressTextMutableState.value.isNotNullOrEmpty()
            && ro.selectedNetworkName.isNotEmpty()
            && ro.addressErrorText == null

    // 주소록에서 선택시 바텀시트를 닫고 TextField 에 입력하는 콜백
    val clickAddressItemCallback: (AddressBookListOnFormRO) -> Unit = {
        isChanged.value = true
        sheetController.closeSheet()
        addressTextMutableState.value = it.fullAddress
        userAction.onClickAddressItem(ro.addressBookListOnFormRO.indexOf(it))
    }

    // Thin wrappers handed to the address sheet; they only forward to userAction.
    val clickOnAddAddress: () -> Unit = {
        userAction.onClickAddAddress()
    }
    val clickOnNavigateToAddressBookList: () -> Unit = {
        userAction.onClickNavigateToAddressBookList()
    }

    // Reports the open first, then opens the sheet with the ro of the current composition. On a
    // pick, the item callback does not call onChangeAddress. The choice reaches the view model
    // only as the item's index in ro.addressBookListOnFormRO, and indexOf gives -1 if the item is
    // not in that list.
    val openSelectAddressBottomSheet: () -> Unit = {
        userAction.onClickOpenSelectAddress()
        sheetController.openSelectAddressBottomSheet(
            ro,
            onSingleTitleSelect = clickOnNavigateToAddressBookList,
            onSingleAddAddressSelect = clickOnAddAddress,
            onSingleItemSelect = clickAddressItemCallback
        )
    }


    // Keyed on ro.address, so this runs on first composition and again whenever the address in ro
    // changes. The local field is filled from ro only while it is null or empty, so a non-empty
    // ro.address that arrives after the user cleared the field is shown in it.
    LaunchedEffect(ro.address) {
        // ro 의 address 가 채워지면 입력값에 반영한다
        if (ro.address.isNotEmpty() && addressTextMutableState.value.isNullOrEmpty()) {
            // Marking the form changed lets a seeded address show the clear icon and enable
            // Continue right away.
            addressTextMutableState.value = ro.address
            isChanged.value = true
        }

        // ro 의 address 가 비워지면 입력값을 초기화한다
        if (ro.address.isEmpty() && addressTextMutableState.value.isNotNullOrEmpty()) {
            // This check and the one above exclude each other, since one needs ro.address
            // non-empty and the other needs it empty. For example, if ro.address goes from "abc"
            // to "" while the field shows "abc", the address, the tag or memo text and isChanged
            // are all reset, which restores the untouched look.
            addressTextMutableState.value = null
            tagOrMemoText.value = null
            isChanged.value = false
        }
    }

    // Unlike the address effect, this copies ro.tagOrMemo into the local text on every change,
    // even when it is empty or null, so text typed earlier is replaced.
    LaunchedEffect(ro.tagOrMemo) {
        // This runs on first composition and on every change of ro.tagOrMemo. It sets isChanged to
        // true only when the new value is not empty or null.
        tagOrMemoText.value = ro.tagOrMemo
        if (ro.tagOrMemo.isNotNullOrEmpty()) {
            isChanged.value = true
        }
    }

    // The never-show tick does nothing here. The choice is sent only when the sheet closes,
    // together with that sheet's currency, network and the flag.
    CurrencyWarningBottomSheetEffect(
        ro.currencyWarningBottomSheet,
        onCheckNeverShowCurrencyWarningBottomSheet = {},
        onClickCloseCurrencyWarningBottomSheet = { sheetRO, isNeverShow ->
            userAction.neverShowCurrencyWarningBottomSheet(sheetRO.currency, sheetRO.network, isNeverShow)
        }
    )

    // The scroll state survives recomposition. imePadding after verticalScroll reserves room for
    // the keyboard inside the scrolling content.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 인풋 폼 형식이 아닌 로고와 TOKEN 텍스트
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The header shows a placeholder effect while ro.showPlaceHolder is true; the same
            // flag is applied to each field and both buttons below.
            PrexAsyncSvgImage(
                model = ro.iconUrl,
                modifier = Modifier.size(24.dp).prexPlaceholder(ro.showPlaceHolder),
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The currency name is inserted into a format string resource.
            PrexText(
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                text = stringResource(
                    R.string.Withdraw_r250401_Withdraw_symbol,
                    ro.currencyName
                ),
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
        // Fixed gaps separate the sections; the only flexible space is the weighted spacer above
        // Continue.
        Spacer(modifier = Modifier.height(20.dp))

        // 네트워크
        val networkInputFormTitle = stringResource(
            R.string.Deposit_r250401_Network
        )
        // The network field is a disabled text field whose value is always the literal "". The
        // selected network name is drawn through its placeholder slot, and the network is chosen
        // only through the clickable on the wrapping Box.
        WithdrawalInputForm(
            title = networkInputFormTitle,
            content = {
                val isAppear = ro.selectNetworksRO.items.isNotEmpty()

                val networkFieldModifier = Modifier
                    .fillMaxWidth()
                    .taid("select_asset_network")
                    .prexPlaceholder(ro.showPlaceHolder)
                    .border(
                        width = 1.dp,
                        color = PrexTheme.fdsColor.borderDefaultLevel3,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable {
                        // Reports the tap, then opens the network sheet with the
                        // ro.selectNetworksRO captured when this lambda was built.
                        userAction.onClickOpenSelectNetwork()
                        // Picking an item reports its network name first, then closes the sheet.
                        sheetController.openSelectNetworkBottomSheet(
                            ro = ro.selectNetworksRO,
                            onSingleItemSelect = { network ->
                                userAction.onSelectNetwork(network)
                                sheetController.closeSheet()
                            },
                        )
                    }

                WithdrawalInputFormTextField(
                    modifier = networkFieldModifier,
                    value = "",
                    placeHolder = {
                        PrexText(
                            text = ro.selectedNetworkName,
                            style = PrexTheme.typeScale.textRegularL,
                            color = if (ro.selectedCurrencyEnabled) {
                                // With an enabled currency, an empty name and isChanged false give
                                // the level-2 color. A selected name, or isChanged true, gives
                                // level-4. A disabled currency always gives the disabled color.
                                if (ro.selectedNetworkName.isEmpty() && !isChanged.value) {
                                    PrexTheme.fdsColor.contentDefaultLevel2 // placeholder 일 경우
                                } else {
                                    PrexTheme.fdsColor.contentDefaultLevel4 // 네트워크를 선택한 상태
                                }
                            } else {
                                PrexTheme.fdsColor.contentStateDisabled // disabled 된 상태
                            }
                        )
                    },
                    onValueChange = {},
                    enabled = false,
                )
            }
        )
        // The notice appears only when ro flags it. With no selected network item, the time and
        // status are null and the text is "", so only an empty label is drawn.
        if (ro.showNetworkDelayedNotice) {
            Spacer(modifier = Modifier.height(4.dp))
            NetworkDelayedNotice(
                action = userAction,
                estimatedWithdrawTimeMin = ro.selectedNetworkItemRO?.estTimeMin,
                delayStatusText = ro.selectedNetworkItemRO?.delayStatusText ?: "",
                status = ro.selectedNetworkItemRO?.networkStatus
            )
        }
        // The address section follows the optional notice, so its distance from the network field
        // depends on whether the notice is shown.
        Spacer(modifier = Modifier.height(16.dp))

        // 어드레스
        val addressInputFormTitle = stringResource(
            R.string.Deposit_r250401_Address
        )
        // The border switches to the negative color while ro.addressErrorText is set. That same
        // error also makes the form-complete check used by Continue false.
        WithdrawalInputForm(
            title = addressInputFormTitle,
            content = {
                val addressFieldModifier =
                    Modifier
                        .prexPlaceholder(ro.showPlaceHolder)
                        .taid("select_asset_address_value")
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = if (ro.addressErrorText == null) PrexTheme.fdsColor.borderDefaultLevel3 else PrexTheme.fdsColor.contentStateNegative,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .thenIf(ro.whitelistEnabled) {
                            // With whitelistEnabled the field takes no typing, because enabled is
                            // !whitelistEnabled, and a tap on it opens the address sheet instead,
                            // so the address is picked rather than typed.
                            clickable {
                                openSelectAddressBottomSheet()
                            }
                        }

                WithdrawalInputFormTextField(
                    modifier = addressFieldModifier,
                    value = addressTextMutableState.value ?: "",
                    placeHolder = {
                        PrexText(
                            text = stringResource(R.string.Withdraw_r250401_Enter_address),
                            style = PrexTheme.typeScale.textRegularL,
                            color = PrexTheme.fdsColor.contentDefaultLevel4
                        )
                    },
                    onValueChange = {
                        if (it.isNotEmpty()) {
                            // isChanged is set on non-empty input but never cleared on empty
                            // input, so deleting the text by hand leaves it set. Each edit updates
                            // the local text before it is reported, so the field shows the typed
                            // value without waiting for ro.
                            isChanged.value = true
                        }
                        addressTextMutableState.value = it
                        userAction.onChangeAddress(it)
                    },
                    enabled = !ro.whitelistEnabled,
                    trailingIcon = {
                        if (isChanged.value) {
                            // Shown while isChanged is true and the field is enabled, since the
                            // shared text field drops all trailing icons when disabled. The
                            // built-in clear icon only calls onValueChange(""), which leaves
                            // isChanged set; this one also resets it. Both can show at once when
                            // the field has text.
                            PrexIcon(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable {
                                        // Clearing stores "" rather than null. The ro.address
                                        // effect treats "" like null and refills the field the
                                        // next time ro.address changes to a non-empty value.
                                        isChanged.value = false
                                        addressTextMutableState.value = ""
                                        userAction.onChangeAddress("")
                                    },
                                resId = R.drawable.close_circle_m_filled_24,
                                tint = PrexTheme.fdsColor.contentDefaultLevel2
                            )
                        }
                    }
                )

                ro.addressErrorText?.let { errorText ->
                    Spacer(Modifier.height(8.dp))
                    // The error text comes straight from ro; this composable never validates the
                    // address itself.
                    PrexText(
                        modifier = Modifier.fillMaxWidth(),
                        text = errorText,
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentStateNegative,
                        textAlign = TextAlign.Start
                    )
                }
            }
        )

        // The address book button opens the address sheet whether or not whitelistEnabled is set.
        Spacer(modifier = Modifier.height(16.dp))
        // 주소록에 링크
        TextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .prexPlaceholder(ro.showPlaceHolder)
                .taid("select_asset_address_book"),
            onClick = { openSelectAddressBottomSheet() },
            hierarchy = TextButtonHierarchy.Secondary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Medium,
        ) {
            PrexText(
                text = stringResource(id = R.string.Withdraw_r250401_Address_book),
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexIcon(resId = R.drawable.tabbar_right_chevron_s_20)
        }

        // destination tag 또는 memo
        if (ro.addressParam != AddressParam.NONE) {
            // Shown only for an address parameter other than NONE.
            Spacer(modifier = Modifier.height(16.dp))
            // For TAG, the branches give the destination tag title and placeholder and the test id
            // "select_asset_destination_tag_text_field". For MEMO, they give a memo title
            // formatted with the currency name and "select_asset_memo_text_field". Any other value
            // gives empty strings.
            val title = when (ro.addressParam) {
                AddressParam.TAG -> stringResource(
                    R.string.Withdraw_r250401_Destination_tag
                )

                AddressParam.MEMO -> stringResource(
                    R.string.Withdraw_r250401_Symbol_memo, ro.currencyName
                )

                else -> ""
            }
            val placeHolderWorld = when (ro.addressParam) {
                AddressParam.TAG -> stringResource(
                    R.string.Withdraw_r250401_Enter_tag
                )

                AddressParam.MEMO -> stringResource(
                    R.string.Withdraw_r250401_Enter_memo
                )

                else -> ""
            }
            val tagOrMemoAid = when (ro.addressParam) {
                AddressParam.TAG -> "select_asset_destination_tag_text_field"
                AddressParam.MEMO -> "select_asset_memo_text_field"
                else -> ""
            }
            WithdrawalInputForm(
                title = title,
            ) {
                // Same whitelist rule as the address field: typing is disabled and a tap opens the
                // address sheet.
                val tagOrMemoFieldModifier =
                    Modifier
                        .taid(tagOrMemoAid)
                        .prexPlaceholder(ro.showPlaceHolder)
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = PrexTheme.fdsColor.borderDefaultLevel3,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .thenIf(ro.whitelistEnabled) {
                            clickable {
                                openSelectAddressBottomSheet()
                            }
                        }

                // Tag or memo edits update the local text and report it but never touch isChanged,
                // so they alone do not enable Continue.
                WithdrawalInputFormTextField(
                    modifier = tagOrMemoFieldModifier,
                    value = tagOrMemoText.value ?: "",
                    placeHolder = {
                        PrexText(
                            text = placeHolderWorld,
                            style = PrexTheme.typeScale.textRegularL,
                            color = PrexTheme.fdsColor.contentDefaultLevel4
                        )
                    },
                    onValueChange = {
                        tagOrMemoText.value = it
                        userAction.onChangeTagOrMemo(it)
                    },
                    enabled = !ro.whitelistEnabled,
                )
            }
        }

        Spacer(modifier = Modifier.height(32.dp))


        // Weighted spacer with fill false, placed between the form and the button.
        Spacer(modifier = Modifier.weight(1f, fill = false))

        // Continue is enabled when the form check passes (non-empty local address, non-empty
        // selected network name and no address error) or when isChanged is true. For example,
        // address "abc", network "net" and no error enables it, and an empty network name with
        // isChanged true also enables it. A tap reports continue and then clears isChanged.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_continue")
                .prexPlaceholder(ro.showPlaceHolder),
            onClick = {
                userAction.onClickContinue()
                isChanged.value = false
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = if (isButtonEnabled || isChanged.value) ButtonState.Enabled else ButtonState.Disabled,
            size = ButtonSize.Large(false),
        ) {
            PrexText(text = stringResource(R.string.Transfer_r250401_Continue))
        }

    }
}

/**
 * Titled section: the title, an 8dp gap, then the caller's content, all left-aligned in a
 * full-width column.
 */
@Composable
private fun WithdrawalInputForm(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            modifier = Modifier.align(Alignment.Start),
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(8.dp))
        content()
    }
}

/**
 * Shared text field. The caller's modifier goes on the wrapping Box, so borders, test ids and
 * click handlers attach there. The inner OutlinedTextField fills its width, is at least 50dp tall
 * and is brought into view when focused.
 */
@Composable
fun WithdrawalInputFormTextField(
    modifier: Modifier,
    value: String,
    placeHolder: @Composable() (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    trailingIcon: @Composable() (() -> Unit)? = null
) {
    Box(modifier = modifier) {
        // Uses ImeAction.Done and at most two lines. Its colors drop the border and background,
        // and disabled text keeps the normal text color, so a disabled field reads like a filled
        // one.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .bringIntoViewWhenFocused(),
            enabled = enabled,
            value = value,
            onValueChange = onValueChange,
            textStyle = PrexTheme.typeScale.textRegularL,
            placeholder = placeHolder,
            trailingIcon = if (enabled) {
                // The trailing area exists only when the field is enabled; a disabled field shows
                // neither the clear icon nor the caller's trailingIcon.
                @Composable {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Built-in clear icon, shown for any non-empty value. It goes through the
                        // caller's onValueChange with "", so the caller decides what clearing
                        // means.
                        if (value.isNotEmpty()) {
                            PrexIcon(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { onValueChange("") },
                                resId = R.drawable.close_circle_m_filled_24,
                                contentDescription = "clear",
                                tint = PrexTheme.fdsColor.contentDefaultLevel2
                            )
                        }
                        // The caller's icon sits after the clear icon, 16dp apart.
                        trailingIcon?.invoke()
                    }

                }
            } else null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            maxLines = 2,
            colors = prexNoBorderAndNoBackgroundColors(
                textColor = PrexTheme.fdsColor.contentDefaultLevel4,
                disabledTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        )
    }
}

/**
 * Row with the status text and, for Delayed or Congested, a warning link that opens an explanatory
 * sheet. Any other status, including null, leaves only the text.
 */
@Composable
private fun NetworkDelayedNotice(
    action: WithdrawalFormUserAction,
    estimatedWithdrawTimeMin: String?,
    delayStatusText: String,
    status: WithdrawalNetworkStatus?,
) {
    val sheetController = LocalSheetController.current
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexText(
            style = PrexTheme.typeScale.textRegularS,
            text = delayStatusText,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Both links share the test id "tab_est_time"; they differ in the reported action, the
        // link text and the sheet they open.
        when (status) {
            WithdrawalNetworkStatus.Delayed -> {
                val modifier = Modifier
                    .taid("tab_est_time")
                    .singleClickable {
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            content = {
                                LaunchedEffect(Unit) {
                                    // Reported from a LaunchedEffect(Unit) inside the sheet
                                    // content, so it fires once when the content enters
                                    // composition, not on the tap itself nor on recomposition. A
                                    // null estimated time is sent as "".
                                    action.onClickNetworkDelayed(estimatedWithdrawTimeMin.orEmpty())
                                }
                                DelayedNoticeBottomSheet(sheetController.closeSheet)
                            }
                        )
                    }
                // The link text reuses the delayed title string that the sheet shows as its
                // heading.
                TextLink3(
                    text = stringResource(id = R.string.Deposit_r250401_May_be_delayed),
                    modifier = modifier,
                    color = PrexTheme.fdsColor.contentStateWarning,
                )
            }

            WithdrawalNetworkStatus.Congested -> {
                val modifier = Modifier
                    .taid("tab_est_time")
                    .singleClickable {
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            content = {
                                LaunchedEffect(Unit) {
                                    // Same pattern as the delayed case, reporting through
                                    // onClickNetworkCongested and opening the congestion sheet.
                                    action.onClickNetworkCongested(estimatedWithdrawTimeMin.orEmpty())
                                }
                                CongestedNoticeBottomSheet(sheetController.closeSheet)
                            }
                        )
                    }
                TextLink3(
                    text = stringResource(id = R.string.Withdraw_r250401_Congested),
                    modifier = modifier,
                    color = PrexTheme.fdsColor.contentStateWarning,
                )
            }

            else -> {}
        }
    }
}

/**
 * Sheet that repeats the delay title and shows two description paragraphs; its close button calls
 * onClose, which the notice wires to the sheet controller's closeSheet.
 */
@Composable
internal fun DelayedNoticeBottomSheet(onClose: () -> Unit) {
    val title = stringResource(id = R.string.Deposit_r250401_May_be_delayed)

    TitleBodyBottomSheetView(
        closeBtnModifier = Modifier.taid("x_icon"),
        title = title,
        titleMargin = 16.dp,
        isShowCloseBtn = true,
        onSingleClickClose = { onClose() },
    ) {
        // The two paragraphs are separate string resources with an 8dp gap between them.
        PrexText(
            text = stringResource(id = R.string.Deposit_r250401_May_be_delayed_desc1),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = stringResource(id = R.string.Deposit_r250401_May_be_delayed_desc2),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

/**
 * Congestion sheet with a title, one paragraph and a 12dp bottom gap; its close button calls
 * onClose.
 */
@Composable
internal fun CongestedNoticeBottomSheet(onClose: () -> Unit) {
    val title = stringResource(id = R.string.Deposit_r250401_Network_congested)

    TitleBodyBottomSheetView(
        closeBtnModifier = Modifier.taid("x_icon"),
        title = title,
        titleMargin = 16.dp,
        isShowCloseBtn = true,
        onSingleClickClose = { onClose() },
    ) {
        PrexText(
            text = stringResource(id = R.string.Withdraw_r250401_Network_congested_desc),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
