/*
 * Action for a banner tap; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.history

data object PnlHistoryBannerClick : PnLHistoryAction()
