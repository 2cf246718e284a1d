/*
 * Renders the deposit screen from one DepositRO snapshot and passes taps, network selections,
 * copies and back presses to DepositUserAction, so the screen itself holds only the remembered
 * network selection and scroll position. DepositPage builds a scaffold whose body is a weighted,
 * scrollable column (currency header, loss protection, network picker, address, tag and memo
 * cards, notices) above a copy-address button that sits outside the scroll area and stays on
 * screen. The selection state from rememberSelectNetworkItem is shared by the picker, the network
 * error view and the exclamation box, so all three read the same blockchain. AppBar adds the back,
 * history and FAQ entries.
 */
package com.fenrolix.android.prex.presentations.ui.deposit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositRO
import com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositUserAction
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetEffect
import com.fenrolix.android.prex.presentations.ui.deposit.common.CopyAddressButton
import com.fenrolix.android.prex.presentations.ui.deposit.common.CopyableBox
import com.fenrolix.android.prex.presentations.ui.deposit.common.CurrencyHeader
import com.fenrolix.android.prex.presentations.ui.deposit.common.ExclamationTextBox
import com.fenrolix.android.prex.presentations.ui.deposit.common.LossProtection
import com.fenrolix.android.prex.presentations.ui.deposit.common.NetworkErrorView
import com.fenrolix.android.prex.presentations.ui.deposit.common.NetworkSelectView
import com.fenrolix.android.prex.presentations.ui.deposit.common.NoticeView
import com.fenrolix.android.prex.presentations.ui.deposit.common.TagCard
import com.fenrolix.android.prex.presentations.ui.deposit.common.rememberSelectNetworkItem
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Stateless apart from remembered UI state: every visible part is chosen by a flag or value in ro,
 * and each user input calls one DepositUserAction method.
 */
