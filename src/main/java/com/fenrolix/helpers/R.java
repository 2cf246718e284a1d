package com.fenrolix.helpers;

public final class R {
    private R() {}
}
