/*
 * Renders a form for adding or editing a withdrawal address book entry and sends the user's edits
 * back to a Hilt view model. AddressBookEditPage collects the view model's AddressBookEditRO and
 * passes it, with the view model's userAction, into AddressBookEditContents. The contents keep
 * their own saveable copies of the address, tag or memo, and description text. They fill these
 * once from the RO and report each edit through userAction; the address also goes to
 * updateAddressInput. Network and origin choices open bottom sheets through LocalSheetController,
 * and the confirm button is enabled only after the form has changed and its required values are
 * set. ItemSelectBox, AddressInfoForm and AddressInputFormTextField supply the shared row, section
 * and text field layouts.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

import com.fenrolix.android.entities.common.utils.countUnicodeCharacters
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType
import com.fenrolix.android.prex.presentations.ui.component.prexNoBorderAndNoBackgroundColors
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.android.fenrolix.core.presentation.R

/**
 * Screen entry point. The view model comes from hiltViewModel when none is passed, and all screen
 * state reaches the contents through the collected RO.
 */
@Composable
fun AddressBookEditPage(
    viewModel: AddressBookEditViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so RO updates made while the screen is stopped show up when it returns.
    val ro by viewModel.addressBookEditRO.collectAsStateWithLifecycle()

    // System back calls the same onNavigateUp as the app bar's back icon, so both ways out share
    // one path.
    BackHandler {
        viewModel.userAction.onNavigateUp()
    }

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBar(viewModel.userAction)
        }
    ) {
        // This lambda is the only route from the contents' local address text to
        // viewModel.updateAddressInput. The other edits reach the view model through userAction.
        AddressBookEditContents(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
            ro = ro,
            userAction = viewModel.userAction,
            updateAddressInput = { address ->
                viewModel.updateAddressInput(address)
            }
        )
    }
}

@Composable
private fun AppBar(
    userAction: AddressBookEditUserAction,
) {
    // Only a back navigation and end padding are passed here, so the bar shows the back arrow and
    // nothing else that this call sets.
    PrexAppBar(
        modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        navigation = PrexAppBarNavigation.Back(Modifier.taid("back_icon")) {
            userAction.onNavigateUp()
        }
    )
}

/**
 * Editable text lives in local state rather than in ro, so typing does not wait for a new RO. ro
 * supplies the starting values, the selections, the address error and the placeholder flag.
 */
