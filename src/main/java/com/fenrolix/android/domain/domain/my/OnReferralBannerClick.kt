/*
 * MyPageAction with no payload, where data object supplies equality and a readable toString.
 */
package com.fenrolix.android.domain.domain.my

data object OnReferralBannerClick : MyPageAction()
