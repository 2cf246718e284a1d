/*
 * Renders the withdrawal address book screen in Compose. AddressBookListPage gets a Hilt view
 * model, collects its addressBookListRO state and passes that state and the shared userAction
 * handler down to the app bar, list and add button. Every gesture (back, safe-mode icon, item tap,
 * add, edit, delete) is forwarded to AddressBookListUserAction rather than handled here. While
 * showPlaceHolder is true, the title, list or empty body, and add button are drawn through
 * prexPlaceholder, and the add button is disabled. EditDeleteBottomSheet is a separate sheet body
 * that reports an item index to the same handler and then closes itself through a SheetController.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.EmptyBody
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

@Composable
fun AddressBookListPage(
  model: AddressBookListViewModel = hiltViewModel(),
) {

  // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
  // updates are not gathered while the screen is in the background.
  val addressBookListRO by model.addressBookListRO.collectAsStateWithLifecycle()
  // System back is routed to the same onNavigateUp used by the app bar back icon, so both exits
  // take one path.
  BackHandler { model.userAction.onNavigateUp() }

  // Runs on every ON_RESUME, not only on first composition, so onPageResumed fires again each time
  // this screen returns to the foreground.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    model.onPageResumed()
  }

  PrexScaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { AppBar(model.userAction) },
  ) {
    AddressBookListContents(
      modifier = Modifier
        .fillMaxSize()
        .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 24.dp),
      ro = addressBookListRO,
      action = model.userAction
    )
  }
}

@Composable
private fun AppBar(
  userAction: AddressBookListUserAction,
) {
  // The trailing safe-mode icon uses singleClickable and reports to onClickWhiteListButton.
  PrexAppBar(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    navigation = PrexAppBarNavigation.Back(Modifier.taid("back_icon"), onClick = userAction::onNavigateUp),
    actions = {
      PrexIcon(
        modifier = Modifier
          .padding(end = 12.dp)
          .size(24.dp)
          .taid("address_book_safe_mode_btn")
          .singleClickable(onClick = userAction::onClickWhiteListButton),
        resId = R.drawable.ic_withdrawal_safe,
      )
    }
  )
}

@Composable
fun AddressBookListContents(
  modifier: Modifier,
  ro: AddressBookListRO,
  action: AddressBookListUserAction,
) {
  // Remembered above the empty/non-empty branch, so the same list state object survives while the
  // branch switches between EmptyBody and the list.
  val listState = rememberLazyListState()
  Column(
    modifier = modifier
  ) {
    PrexText(
      text = stringResource(R.string.Withdraw_r250401_Address_book),
      modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
      style = PrexTheme.typeScale.titleStrongS,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )

    Spacer(Modifier.height(8.dp))

    // An empty list shows EmptyBody, which also gets the placeholder modifier, so an empty list
    // during loading appears as a placeholder block. weight(1f) makes it take the remaining
    // height, keeping the add button at the bottom.
    if (ro.addressBookItemListRO.isEmpty()) {
      EmptyBody(
        modifier = Modifier
          .fillMaxSize()
          .prexPlaceholder(ro.showPlaceHolder)
          .weight(1f)
      )
    } else {
      AddressList(showPlaceHolder = ro.showPlaceHolder, listState = listState) {
        // index is the position in ro.addressBookItemListRO, e.g. 2 for the third row; the same
        // number goes to the row and to onClickAddressBookItem.
        itemsIndexed(items = ro.addressBookItemListRO) { index, item ->
          AddressListItem(
            modifier = Modifier
              .singleClickable {
                // Items on a suspended network can't be selected
                if (!item.isNetworkSuspended) {
                  action.onClickAddressBookItem(index)
                }
              }, ro = item, userAction = action, index = index
          )
        }
      }
    }
    // Fixed gap between the weighted list area and the add button; the button never scrolls with
    // the list.
    Spacer(modifier = Modifier.height(32.dp))
    AddAddressButton(action, ro.showPlaceHolder)
  }
}

/**
 * Declared on ColumnScope so the Box can use weight(1f) and fill only the height left after the
 * title and before the button.
 */
@Composable
fun ColumnScope.AddressList(
  showPlaceHolder: Boolean,
  listState: LazyListState,
  content: LazyListScope.() -> Unit,
) {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .weight(1f)
      .prexPlaceholder(showPlaceHolder), 
    contentAlignment = Alignment.TopStart
  ){
    // The caller's content lambda fills the LazyColumn directly, with 12.dp between items.
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
      verticalArrangement = Arrangement.spacedBy(12.dp),
      content = content
    )
  }
}

@Composable
fun AddAddressButton(
  action: AddressBookListUserAction,
  showPlaceHolder: Boolean
) {
  // Disabled while showPlaceHolder is true, so onClickAddAddress cannot run during loading.
  Button(
    modifier = Modifier
      .fillMaxWidth()
      .taid("tab_add_address")
      .prexPlaceholder(showPlaceHolder),
    onClick = { action.onClickAddAddress() },
    hierarchy = ButtonHierarchy.Secondary,
    colorSet = DefaultButtonColorSet.Neutral,
    state = if (showPlaceHolder) ButtonState.Disabled else ButtonState.Enabled,
    size = ButtonSize.Large(hasIcon = true)
  ) {
    Icon(
      imageVector = Icons.Rounded.Add,
      contentDescription = "",
    )
    Spacer(Modifier.width(4.dp))
    Text(text = stringResource(R.string.Withdraw_r250401_Add_address))
  }
}

/**
 * index is the list position of the item the sheet acts on; it is passed unchanged to onClickEdit
 * or onClickDelete.
 */
@Composable
fun EditDeleteBottomSheet(
  sheetController: SheetController,
  userAction: AddressBookListUserAction,
  index: Int
) {
  CommonBottomSheetView(
    modifier = Modifier
      .fillMaxWidth()
      .background(PrexTheme.color.neutral5)
      .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 32.dp),
  ) {
    Column(modifier = Modifier.fillMaxWidth()) {
      // The X icon only closes the sheet and reports nothing to userAction.
      PrexIcon(
        modifier = Modifier
          .size(20.dp)
          .align(Alignment.End)
          .singleClickable { sheetController.closeSheet() }
          .taid("x_icon"),
        resId = R.drawable.ic_x_24
      )

      Spacer(modifier = Modifier.height(16.dp))

      PrexText(
        modifier = Modifier
          .fillMaxWidth()
          .singleClickable {
            // The user action is called before the sheet closes, so the handler receives the index
            // while the sheet is still open.
            userAction.onClickEdit(index)
            sheetController.closeSheet()
          },
        text = stringResource(R.string.Withdraw_r250401_Edit),
        style = PrexTheme.typeScale.textRegularL,
        color = PrexTheme.fdsColor.contentDefaultLevel4
      )

      Spacer(modifier = Modifier.height(24.dp))

      PrexText(
        modifier = Modifier
          .fillMaxWidth()
          .singleClickable {
            // Same order as edit: onClickDelete gets the index, then the sheet is closed.
            userAction.onClickDelete(index)
            sheetController.closeSheet()
          },
        text = stringResource(R.string.Withdraw_r250401_Delete),
        style = PrexTheme.typeScale.textRegularL,
        color = PrexTheme.fdsColor.contentDefaultLevel4
      )
    }
  }
}
