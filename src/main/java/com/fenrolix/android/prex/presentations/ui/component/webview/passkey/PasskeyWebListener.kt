package com.fenrolix.android.prex.presentations.ui.component.webview.passkey

/**
 * Listener for passkey requests of the page loaded in a web view; one is kept per web view
 * client for the pages that client loads.
 */
class PasskeyWebListener
