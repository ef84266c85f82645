package com.galsavio.android.uvp.player.logger;

import android.util.Log;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton logger that writes only in UVPAPI debug mode, filtered by the enabled categories.
 */
public final class LogManager {

    /**
     * These are category keys, not severity thresholds: enabling WARN does not also enable ERROR.
     */
    public static final int VERBOSE = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;
    public static final int DEBUG = 4;

    public static final String APP_NAME_TAG = "applicationName";

    public static LogManager instance = null;

    /**
     * Used as a set, with each key mapped to itself. An empty map means no filter is active.
     */
    public final Map<Integer, Integer> categories = new HashMap<>();

    public static LogManager getInstance() {
        synchronized (LogManager.class) {
            if (instance == null) {
                instance = new LogManager();
            }
            return instance;
        }
    }

    /**
     * Checks if specified category is enabled or not.
     *
     * @param category Category
     * @return Result (true / false)
     */
    public final boolean isCategoryEnabled(int category) {
        // With no categories added, every level logs. Adding a single category silences all the
        // others, and reset() restores logging for all of them.
        if (categories.size() == 0) {
            return true;
        } else {
            return categories.containsKey(category);
        }
    }

    /**
     * Add a logging category.
     *
     * @param categoryArray Category array
     */
    public void addCategory(Integer... categoryArray) {
        // Adding a category twice has no effect, because key and value are the same.
        for (Integer category : categoryArray) {
            categories.put(category, category);
        }
    }

    /**
     * Writes log entry using Android log facility.
     *
     * @param log Log
     */
    public final void writeLog(String log) {
        if (UVPAPI.getInstance().isDebugMode()) {
            // Expects at least four pipe-separated fields, "level|tag|message|caller". The pipe is
            // escaped because split takes a regex, and a message containing '|' would shift the
            // fields.
            String[] logArray = log.split("\\|");
            // Entries with an unknown level letter are dropped without output.
            switch (logArray[0]) {
                case "E":
                    Log.e(logArray[1], Util.concatenate(logArray[2], " @", logArray[3]));
                    break;
                case "W":
                    Log.w(logArray[1], Util.concatenate(logArray[2], " @", logArray[3]));
                    break;
                case "I":
                    Log.i(logArray[1], Util.concatenate(logArray[2], " @", logArray[3]));
                    break;
                case "D":
                    Log.d(logArray[1], Util.concatenate(logArray[2], " @", logArray[3]));
                    break;
                case "V":
                    Log.v(logArray[1], Util.concatenate(logArray[2], " @", logArray[3]));
                    break;
            }
        }
    }

    /**
     * Writes debug log entry.
     *
     * @param tag Tag
     * @param msg Message
     */
    public void debug(String tag, String msg) {
        if (UVPAPI.getInstance().isDebugMode() && isCategoryEnabled(DEBUG)) {
            // ".." fills the caller field so the entry still has four fields. Only error entries
            // record the caller method.
            writeLog(Util.concatenate("D|", tag, "|", msg, "|", ".."));
        }
    }

    /**
     * Writes error log entry.
     *
     * @param tag Tag
     * @param msg Message
     */
    public void error(String tag, String msg) {
        if (UVPAPI.getInstance().isDebugMode() && isCategoryEnabled(ERROR)) {
            writeLog(Util.concatenate("E|", tag, "|", msg, "|", Util.getCallerMethod()));
        }
    }

    /**
     * Writes information log entry.
     *
     * @param tag Tag
     * @param msg Message
     */
    public void info(String tag, String msg) {
        if (UVPAPI.getInstance().isDebugMode() && isCategoryEnabled(INFO)) {
            writeLog(Util.concatenate("I|", tag, "|", msg, "|", ".."));
        }
    }

    /**
     * Removes logging category.
     *
     * @param categoryArray Category array
     */
    @SuppressWarnings("unused")
    public void removeCategory(Integer... categoryArray) {
        for (Integer category : categoryArray) {
            categories.remove(category);
        }
    }

    /**
     * Reset.
     */
    public void reset() {
        categories.clear();
    }

    /**
     * Writes verbose log entry.
     *
     * @param tag Tag
     * @param msg Message
     */
    public void verbose(String tag, String msg) {
        if (UVPAPI.getInstance().isDebugMode() && isCategoryEnabled(VERBOSE)) {
            writeLog(Util.concatenate("V|", tag, "|", msg, "|", ".."));
        }
    }

    /**
     * Writes warning log entry.
     *
     * @param tag Tag
     * @param msg Message
     */
    public void warn(String tag, String msg) {
        if (UVPAPI.getInstance().isDebugMode() && isCategoryEnabled(WARN)) {
            writeLog(Util.concatenate("W|", tag, "|", msg, "|", ".."));
        }
    }

}
