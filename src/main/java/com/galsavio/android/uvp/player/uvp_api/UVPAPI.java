package com.galsavio.android.uvp.player.uvp_api;

public class UVPAPI {
}
