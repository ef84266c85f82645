/*
 * Describes one media track: its type, video size and frame rate, audio channels and sample rate,
 * bitrate, codecs, language, label, id, mime type, several flags and a bitmask of accessibility
 * roles. The fields are public, but every setter takes a tag and writes only when that tag equals
 * Util.getInternalMethodKeyTag(). setMimeType is the one setter that also derives a second field,
 * trackType, from the mime string. The role queries each test bits of roles, and toString prints a
 * summary prefixed by the track type.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

public final class TrackFormat {

    // Track types
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_CC = 3;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_UNKNOWN = -1;

    // Accessibility roles
    public static final int ROLE_MAIN 					= 1;
    /**
     * Each role is a distinct single bit, so roles can hold any combination of them; for example,
     * ROLE_MAIN | ROLE_CAPTION is 1 | 64 = 65.
     */
    public static final int ROLE_ALTERNATE 				= 1 << 1;
    public static final int ROLE_SUPPLEMENTARY 			= 1 << 2;
    public static final int ROLE_COMMENTARY 			= 1 << 3;
    public static final int ROLE_DUB 					= 1 << 4;
    public static final int ROLE_EMERGENCY 				= 1 << 5;
    public static final int ROLE_CAPTION 				= 1 << 6;
    public static final int ROLE_SUBTITLE 				= 1 << 7;
    public static final int ROLE_SIGN 					= 1 << 8;
    public static final int ROLE_DESCRIBES_VIDEO 		= 1 << 9;
    public static final int ROLE_DESCRIBES_AUDIO 		= 1 << 10;
    public static final int ROLE_ENHANCED_DIALOG 		= 1 << 11;
    public static final int ROLE_TRANSCRIBES_DIALOG 	= 1 << 12;
    public static final int ROLE_EASY_TO_READ 			= 1 << 13;

    // Properties
    public int trackType;
    public int height;
    public int width;
    public int channels;
    public int sampleRate;
    public int bitrate;
    public float frameRate;
    public int stereoMode;
    public int accessability;
    /**
     * Bitmask of ROLE_ constants; a value of 0 makes every role query return false.
     */
    public int roles;
    public String codecs;
    public String language;
    public String trackId;
    public String label;
    public String mimeType;
    public boolean adaptive;
    public boolean autoSelect;
    public boolean defaultTrack;
    public boolean forced;

    /**
     * All numbers start at zero, strings at null and flags at false. Because trackType's zero
     * equals TYPE_DEFAULT, the track reports itself as DEFAULT in toString until setMimeType runs.
     */
    public TrackFormat() {
    }

    // Getters
    public int getAccessability() {
        return accessability;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getChannels() {
        return channels;
    }

    public String getCodecs() {
        return codecs;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getRoles() {
        return roles;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getStereoMode() {
        return stereoMode;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getTrackType() {
        return trackType;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public boolean isAlternateRole() {
        // Tests only the ROLE_ALTERNATE bit, and other bits set alongside it do not matter, so a
        // track with roles 3 is both main and alternate.
        return (roles & ROLE_ALTERNATE) != 0;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    /**
     * ROLE_CAPTION is bit 64 and is separate from ROLE_SUBTITLE (128), so a track can report
     * either role, both or neither.
     */
    public boolean isCaptionRole() {
        return (roles & ROLE_CAPTION) != 0;
    }

    public boolean isCommentaryRole() {
        return (roles & ROLE_COMMENTARY) != 0;
    }

    public boolean isDefault() {
        return defaultTrack;
    }

    public boolean isDescriptionRole() {
        // True when either description bit is set: roles of 512, 1024 or 1536 all give true.
        return (roles & ROLE_DESCRIBES_VIDEO) != 0 || (roles & ROLE_DESCRIBES_AUDIO) != 0;
    }

    public boolean isDubRole() {
        return (roles & ROLE_DUB) != 0;
    }

    public boolean isEasyToReadRole() {
        return (roles & ROLE_EASY_TO_READ) != 0;
    }

    public boolean isEmergencyRole() {
        return (roles & ROLE_EMERGENCY) != 0;
    }

    public boolean isEnhancedDialogRole() {
        return (roles & ROLE_ENHANCED_DIALOG) != 0;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isMainRole() {
        return (roles & ROLE_MAIN) != 0;
    }

    public boolean isSignRole() {
        return (roles & ROLE_SIGN) != 0;
    }

    public boolean isSubtitleRole() {
        return (roles & ROLE_SUBTITLE) != 0;
    }

    public boolean isSupplementaryRole() {
        return (roles & ROLE_SUPPLEMENTARY) != 0;
    }

    public boolean isTranscribesDialog() {
        return (roles & ROLE_TRANSCRIBES_DIALOG) != 0;
    }

    // Setters
    public void setAccessability(final String tag, final int value) {
        // Every setter follows this pattern: the write happens only when tag equals
        // Util.getInternalMethodKeyTag(), and a mismatch leaves the field unchanged with no error.
        // A null tag throws NullPointerException, because equals is called on the tag itself.
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            accessability = value;
        }
    }

    public void setAdaptive(final String tag, final boolean flag) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            adaptive = flag;
        }
    }

    public void setAutoSelect(final String tag, final boolean flag) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            autoSelect = flag;
        }
    }

    public void setBitrate(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            bitrate = value;
        }
    }

    public void setChannels(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            channels = value;
        }
    }

    public void setCodecs(final String tag, final String value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            codecs = value;
        }
    }

    public void setDefault(final String tag, final boolean flag) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            defaultTrack = flag;
        }
    }

    public void setForced(final String tag, final boolean flag) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            forced = flag;
        }
    }

    public void setFrameRate(final String tag, final float value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            frameRate = value;
        }
    }

    public void setHeight(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            height = value;
        }
    }

    public void setLabel(final String tag, final String value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            label = value;
        }
    }

    public void setLanguage(final String tag, final String value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            language = value;
        }
    }

    /**
     * Stores the mime string and, in the same tagged call, sets trackType from the first Util
     * check that matches, tried in the order video, audio, caption, application. pkg is passed
     * only to the caption check. If no check matches, the type becomes TYPE_UNKNOWN.
     */
    public void setMimeType(final String pkg, final String tag, final String value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            mimeType = value;
            // Order matters: a string accepted by more than one check takes the earlier type.
            if (Util.isVideoMimeType(value)) {
                trackType = TYPE_VIDEO;
            } else if (Util.isAudioMimeType(value)) {
                trackType = TYPE_AUDIO;
            } else if (Util.isCaptionMimeType(pkg, value)) {
                trackType = TYPE_CC;
            } else if (Util.isApplicationMimeType(value)) {
                trackType = TYPE_DEFAULT;
            } else {
                trackType = TYPE_UNKNOWN;
            }
        }
    }

    /**
     * Replaces the whole mask rather than adding a bit, so pass the combined value, for example
     * ROLE_MAIN | ROLE_DUB = 17.
     */
    public void setRoles(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            roles = value;
        }
    }

    public void setSampleRate(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            sampleRate = value;
        }
    }

    public void setStereoMode(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            stereoMode = value;
        }
    }

    public void setTrackId(final String tag, final String value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            trackId = value;
        }
    }

    public void setWidth(final String tag, final int value) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            width = value;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A trackType outside the five constants matches no case and gets no prefix; this can
        // happen because the field is public.
        switch (trackType) {
            case TYPE_VIDEO:
                sb.append("VIDEO:");
                break;
            case TYPE_AUDIO:
                sb.append("AUDIO:");
                break;
            case TYPE_CC:
                sb.append("CC:");
                break;
            case TYPE_DEFAULT:
                sb.append("DEFAULT:");
                break;
            case TYPE_UNKNOWN:
                sb.append("UNKNOWN:");
                break;
        }
        // Null strings print as empty text instead of "null". Numeric fields print as they are, so
        // an audio track shows Resolution=0x0 unless width and height were set.
        sb.append("Id=").append(trackId == null ? "" : trackId);
        sb.append(",MimeType=").append(mimeType == null ? "" : mimeType);
        sb.append(",Resolution=").append(width).append("x").append(height);
        sb.append(",SampleRate=").append(sampleRate);
        sb.append(",Channels=").append(channels);
        sb.append(",Language=").append(language == null ? "" : language);
        sb.append(",Label=").append(label == null ? "" : label);
        sb.append(",Bitrate=").append(bitrate);
        sb.append(",StereoMode=").append(stereoMode);
        sb.append(",Framerate=").append(frameRate);
        sb.append(",Codecs=").append(codecs == null ? "" : codecs);
        return sb.toString();
    }
}
