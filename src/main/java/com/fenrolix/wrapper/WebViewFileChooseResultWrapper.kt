package com.fenrolix.wrapper

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/**
 * A file chooser request from a web page: the picker intent to launch, the callback that takes the
 * chosen files, and the page's chooser parameters.
 */
data class WebViewFileChooseResultWrapper(
    val intent: Intent,
    val callback: ValueCallback<Array<Uri>>,
    val fileChooserParams: WebChromeClient.FileChooserParams,
)
