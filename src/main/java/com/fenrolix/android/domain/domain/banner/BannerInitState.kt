/*
 * Starting banner state; every banner action the reducer handles replaces it with
 * BannerLoadedState.
 */
package com.fenrolix.android.domain.domain.banner

object BannerInitState: BannerState()
