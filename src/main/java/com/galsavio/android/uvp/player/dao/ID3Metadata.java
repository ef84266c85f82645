package com.galsavio.android.uvp.player.dao;

public class ID3Metadata {
}
