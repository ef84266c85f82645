package com.elrito.cnet.glide;

import k5.a_2;

/**
 * Final, and b() always answers false here.
 */
public final class ApplicationGlideModule extends a_2 {
    @Override
    public boolean b() {
        return false;
    }
}