@Composable
fun AddressBookEditContents(
    modifier: Modifier,
    ro: AddressBookEditRO,
    userAction: AddressBookEditUserAction,
    updateAddressInput: (String) -> Unit,
) {
    // Becomes true on the first edit made here, and the same state object is handed to the network
    // and origin sheets. Nothing in this file sets it back to false, so the confirm button stays
    // disabled until something changes.
    val isChangedForm = rememberSaveable { mutableStateOf (false) }
    // rememberSaveable keeps these strings across configuration changes. After a rotation the
    // seeding effects below find non-empty text and leave what the user typed alone.
    val addressText = rememberSaveable { mutableStateOf("") }
    val tagOrMemoText = rememberSaveable { mutableStateOf("") }
    val descriptionText = rememberSaveable { mutableStateOf("") }
    // The network and origin click handlers open their sheets on this controller, which is
    // provided by an enclosing CompositionLocal.
    val sheetController = LocalSheetController.current

    // All five checks must hold. For example, with a currency and network chosen, an address typed
    // and no error, the button is still Disabled while isChangedForm is false. Tag or memo, origin
    // and description are not checked.
    val buttonState = if(
        ro.currencyName.isNotEmpty() &&
        addressText.value.isNotEmpty() &&
        ro.selectedNetworkName.isNotEmpty() &&
        ro.addressErrorText == null &&
        isChangedForm.value
    ) {
        ButtonState.Enabled
    } else {
        ButtonState.Disabled
    }

    // This runs when ro.address changes and fills the field only if it is empty. An address that
    // the view model loads late appears once, but it never replaces text the user typed.
    LaunchedEffect(ro.address) {
        if(ro.address.isNotEmpty() && addressText.value.isEmpty()) {
            addressText.value = ro.address
        }
    }
    // A null tagOrMemo is skipped. A non-null value is copied only into an empty field, the same
    // one-time seeding as for the address.
    LaunchedEffect(ro.tagOrMemo) {
        if(ro.tagOrMemo != null) {
            if (tagOrMemoText.value.isEmpty()) {
                tagOrMemoText.value = ro.tagOrMemo
            }
        }
    }
    // Same one-time seeding for the description. An empty RO description leaves the field as it
    // is.
    LaunchedEffect(ro.description) {
        if(ro.description.isNotEmpty() && descriptionText.value.isEmpty()) {
            descriptionText.value = ro.description
        }
    }

    // Runs on first composition, which forwards the initial empty string, and again on each
    // change, including seeding from ro.address and QR results. The view model therefore sees the
    // address however it was set.
    LaunchedEffect(addressText.value) {
        updateAddressInput(addressText.value)
    }

    // imePadding together with verticalScroll lets the lower fields and the button scroll above
    // the keyboard. Each text field also applies bringIntoViewWhenFocused.
    Column(
        modifier = modifier
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading depends only on pageType. Any value other than ADD shows the edit title.
        PrexText(
            text = if(ro.pageType == AddressBookEditPageType.ADD) {
                stringResource(R.string.Withdraw_r250401_Add_address)
            } else {
                stringResource(R.string.Withdraw_r250401_Edit_address)
            },
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )

        Spacer(modifier = Modifier.height(28.dp))

        // In EDIT mode the asset cannot be changed: the box is readOnly, has a filled background
        // instead of a border, and has no click handler. In any other mode, tapping it calls
        // onClickAsset.
        AddressInfoForm(stringResource(R.string.Withdraw_r250401_Asset)) {
            ItemSelectBox(
                modifier = if(ro.pageType ==  AddressBookEditPageType.EDIT) {
                    Modifier
                        .prexPlaceholder(ro.showPlaceHolder)
                        .background(
                            color = PrexTheme.fdsColor.bgDefaultLevel1,
                            shape = RoundedCornerShape(4.dp)
                        )
                } else {
                    Modifier
                        .prexPlaceholder(ro.showPlaceHolder)
                        .singleClickable {
                            userAction.onClickAsset()
                        }
                },
                readOnly = ro.pageType == AddressBookEditPageType.EDIT,
                content = {
                    val assetName: String
                    val assetIconUrl: Any?

                    if (ro.currencyName.isEmpty()) {
                        // With no currency chosen, the icon model is null, so no remote image is
                        // requested beside the prompt text.
                        assetName = stringResource(R.string.Spot_r241106_Select_an_asset)
                        assetIconUrl = null
                    } else {
                        assetName = ro.currencyName
                        assetIconUrl = ro.iconUrl
                    }

                    AsyncImage(
                        model = assetIconUrl,
                        contentDescription = assetName,
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(
                                width = 1.dp,
                                color = PrexTheme.fdsColor.borderDefaultLevel3,
                                shape = CircleShape
                            )
                            .size(24.dp),
                        error = painterResource(R.drawable.circle_icon_fallback),
                        placeholder = painterResource(R.drawable.circle_icon_fallback),
                        alignment = Alignment.Center
                    )

                    PrexText(
                        text = assetName,
                        modifier = Modifier.padding(start = 8.dp),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                    )
                }
            )
        }  // Asset

        // Tapping opens the network sheet and gives it ro, isChangedForm, the controller and
        // userAction. The label shows the select-network prompt until ro.selectedNetworkName is
        // non-empty.
        AddressInfoForm(stringResource(R.string.Deposit_r250401_Network)) {
            ItemSelectBox(
                modifier = Modifier
                    .prexPlaceholder(ro.showPlaceHolder)
                    .singleClickable {
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                        ) {
                            AddressBookEditNetworkSheet(ro, isChangedForm, sheetController, userAction)
                        }
                    },
                content = {
                    PrexText(
                        text = ro.selectedNetworkName.ifEmpty { stringResource(R.string.Deposit_r250401_Select_network) },
                        modifier = Modifier
                            .prexPlaceholder(ro.showPlaceHolder),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                    )
                }
            )
        } // network

        AddressInfoForm(stringResource(R.string.Deposit_r250401_Address)) {
            // The border switches to the negative colour whenever ro.addressErrorText is non-null,
            // and the same text is shown under the field.
            AddressInputFormTextField(
                modifier = Modifier
                    .taid("select_asset_address_value")
                    .prexPlaceholder(ro.showPlaceHolder)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = if (ro.addressErrorText == null) {
                            PrexTheme.fdsColor.borderDefaultLevel3
                        } else {
                            PrexTheme.fdsColor.contentStateNegative
                        },
                        shape = RoundedCornerShape(4.dp)
                    ),
                value = addressText.value,
                placeholder = {
                    PrexText(
                        text = stringResource(R.string.Deposit_r250401_Address),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                },
                onValueChange = {
                    isChangedForm.value = true
                    addressText.value = it
                    userAction.onChangeAddress(it)
                },
                trailingIcon = {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .wrapContentHeight()
                            .clickable {
                                // This one icon changes role with the text. When text is present
                                // it clears the field; when the field is empty it starts a QR
                                // scan.
                                if (addressText.value.isNotEmpty()) {
                                    // Clearing counts as a change, so the form is marked changed.
                                    // The empty address still keeps the button disabled.
                                    addressText.value = ""
                                    isChangedForm.value = true
                                    userAction.onChangeAddress("")
                                } else {
                                    // The scan result replaces the field text. The LaunchedEffect
                                    // on addressText then forwards it to updateAddressInput,
                                    // besides the onChangeAddress call below.
                                    userAction.onClickQRScan { qrCodeText ->
                                        isChangedForm.value = true
                                        addressText.value = qrCodeText
                                        userAction.onChangeAddress(
                                            qrCodeText
                                        )
                                    }
                                }
                            }
                    ) {
                        // The icon and its description use the same isNotEmpty test as the click
                        // handler, so what is shown matches what a tap does.
                        // AddressInputFormTextField adds its own clear icon for non-empty text, so
                        // a filled address field shows two clear icons, and both leave the address
                        // empty.
                        PrexIcon(
                            resId = if (addressText.value.isNotEmpty()) {
                                R.drawable.x_circle
                            } else {
                                R.drawable.qrcode_scan
                            },
                            contentDescription = if (addressText.value.isNotEmpty()) {
                                stringResource(R.string.GlobalSearch_r250401_Clear_search)
                            } else {
                                stringResource(R.string.Deposit_r250401_Scan_QR_code)
                            },
                            tint = PrexTheme.fdsColor.contentDefaultLevel2,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(16.dp)
                        )
                    }
                }
            )

            // The spacer and the message exist only while an error text is set, so no space is
            // reserved for them otherwise.
            ro.addressErrorText?.let { addressErrorText ->
                Spacer(modifier = Modifier.height(8.dp))
                PrexText(
                    text = addressErrorText,
                    modifier = Modifier.fillMaxWidth(),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentStateNegative,
                    textAlign = TextAlign.Start,
                )
            }
        } // address

        // The tag or memo section appears only when addressParam is not NONE. Its title,
        // placeholder and taid id are all chosen from the same value.
        if(ro.addressParam != AddressParam.NONE) {
            // Values other than TAG and MEMO give an empty title, placeholder and id.
            val title = when(ro.addressParam) {
                AddressParam.TAG -> stringResource(R.string.Withdraw_r250401_Destination_tag)
                AddressParam.MEMO -> stringResource(R.string.Deposit_r250401_Memo)
                else -> ""
            }
            val placeHolderWorld = when(ro.addressParam) {
                AddressParam.TAG -> stringResource(R.string.Withdraw_r250401_Enter_tag)
                AddressParam.MEMO -> stringResource(R.string.Withdraw_r250401_Enter_memo)
                else -> ""
            }

            val tagOrMemoAid = when(ro.addressParam) {
                AddressParam.TAG -> "select_asset_destination_tag_text_field"
                AddressParam.MEMO -> "select_asset_memo_text_field"

                else -> ""
            }

            AddressInfoForm(title) {
                // Unlike the address field, edits here go only through onChangeTagOrMemo.
                // buttonState does not check this value, so an empty tag or memo still lets the
                // user confirm.
                AddressInputFormTextField(
                    modifier = Modifier
                        .taid(tagOrMemoAid)
                        .prexPlaceholder(ro.showPlaceHolder)
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = PrexTheme.fdsColor.borderDefaultLevel3,
                            shape = RoundedCornerShape(4.dp)
                        ),
                    value = tagOrMemoText.value,
                    placeholder = {
                        PrexText(
                            text = placeHolderWorld,
                            color = PrexTheme.fdsColor.contentDefaultLevel2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    onValueChange = {
                        isChangedForm.value = true
                        tagOrMemoText.value = it
                        userAction.onChangeTagOrMemo(it)
                    }
                )
            } // TAG or Memo
        }

        // The origin sheet call returns a composable that is invoked in place inside the sheet
        // content. The label is rendered the same way from AddressBookEditSelectedOriginText.
        AddressInfoForm(stringResource(R.string.Withdraw_r250401_Origin)) {
            ItemSelectBox(
                modifier = Modifier
                    .taid("select_asset_origin_drop_down_menu")
                    .prexPlaceholder(ro.showPlaceHolder)
                    .singleClickable {
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            content = {
                                AddressBookEditOriginSelectSheet(ro, isChangedForm, sheetController, userAction)()
                            }
                        )
                    },
                content = {
                    AddressBookEditSelectedOriginText(ro)()
                }
            )
        } // Origin

        AddressInfoForm(stringResource(R.string.Withdraw_r250401_Description)) {
            // The inner clear icon sends "" through the same onValueChange, and an empty string
            // always passes the length check.
            AddressInputFormTextField(
                modifier = Modifier
                    .taid("select_asset_description_text_field")
                    .prexPlaceholder(ro.showPlaceHolder)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = PrexTheme.fdsColor.borderDefaultLevel3,
                        shape = RoundedCornerShape(4.dp)
                    ),
                value = descriptionText.value,
                placeholder = null,
                onValueChange = {
                    if (it.countUnicodeCharacters() <= 40) {
                        // Reached only when the new text counts 40 or fewer by
                        // countUnicodeCharacters. For example, with 40 characters typed, a 41st
                        // keystroke is dropped and the field keeps the old 40. A paste that would
                        // go past 40 is dropped as a whole, not cut down.
                        isChangedForm.value = true
                        descriptionText.value = it
                        userAction.onChangeDescriptionText(it)
                    }
                }
            )

            Spacer(modifier = Modifier.height(4.dp))

            PrexText(
                text = stringResource(R.string.Withdraw_r250401_Up_to_40_characters_are_available),
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        } // Description


        Spacer(modifier = Modifier.height(48.dp))

        // The button's state comes from buttonState above. This click handler does not check those
        // conditions again before calling onClickConfirm.
        Button(
            modifier = Modifier.fillMaxWidth().taid("tab_continue"),
            onClick = { userAction.onClickConfirm() },
            hierarchy = ButtonHierarchy.Primary,
            state = buttonState,
            colorSet = DefaultButtonColorSet.Accent,
            size = ButtonSize.Large(false),
        ) {

        }

    }
}

