/*
 * Loads a JSON array of per-device playback rules and applies the rules that match the running
 * device to one player. load takes either the JSON text itself or an http/https URL to fetch it
 * from, and turns each entry's condition object into a Device of lowercase regex patterns and its
 * configuration object into a list of string Parameters. process then reads Build values and the
 * network type, lowercases them, and tests them against every held Device in load order. For each
 * matched Device it applies the Parameters to UVPAPI, to the ResourceConfiguration metadata or to
 * the quirk flags. load has to run before process, which returns at once while no entries are
 * held, and isQuirkNeeded reads the quirk state that both of them fill in.
 */
package com.galsavio.android.uvp.player.config;

import android.content.Context;
import android.os.Build;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used as one shared instance, so load, process and isQuirkNeeded all work on the same devices
 * list, parametersByDevice map and quirk fields.
 */
public class DeviceConfigManager {

    public static final String LOG_TAG       = DeviceConfigManager.class.getName();
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    public static DeviceConfigManager instance  = null;

    // Quirk flags taken from the device configuration (adQuirk/contentQuirk).
    public boolean adQuirk          = false;
    public boolean contentQuirk     = false;
    /**
     * Set by load when any parsed entry carries adQuirk or contentQuirk, whether or not that entry
     * later matches this device; load's clearing of the entry collections does not reset it. While
     * it is false, isQuirkNeeded ignores adQuirk and contentQuirk.
     */
    public boolean quirkConfigured  = false;

    public static DeviceConfigManager getInstance() {
        if(instance == null) {
            instance = new DeviceConfigManager();
        }
        return instance;
    }

    /**
     * One rule's match condition. Each field holds a lowercase regular expression, or null when
     * the condition object lacked that key, and process treats a null field as no constraint on
     * that attribute.
     */
    public static class Device {

        public String manufacturer;
        public String model;
        public String os;
        public String chipSet;
        public String network;

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getOs() {
            return os;
        }

        public String getChipSet() {
            return chipSet;
        }

        public String getNetwork() {
            return network;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setChipSet(String chipSet) {
            this.chipSet = chipSet;
        }

        public void setNetwork(String network) {
            this.network = network;
        }
    }

    /**
     * One configuration setting held as text: booleans are stored as "true" or "false", numeric
     * limits as decimal text with any negative number turned into -1, and httpVersions as the
     * lowercased raw string.
     */
    public static class Parameter {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Holds each Device's parsed parameters. Device does not override equals or hashCode, so
     * lookups work by object identity and only with the very Device objects kept in devices.
     */
    public final Map<Device, List<Parameter>> parametersByDevice = new HashMap<>();
    /**
     * Keeps entries in JSON order, which is the order process tries them, so a later matching
     * entry applies its settings after an earlier one.
     */
    public final List<Device> devices = new ArrayList<>();

    /**
     * Returns true only when the whole value matches, because Matcher.matches needs the full
     * string: "sm-g9.*" matches "sm-g960f" but "sm-g9" does not. A pattern that fails to compile,
     * or a null argument, ends in the catch and yields false.
     */
    public final boolean matchesRegex(String regex, String value) {
        try{
            Pattern pattern = Pattern.compile(regex);
            if(pattern != null) {
                Matcher matcher = pattern.matcher(value);
                return matcher != null ? matcher.matches() : false;
            }
        } catch(Exception e) {
            // Ignore
        }
        return false;
    }

    /**
     * Returns whether the device is using the quirk. If the quirk hasn't
     * been configured, it falls back to checking for an Amazon device.
     * Otherwise, the isAd parameter is used to determine which quirk value
     * to return
     *
     * @param isAd used to determine which quirk configuration parameter
     *             to return, if one is configured
     * @return true if the device wants the quirk, otherwise false
     */
    public boolean isQuirkNeeded(boolean isAd){
        // Before any quirk key has been loaded, the answer rests on Build.MANUFACTURER alone.
        if(!quirkConfigured){
            String manufacturer = Build.MANUFACTURER;
            if(manufacturer != null) {
                manufacturer = manufacturer.trim().toLowerCase();
            }
            // A null manufacturer gives false; both sides are lowercased and the Build value
            // trimmed, so case and surrounding spaces don't affect the comparison.
            return manufacturer != null && manufacturer.equals("Amazon".toLowerCase());
        } else {
            // Ads read adQuirk and content reads contentQuirk; both stay false until process sets
            // them from a matching entry.
            return isAd ? adQuirk : contentQuirk;
        }
    }

