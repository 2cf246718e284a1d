package com.fenrolix.library.composeutils;

public final class R {
    private R() {
    }
}