@Composable
internal fun DepositPage(
    ro: DepositRO,
    userAction: DepositUserAction
) {
    // Created once here and passed down so the picker writes it and NetworkErrorView and
    // ExclamationTextBox read the same value through selectNetworkState.value.
    val selectNetworkState = rememberSelectNetworkItem(ro.networkSelectViewRO)
    // Driven by ro.currencyWarningBottomSheet; the close callback takes the currency and network
    // from the sheet's own RO together with the never-show-again flag, so the action learns which
    // currency and network pair the warning was dismissed for.
    CurrencyWarningBottomSheetEffect(
        ro.currencyWarningBottomSheet,
        userAction::onCheckNeverShowCurrencyWarningBottomSheet,
        { bottomSheetRO, neverShowAgain ->
            userAction.onClickCloseCurrencyWarningBottomSheet(
                bottomSheetRO.currency,
                bottomSheetRO.network,
                neverShowAgain
            )
        }
    )
    // System back goes to onClickNavigateUp, while the app bar's back icon calls onClickCloseIcon,
    // so the two back paths reach different action methods.
    BackHandler {
        userAction.onClickNavigateUp()
    }
    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBar(userAction)
        },
    ) { scaffoldPadding ->
        Column {
            // weight(1f) gives this scrolling column only the height left after the spacers and
            // button below, which bounds it so verticalScroll works and keeps the copy button
            // pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(12.dp))
                CurrencyHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                    ro = ro.currencyHeaderRO
                )
                // background comes before padding, so the colour fills the padded area as well as
                // the content.
                LossProtection(
                    modifier = Modifier
                        .background(PrexTheme.fdsColor.bgDefaultLevel2)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .singleClickable {
                            userAction.onClickLossProtection()
                        },
                    ro = ro.lossProtectionRO,
                )

                Spacer(Modifier.height(16.dp))
                // onChange reports the chosen position as an index to onNetworkSelected, while
                // onClick only asks the action to open the network list.
                NetworkSelectView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    ro = ro.networkSelectViewRO,
                    state = selectNetworkState,
                    onChange = { index ->
                        userAction.onNetworkSelected(index)
                    },
                    onClick = {
                        userAction.onClickNetworkList()
                    }
                )
                // Shown only when the address failed to load; it names the network from the shared
                // selection state and can show a placeholder while loading.
                if (ro.isFailedToLoadAddress) {
                    Spacer(Modifier.height(8.dp))
                    NetworkErrorView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        selectNetworkState.value,
                        showPlaceholder = ro.showPlaceHolder
                    )
                }

                Spacer(Modifier.height(8.dp))
                // The card gets addressBoxRO as its copyable content; CopyAddressButton below
                // reads the same RO, so both show the same address.
                TagCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    ro = ro.tagCardRO,
                    copyableBoxRO = ro.addressBoxRO,
                    action = userAction
                )
                // Appears only when its RO marks it visible; prexPlaceholder with showPlaceHolder
                // masks it while data is loading, and the taid string tags it.
                if (ro.exclamationTextBoxRO.visible) {
                    Spacer(Modifier.height(4.dp))
                    ExclamationTextBox(
                        modifier = Modifier
                            .taid("deposit_error_message_address")
                            .prexPlaceholder(ro.showPlaceHolder),
                        state = ro.exclamationTextBoxRO,
                        blockchainInfo = selectNetworkState.value
                    )
                }

                // The tag section is composed only for a non-empty tag; the copy callback reads
                // ro.tagBoxRO.value from the snapshot this composition was built with.
                if (ro.tagBoxRO.isNotEmpty) {
                    Spacer(Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CopyableBox(
                            ro = ro.tagBoxRO,
                            values = PaddingValues(16.dp),
                            function = {
                                userAction.onDestinationTagCopied(ro.tagBoxRO.value)
                            }
                        )
                    }
                    // The required-tag notice appears only when the address loaded, so it is not
                    // shown next to the network error view.
                    if (!ro.isFailedToLoadAddress) {
                        Spacer(Modifier.height(4.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // maxLines of Int.MAX_VALUE lets the notice wrap over as many lines as
                            // it needs instead of being cut off.
                            PrexText(
                                text = stringResource(R.string.Deposit_r250401_Tag_required_notice),
                                color = PrexTheme.color.secondaryYellow,
                                maxLines = Int.MAX_VALUE,
                                style = PrexTheme.typeScale.textRegularS,
                                modifier = Modifier.padding(top = 4.dp)
                            )
                        }
                    }
                }
                // Same layout as the tag section; when both tag and memo are non-empty both are
                // shown, tag first.
                if (ro.memoBoxRO.isNotEmpty) {
                    Spacer(Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CopyableBox(
                            ro = ro.memoBoxRO,
                            values = PaddingValues(16.dp),
                            function = {
                                userAction.onDestinationMemoCopied(ro.memoBoxRO.value)
                            }
                        )
                    }
                    // As with the tag, the required-memo notice is left out when the address
                    // failed to load.
                    if (!ro.isFailedToLoadAddress) {
                        Spacer(Modifier.height(4.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            PrexText(
                                text = stringResource(R.string.Deposit_r250401_Memo_required_notice),
                                color = PrexTheme.color.secondaryYellow,
                                maxLines = Int.MAX_VALUE,
                                style = PrexTheme.typeScale.textRegularS,
                                modifier = Modifier.padding(top = 4.dp)
                            )
                        }
                    }
                }

                // Last item in the scroll area; the notices scroll with the content and are not
                // pinned.
                Spacer(modifier = Modifier.height(24.dp))
                NoticeView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    ro.noticeRO
                )
            }

            // This gap and the button are outside the weighted column, so their 28 dp, 46 dp and
            // 24 dp heights come off the scroll area's space.
            Spacer(modifier = Modifier.height(28.dp))
            // Placed outside the scrolling column so it stays visible at any scroll position;
            // prexPlaceholder masks it while showPlaceHolder is true.
            CopyAddressButton(
                modifier = Modifier
                    .taid("deposit_copy_address")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(46.dp)
                    .prexPlaceholder(ro.showPlaceHolder),
                ro = ro.addressBoxRO,
                action = userAction
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}


/**
 * Back navigation calls onClickCloseIcon; the trailing content holds a history icon and an FAQ
 * link, separated by a 4 dp spacer.
 */
@Composable
private fun AppBar(
    userAction: DepositUserAction,
) {
    PrexAppBar(
        horizontalArrangement = Arrangement.Start,
        navigation = PrexAppBarNavigation.Back(Modifier.taid("back_icon")) { userAction.onClickCloseIcon() },
    ) {
        // History
        PrexIcon(
            modifier = Modifier
                .size(20.dp)
                .singleClickable {
                    // The 20 dp clock icon is the only tap target for history; the click goes
                    // straight to onClickHistory.
                    userAction.onClickHistory()
                },
            resId = R.drawable.ic_clock
        )
        Spacer(modifier = Modifier.width(4.dp))
        // FAQ
        Box(
            modifier = Modifier
                .singleClickable {
                    // singleClickable comes before padding, so the 12 dp horizontal padding lies
                    // inside the area it wraps and the FAQ tap target is wider than the text.
                    userAction.onClickFAQ()
                }
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TextLink2(
                text = stringResource(R.string.Common_FAQ),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
    }
}
