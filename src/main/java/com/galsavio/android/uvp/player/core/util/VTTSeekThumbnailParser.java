/*
 * Turns the text of a WebVTT thumbnail track into VTTEntry objects, each holding a cue's start and
 * end in milliseconds and its payload text. getInstance hands out one lazily created shared
 * parser, and isVTT checks the header. parse walks the lines, picks out timing lines, gathers each
 * cue's payload and converts both times with the static parseTime.
 */
package com.galsavio.android.uvp.player.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a WebVTT thumbnail track: each cue's time range and its text, the image url (relative
 * urls made absolute with the base url), e.g. "sprite.jpg#xywh=0,0,160,90".
 */
public final class VTTSeekThumbnailParser {

    public static final class VTTEntry {
        private final long startTime;
        private final long endTime;
        private final String value;

        public VTTEntry(long startTime, long endTime, String value) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.value = value;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getValue() {
            return value;
        }
    }

    private static VTTSeekThumbnailParser instance;

    /**
     * Synchronized so that threads making the first call at the same time still end up with one
     * instance.
     */
    public static synchronized VTTSeekThumbnailParser getInstance() {
        if (instance == null) {
            instance = new VTTSeekThumbnailParser();
        }
        return instance;
    }

    public boolean isVTT(String content) {
        // Every U+FEFF mark is removed and leading whitespace trimmed before the check, so a file
        // with a byte-order mark still counts; null gives false.
        return content != null && content.replace("\uFEFF", "").trim().startsWith("WEBVTT");
    }

    public List<VTTEntry> parse(String content, String baseUrl) {
        List<VTTEntry> entries = new ArrayList<>();
        // CRLF and lone CR become LF first, so the split gives one entry per line whatever the
        // line endings.
        String[] lines = content.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int arrow = line.indexOf("-->");
            // Lines without an arrow, such as the header or a cue identifier, are skipped; payload
            // lines never get here because the loop below consumes them.
            if (arrow < 0) {
                continue;
            }
            long start = parseTime(line.substring(0, arrow));
            String endPart = line.substring(arrow + 3).trim();
            // Cue settings after the end time, e.g. "00:05.000 align:start", are cut off at the
            // first space; after trim the space is never at index 0.
            int space = endPart.indexOf(' ');
            long end = parseTime(space > 0 ? endPart.substring(0, space) : endPart);
            StringBuilder text = new StringBuilder();
            // Moves i past every non-blank line after the timing line and joins them with no
            // separator, so a payload split over two lines becomes one string.
            while (i + 1 < lines.length && lines[i + 1].trim().length() > 0) {
                text.append(lines[++i].trim());
            }
            // A cue whose times gave -1 or that has no payload is dropped.
            if (start < 0 || end < 0 || text.length() == 0) {
                continue;
            }
            String value = text.toString();
            if (baseUrl != null && !value.contains("://")) {
                // Only values without "://" get the base: baseUrl "base" with "sprite.jpg" or with
                // "/sprite.jpg" both give "base/sprite.jpg".
                value = baseUrl + (value.startsWith("/") ? "" : "/") + value;
            }
            entries.add(new VTTEntry(start, end, value));
        }
        return entries;
    }

    /**
     * "hh:mm:ss.ttt" or "mm:ss.ttt" in milliseconds, -1 when it is no time.
     */
    public static long parseTime(String time) {
        try {
            // Each field before the last adds to a running total times 60: "01:02:03.5" gives 1,
            // then 62, then 3723 seconds, 3723000 ms, plus "500" padded from "5", so 3723500.
            // Fractions are cut to three digits, so ".12345" adds 123; an empty or non-numeric
            // field yields -1.
            String[] parts = time.trim().split(":");
            long ms = 0;
            for (int i = 0; i < parts.length - 1; i++) {
                ms = ms * 60 + Long.parseLong(parts[i]);
            }
            String[] seconds = parts[parts.length - 1].split("\\.");
            ms = ms * 60 + Long.parseLong(seconds[0]);
            ms *= 1000;
            if (seconds.length > 1) {
                String fraction = (seconds[1] + "000").substring(0, 3);
                ms += Long.parseLong(fraction);
            }
            return ms;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