    public boolean load(Context context, String data) {

        String config;

        if(data.startsWith("http://") || data.startsWith("https://")) {
            try {
                config = Util.loadContentFromUrl("UVP.playerConfig", context, data);
            } catch(Exception e) {
                return false;
            }
        } else {
            config = data;
        }

        if(config == null) {
            return false;
        }

        // Trims every line, drops blank ones and joins the rest with CRLF; for example "  [\n\n
        // {...}\n]" becomes "[\r\n{...}\r\n]\r\n". Only outer spaces of each line are removed.
        final StringBuilder builder = new StringBuilder();
        final String[] lines = config.split("\n");
        for(String line : lines) {
            final String trim = line.trim();
            if(trim.length() != 0) {
                builder.append(trim);
                builder.append("\r\n");
            }
        }

        try {
            // The old entries are cleared only after the text parses as a JSON array, so text that
            // is not a valid array leaves the previous rule set in place.
            JSONArray devices = new JSONArray(builder.toString());
            parametersByDevice.clear();
            this.devices.clear();

            // An exception in any entry, such as a missing condition or configuration object for
            // which org.json's getJSONObject throws, jumps to the catch and ends the loop, keeping
            // the entries added before it.
            for(int i = 0; i < devices.length(); i++) {
                JSONObject root = devices.getJSONObject(i);
                if(root == null) {
                    continue;
                }

                Device device = new Device();
                device.setManufacturer(null); // null, this way the code can tell if the attribute was exist or not.
                device.setModel(null);
                device.setChipSet(null);
                device.setNetwork(null);
                device.setOs(null);

                List<Parameter> parameters = new ArrayList<>();

                // Each present key is lowercased so it lines up with the lowercased Build values
                // in process; the text stays a regex string and is compiled only when matched.
                JSONObject condition = root.getJSONObject("condition");
                if(condition != null) {
                    if(condition.has("manufacturer")) {
                        device.setManufacturer(condition.getString("manufacturer").toLowerCase());
                    }
                    if(condition.has("model")) {
                        device.setModel(condition.getString("model").toLowerCase());
                    }
                    if(condition.has("os")) {
                        device.setOs(condition.getString("os").toLowerCase());
                    }
                    if(condition.has("chipSet")) {
                        device.setChipSet(condition.getString("chipSet").toLowerCase());
                    }
                    if(condition.has("network")) {
                        device.setNetwork(condition.getString("network").toLowerCase());
                    }
                }

                // Only the keys handled below are copied and any other key is ignored. An entry is
                // stored as soon as its configuration object exists, even if none of these keys is
                // present and its parameter list stays empty.
                JSONObject configuration = root.getJSONObject("configuration");
                if(configuration != null) {
                    if(configuration.has("maxBitRate")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("maxBitRate");

                        // If the value was negative, we intentionally change this value to -1.
                        long value = configuration.getLong("maxBitRate");
                        // For example -500 becomes -1 and is stored as "-1"; zero and positive
                        // values pass through unchanged.
                        if(value < 0) {
                            value = -1;
                        }

                        parameter.setValue(String.valueOf(value));
                        parameters.add(parameter);
                    }

                    if(configuration.has("hdrFilter")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("hdrFilter");
                        // getBoolean accepts a JSON boolean or the strings true/false in any case,
                        // so the stored text is always "true" or "false".
                        parameter.setValue(String.valueOf(configuration.getBoolean("hdrFilter")).toLowerCase());
                        parameters.add(parameter);
                    }

                    if(configuration.has("adaptiveVR360")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("adaptiveVR360");
                        parameter.setValue(String.valueOf(configuration.getBoolean("adaptiveVR360")).toLowerCase());
                        parameters.add(parameter);
                    }

                    if(configuration.has("disablePremiumAudio")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("disablePremiumAudio");
                        parameter.setValue(String.valueOf(configuration.getBoolean("disablePremiumAudio")).toLowerCase());
                        parameters.add(parameter);
                    }

                    if(configuration.has("disablePremiumAudioForAds")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("disablePremiumAudioForAds");
                        parameter.setValue(String.valueOf(configuration.getBoolean("disablePremiumAudioForAds")).toLowerCase());
                        parameters.add(parameter);
                    }

                    if(configuration.has("httpVersions")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("httpVersions");
                        // Kept as one comma separated string, such as "1.1,2.0", which process
                        // splits.
                        parameter.setValue(configuration.getString("httpVersions").toLowerCase());
                        parameters.add(parameter);
                    }

                    if(configuration.has("maxFrameRate")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("maxFrameRate");

                        // If the value was negative, we intentionally change this value to -1.
                        long value = configuration.getLong("maxFrameRate");
                        if(value < 0) {
                            value = -1;
                        }

                        parameter.setValue(String.valueOf(value));
                        parameters.add(parameter);
                    }

                    if(configuration.has("maxClientSideAdBitrate")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("maxClientSideAdBitrate");

                        // If the value was negative, we intentionally change this value to -1.
                        long value = configuration.getLong("maxClientSideAdBitrate");
                        if(value < 0) {
                            value = -1;
                        }

                        parameter.setValue(String.valueOf(value));
                        parameters.add(parameter);
                    }

                    if(configuration.has("maxResolution")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("maxResolution");

                        // If the value was negative, we intentionally change this value to -1.
                        long value = configuration.getLong("maxResolution");
                        if(value < 0) {
                            value = -1;
                        }
                        parameter.setValue(String.valueOf(value));
                        parameters.add(parameter);
                    }

                    if(configuration.has("adQuirk")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("adQuirk");
                        parameter.setValue(String.valueOf(configuration.getBoolean("adQuirk")).toLowerCase());
                        parameters.add(parameter);
                        // Either quirk key marks the quirk as configured for isQuirkNeeded, even
                        // when this entry never matches the device.
                        quirkConfigured = true;
                    }
                    if(configuration.has("contentQuirk")) {
                        Parameter parameter = new Parameter();
                        parameter.setKey("contentQuirk");
                        parameter.setValue(String.valueOf(configuration.getBoolean("contentQuirk")).toLowerCase());
                        parameters.add(parameter);
                        quirkConfigured = true;
                    }

                    // Sits inside the configuration check, so an entry is added to both
                    // collections together or not at all.
                    parametersByDevice.put(device, parameters);
                    this.devices.add(device);
                }
            }
        } catch (Exception e) {
            // Parse failures are logged only in debug mode; otherwise the return value is the
            // caller's only signal.
            if(UVPAPI.getInstance().isDebugMode() == true) {
                LogManager.getInstance().error(LOG_TAG, Util.concatenate("DeviceConfigManager Exception: ", e.getMessage()));
            }
        }

        // Counts whatever is held now, which after a failure partway through the array is the
        // entries parsed before it.
        return parametersByDevice.size() > 0;
    }

