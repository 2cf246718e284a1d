/*
 * Callbacks for the close-account click and page start, implemented in CloseAccountViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.my

interface CloseAccountPageUserAction {
  fun onClickCloseAccount()
  fun onPageStarted()
}