/**
 * A fixed 54dp selection row used for asset, network and origin. readOnly removes both the border
 * and the trailing chevron, which is how the EDIT-mode asset box appears static.
 */
@Composable
fun ItemSelectBox(
    modifier: Modifier = Modifier,
    readOnly : Boolean = false,
    content: @Composable () -> Unit,
) {
    // The border is added after the caller's modifier, so it sits outside any background or click
    // handling the caller set up.
    Box(
        modifier = (if(readOnly) {
            modifier
        } else {
            modifier
                .border(
                    width = 1.dp,
                    color = PrexTheme.fdsColor.borderDefaultLevel3,
                    shape = RoundedCornerShape(4.dp)
                )
        })
            .fillMaxWidth()
            .height(54.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's content comes first. When the row is editable, the weighted spacer
            // pushes the chevron to the right edge.
            content()

            if(!readOnly) {
                Spacer(Modifier.weight(1.0f))

                PrexIcon(
                    resId = R.drawable.chevron_down,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}


/**
 * Labels a form section. It adds 8dp between the title and the content and 12dp after the content,
 * and the trailing gap is what separates one section from the next.
 */
@Composable
fun AddressInfoForm(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = title,
            modifier = Modifier.align(Alignment.Start),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.height(8.dp))

        content()

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Wraps OutlinedTextField with colours that hide its own border and background. Callers draw the
 * outline through the modifier on the surrounding Box, as the address field does to show its error
 * colour. The text can wrap to two lines, and the keyboard shows a Done action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddressInputFormTextField(
    modifier: Modifier,
    value: String,
    placeholder: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = 50.dp,
                )
                .bringIntoViewWhenFocused(),
            trailingIcon =
                if (!enabled) {
                    // A disabled field gets no trailing slot at all, so neither the clear icon nor
                    // the caller's icon appears. No caller in this file passes enabled, so all
                    // fields here use the default true.
                    null
                } else {
                    {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The clear icon shows only for non-empty text and reports "" through
                            // onValueChange. Any rule in the caller's handler, such as the
                            // description limit, therefore also sees the clear.
                            if (value.isNotEmpty()) {
                                PrexIcon(
                                    resId = R.drawable.x,
                                    contentDescription = "clear",
                                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clickable {
                                            onValueChange("")
                                        }
                                )
                            }

                            // The caller's icon comes after the clear icon, with 16dp between
                            // them.
                            trailingIcon?.invoke()
                        }
                    }
                },
            singleLine = false,
            maxLines = 2,
            enabled = enabled,
            readOnly = false,
            textStyle = PrexTheme.typeScale.textRegularL,
            placeholder = placeholder,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            colors = prexNoBorderAndNoBackgroundColors(
                textColor = PrexTheme.fdsColor.contentDefaultLevel4,
                disabledTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        )
    }
}
