package com.zenrotor.huounion.vivo;

public final class R {

    private R() {
        // prevents instantiation
    }

}
