package com.galsavio.android.uvp.player.core.util;

import ab.a_2;
import ab.c_2;
import ab.h_2;

import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.List;

/**
 * Codec selector that delegates to the default selector<br>
 * and logs the decoders it returns.
 */
public class UVPMediaCodecSelector implements c_2 {

    /** The log tag */
    public static final String logTag = UVPMediaCodecSelector.class.getName();

    /** The Delegate instance of the default codec selector */
    public final c_2 delegate;

    /** The player id associated to this instance */
    public final String playerId;

    /**
     * Constructor
     * @param id The player id
     */
    public UVPMediaCodecSelector(String id) {
        playerId = id;
        // Every decision comes from the delegate; this class only adds logging.
        delegate = c_2.a;
    }

    @Override
    public List<a_2> getDecoderInfos(String mimeType, boolean secure, boolean requestedTunneling) throws h_2.c_2 {
        // Log the decoders offered by the default selector
        List<a_2> codecs = delegate.getDecoderInfos(mimeType, secure, requestedTunneling);
        if (UVPAPI.getInstance().isDebugMode()) {
            for (a_2 info : codecs) {
                LogManager.getInstance().debug(logTag, Util.concatenate("MediaCodec: Mime=", mimeType, ", Name=", info.a,
                    ", Secure=", (info.g ? "Y" : "N"), ", Tunneling=", (info.f ? "Y" : "N"), ", Passthrough=", (info.h ? "Y" : "N")));
            }
        }
        return codecs;
    }

    @Override
    public a_2 getPassthroughDecoderInfo() throws h_2.c_2 {
        a_2 codec = delegate.getPassthroughDecoderInfo();
        // A null passthrough codec only skips the log line and is still returned as null.
        if (UVPAPI.getInstance().isDebugMode() && codec != null) {
            LogManager.getInstance().debug(logTag, Util.concatenate("MediaCodec/Passthrough: Name=", codec.a,
                ", Secure=", (codec.g ? "Y" : "N"), ", Tunneling=", (codec.f ? "Y" : "N"), ", Passthrough=", (codec.h ? "Y" : "N")));
        }
        return codec;
    }

}
