package com.fenrolix.android.prex.webview_bridge;

public final class R {
    private R() {}

    public static final class id {
        private id() {
        }

        public static final int webview_javascript_interface_holder = 2131362525;

    }
}