    /**
     * Applies the parameters of every matching entry to the player named by playerId and to
     * resourceConfiguration. An error in one entry is reported as a warning through
     * PlaybackManager and the loop goes on with the next entry; an error outside the loop is
     * reported the same way and ends the call.
     */
    public void process(String playerId, ResourceConfiguration resourceConfiguration){

        if(parametersByDevice.size() == 0){
            return;
        }
        try {

            // Collect device information.
            String manufacturer = Build.MANUFACTURER;
            String model        = Build.MODEL;
            String os           = Build.VERSION.RELEASE;
            String chipSet      = Util.concatenate(Build.HARDWARE, "-", Build.BOARD);
            // The network type may be null, in which case no network condition is checked.
            String network      = Util.getNetworkType(null, playerId);

            if(manufacturer != null) {
                manufacturer = manufacturer.trim().toLowerCase();
            }
            if(model != null) {
                model = model.trim().toLowerCase();
            }
            if(os != null) {
                os = os.trim().toLowerCase();
            }
            if(chipSet != null) {
                chipSet = chipSet.trim().toLowerCase();
            }
            if(network != null) {
                network = network.trim().toLowerCase();
            }

            // Reset before new configuration process.
            UVPAPI.getInstance().setMaximumFrameRate(playerId, -1);
            UVPAPI.getInstance().setMaximumClientSideAdBitrate(playerId, -1L);
            UVPAPI.getInstance().setMaximumBitrate(playerId, -1L);
            UVPAPI.getInstance().setMaximumResolution(playerId, -1L);

            for(Device device : devices) {

                try {
                    if(parametersByDevice.get(device) == null) {
                        continue;
                    }

                    // matches starts true, so an entry whose manufacturer and model cannot be
                    // checked passes this stage and is decided by the later checks alone.
                    boolean             matches         = true;
                    Object              value           = null;

                    // Tests both manufacturer and model when both patterns and both runtime values
                    // exist, model alone when there is only a model pattern, and manufacturer
                    // alone otherwise. For example, patterns "samsung" and "sm-.*" with a null
                    // Build.MODEL skip the first two branches, so only the manufacturer is tested
                    // and the model pattern is ignored.
                    if(device.getManufacturer() != null && device.getModel() != null && manufacturer != null && model != null) {

                        matches = matchesRegex(device.getManufacturer(), manufacturer) == true && matchesRegex(device.getModel(), model) == true;

                    } else if(device.getManufacturer() == null && device.getModel() != null && model != null) {

                        matches = matchesRegex(device.getModel(), model) == true;

                    } else if(device.getManufacturer() != null && manufacturer != null) {

                        matches = matchesRegex(device.getManufacturer(), manufacturer) == true;
                    }

                    // The os, chipSet and network checks only narrow a match: each runs while the
                    // match holds and both pattern and runtime value exist, and a missing side
                    // leaves the result unchanged.
                    if(matches == true && device.getOs() != null && os != null) {
                        matches = matchesRegex(device.getOs(), os) == true;
                    }

                    if(matches == true && device.getChipSet() != null && chipSet != null) {
                        matches = matchesRegex(device.getChipSet(), chipSet) == true;
                    }

                    if(matches == true && device.getNetwork() != null && network != null) {
                        matches = matchesRegex(device.getNetwork(), network) == true;
                    }

                    // Parameters are applied in the order load added them; keys are compared with
                    // both sides lowercased.
                    if(matches == true && parametersByDevice.get(device) != null) {

                        for(Parameter parameter : parametersByDevice.get(device)) {
                            if(parameter.getKey().toLowerCase().equals("maxBitRate".toLowerCase())) {
                                // A non-negative maximum bitrate already held in ObjectStore for
                                // this player takes precedence and the entry's value is skipped. A
                                // stored value that is not a Long throws ClassCastException, and
                                // the catch below abandons the rest of this entry.
                                value = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId));
                                if(value != null) {
                                    long maximumBitrate = ((Long) value).longValue();
                                    if(maximumBitrate >= 0) {
                                        continue;
                                    }
                                }

                                final long maxBitrate = Long.parseLong(parameter.getValue());
                                // The parsed value passes through Util.getBandwidthFactor before
                                // reaching UVPAPI, while the debug log shows the unconverted
                                // number.
                                UVPAPI.getInstance().setMaximumBitrate(playerId, Util.getBandwidthFactor(maxBitrate));

                                if(UVPAPI.getInstance().isDebugMode() == true) {
                                    LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'maxBitrate': ", maxBitrate));
                                }

                            } else if(parameter.getKey().toLowerCase().equals("maxClientSideAdBitrate".toLowerCase())) {

                                // Same precedence rule as the bitrate: a non-negative stored ad
                                // bitrate wins over this entry.
                                value = ObjectStore.getInstance().get(Util.concatenate("UVP.maxClientSideAdBitrate_", playerId));
                                if(value != null) {
                                    long maxCsAdBitrate = ((Long) value).longValue();
                                    if(maxCsAdBitrate >= 0) {
                                        continue;
                                    }
                                }

                                final long maxCsAdBitrate = Long.parseLong(parameter.getValue());
                                UVPAPI.getInstance().setMaximumClientSideAdBitrate(playerId, Util.getBandwidthFactor(maxCsAdBitrate));

                                if(UVPAPI.getInstance().isDebugMode() == true) {
                                    LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'maxClientSideAdBitrate': ", maxCsAdBitrate));
                                }

                            } else if(parameter.getKey().toLowerCase().equals("maxFrameRate".toLowerCase())) {

                                // Frame rate is stored as an Integer and parsed as int; a value
                                // beyond the int range, which load accepted as a long, makes
                                // parseInt throw and ends this entry through the catch.
                                value = ObjectStore.getInstance().get(Util.concatenate("UVP.maxFrameRate_", playerId));
                                if(value != null) {
                                    int maxFramerate = ((Integer) value).intValue();
                                    if(maxFramerate >= 0) {
                                        continue;
                                    }
                                }

                                final int maxFramerate = Integer.parseInt(parameter.getValue());
                                UVPAPI.getInstance().setMaximumFrameRate(playerId, maxFramerate);

                                if(UVPAPI.getInstance().isDebugMode() == true) {
                                    LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'maxFramerate': ", maxFramerate));
                                }

                            } else if(parameter.getKey().toLowerCase().equals("maxResolution".toLowerCase())) {

                                value = ObjectStore.getInstance().get(Util.concatenate("UVP.maxResolution_", playerId));
                                if(value != null) {
                                    long maximumResolution = ((Long) value).longValue();
                                    if(maximumResolution >= 0) {
                                        continue;
                                    }
                                }

                                // Unlike the bitrates, the resolution goes to UVPAPI as parsed,
                                // without getBandwidthFactor.
                                final long maxResolution = Long.parseLong(parameter.getValue());
                                UVPAPI.getInstance().setMaximumResolution(playerId, maxResolution);

                                if(UVPAPI.getInstance().isDebugMode() == true) {
                                    LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'maxResolution': ", maxResolution));
                                }

                            } else if(parameter.getKey().toLowerCase().equals("disablePremiumAudio".toLowerCase())) {
                                // Only values starting with t or f are applied. With the "true" or
                                // "false" text that load stores, the flag comes from
                                // Boolean.parseBoolean; the single letters t and f are accepted as
                                // well.
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {

                                    // Once metadata 641 holds true, later entries leave it alone,
                                    // while an absent or false value can be replaced by this
                                    // entry.
                                    if(resourceConfiguration.getMetadata(Integer.valueOf(641)) != null && ((Boolean) resourceConfiguration.getMetadata(Integer.valueOf(641))).booleanValue() == true) {
                                        continue;
                                    }

                                    boolean flag = false;
                                    if(parameter.getValue().equals("t")) { flag = true; }
                                    else if(parameter.getValue().equals("f")) { flag = false; }
                                    else { flag = Boolean.parseBoolean(parameter.getValue()); }
                                    resourceConfiguration.setMetadata(641, flag);

                                    if(UVPAPI.getInstance().isDebugMode() == true) {
                                        LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'disablePremiumAudio': ", flag));
                                    }
                                }

                            } else if(parameter.getKey().toLowerCase().equals("hdrFilter".toLowerCase())) {
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {

                                    // Same rule for metadata 653; an applied flag is also passed
                                    // to UVPAPI.setHdrFilter, which takes no player id.
                                    if(resourceConfiguration.getMetadata(Integer.valueOf(653)) != null && ((Boolean) resourceConfiguration.getMetadata(Integer.valueOf(653))).booleanValue() == true) {
                                        continue;
                                    }

                                    boolean flag = false;
                                    if(parameter.getValue().equals("t")) { flag = true; }
                                    else if(parameter.getValue().equals("f")) { flag = false; }
                                    else { flag = Boolean.parseBoolean(parameter.getValue()); }
                                    resourceConfiguration.setMetadata(653, flag);

                                    // Call API to set HDR filter.
                                    UVPAPI.getInstance().setHdrFilter(flag);

                                    if(UVPAPI.getInstance().isDebugMode() == true) {
                                        LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'hdrFilter': ", flag));
                                    }
                                }
                            } else if(parameter.getKey().toLowerCase().equals("adaptiveVR360".toLowerCase())) {
                                // adaptiveVR360 has no metadata guard, so every matching entry
                                // calls setAdaptive360 and the last one called decides.
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {

                                    boolean flag = false;
                                    if(parameter.getValue().equals("t")) { flag = true; }
                                    else if(parameter.getValue().equals("f")) { flag = false; }
                                    else { flag = Boolean.parseBoolean(parameter.getValue()); }

                                    // Call API to set adaptive360 mode.
                                    UVPAPI.getInstance().setAdaptive360(flag);

                                    if(UVPAPI.getInstance().isDebugMode() == true) {
                                        LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'adaptive360': ", flag));
                                    }
                                }

                            }else if(parameter.getKey().toLowerCase().equals("disablePremiumAudioForAds".toLowerCase())) {
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {

                                    // Same rule as above, for metadata 642.
                                    if(resourceConfiguration.getMetadata(Integer.valueOf(642)) != null && ((Boolean) resourceConfiguration.getMetadata(Integer.valueOf(642))).booleanValue() == true) {
                                        continue;
                                    }

                                    boolean flag = false;
                                    if(parameter.getValue().equals("t")) { flag = true; }
                                    else if(parameter.getValue().equals("f")) { flag = false; }
                                    else { flag = Boolean.parseBoolean(parameter.getValue()); }
                                    resourceConfiguration.setMetadata(642, flag);

                                    if(UVPAPI.getInstance().isDebugMode() == true) {
                                        LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Device based 'disablePremiumAudioForAds': ", flag));
                                    }
                                }
                            }else if(parameter.getKey().toLowerCase().equals("httpVersions".toLowerCase())) {

                                // Splits on commas and keeps only the exact items 1.0, 1.1 and
                                // 2.0, mapped to http/1.0, http/1.1 and http/2.0; for example
                                // "1.1,2.0,3" gives [http/1.1, http/2.0]. Items must match
                                // exactly, including no surrounding spaces.
                                String[] items = parameter.getValue().split(",");
                                List<String> httpVersions = new ArrayList<>();

                                for(String item : items) {
                                    String httpVersion = null;
                                    switch (item) {
                                        case "1.0": httpVersion = "http/1.0"; break;
                                        case "1.1": httpVersion = "http/1.1"; break;
                                        case "2.0": httpVersion = "http/2.0"; break;
                                    }
                                    if(httpVersion == null) {
                                        continue;
                                    }
                                    httpVersions.add(httpVersion);
                                }
                                // When no item is recognised, the HTTP version setting is left as
                                // it was.
                                if(httpVersions.size() > 0) {
                                    UVPAPI.getInstance().setHttpVersion(playerId, httpVersions.toArray(new String[0]));
                                }

                            } else if(parameter.getKey().toLowerCase().equals("adQuirk".toLowerCase())) {
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {
                                    // Each matching entry with the key overwrites the flag, so the
                                    // last matching entry decides; a value not starting with t or
                                    // f leaves the flag unchanged.
                                    adQuirk = parameter.getValue().startsWith("t");
                                }
                            } else if(parameter.getKey().toLowerCase().equals("contentQuirk".toLowerCase())) {
                                if(parameter.getValue().toLowerCase().startsWith("t".toLowerCase()) || parameter.getValue().toLowerCase().startsWith("f".toLowerCase())) {
                                    // Same as adQuirk, for the flag isQuirkNeeded returns for
                                    // content.
                                    contentQuirk = parameter.getValue().startsWith("t");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Report the failing entry and go on with the next device.
                    PlaybackManager.getInstance().setWarning(playerId, "Configuration Error", e.getMessage(), new ConfigurationException("Configuration Error", e), -1);

                    if(UVPAPI.getInstance().isDebugMode() == true) {
                        LogManager.getInstance().error(LOG_TAG, Util.concatenate("DeviceConfigManager Exception: ", e.getMessage()));
                    }
                }
            }
        } catch (Exception  e) {
            // Reached for failures outside the per-entry catch, such as while reading device
            // values or resetting limits; no further entries are tried after it.
            PlaybackManager.getInstance().setWarning(playerId, "Configuration Error", e.getMessage(), new ConfigurationException("Configuration Error", e), -1);

            if(UVPAPI.getInstance().isDebugMode() == true) {
                LogManager.getInstance().error(LOG_TAG, Util.concatenate("DeviceConfigManager Exception: ", e.getMessage()));
            }
        }
    }
}
