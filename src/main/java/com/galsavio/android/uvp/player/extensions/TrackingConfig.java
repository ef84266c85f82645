/*
 * Loads tracking configuration for each player, either from a URL or from inline text, and later
 * produces per-module parameter values with their templates resolved. loadTrackingConfiguration
 * fetches the text, using a per-URL cache, and works out whether it is XML, JSON with a top-level
 * "modules" key, or other JSON. It sends the last kind to loadByContent, which fills moduleParams
 * and dataTypes keyed by player id and module. process copies one module's parameters, fills
 * {context.x}, {config.x} and {data.x} placeholders, evaluates simple expressions and stores the
 * result in processedConfigs. getValue and getKeys read only processedConfigs, so process must run
 * for a player before they find its values.
 */
package com.galsavio.android.uvp.player.extensions;

import android.content.Context;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;

public class TrackingConfig {

    // Class Name
    public static final String className = "com.galsavio.android.uvp.player.extensions.TrackingConfig";

    // Instance
    public static TrackingConfig instance = null;

    /**
     * Lazily creates the shared instance on first call, so every player's maps live in this one
     * object, keyed by player id.
     */
    public static TrackingConfig getInstance() {
        if (instance == null) {
            instance = new TrackingConfig();
        }
        return instance;
    }

    // URL Content Cache
    public final Map<String, String> urlContentCache = new HashMap<String, String>();
    /**
     * Maps player id to module name to parameter name to value. A nested object parameter is
     * stored as a map whose keys carry a "param." prefix.
     */
    public final Map<String, Map<String, Object>> moduleParams = new HashMap<String, Map<String, Object>>();
    /**
     * Maps player id to module to parameter to a type name ("boolean", "int" or "float"), taken
     * from a module's params.dataType object.
     */
    public final Map<String, Map<String, Map<String, String>>> dataTypes = new HashMap<String, Map<String, Map<String, String>>>();
    /**
     * Maps player id to module to parameters after process has resolved their templates; getValue
     * and getKeys read from here.
     */
    public final Map<String, Map<String, Map<String, Object>>> processedConfigs = new HashMap<String, Map<String, Map<String, Object>>>();

    /**
     * Load JSON content by processing the configuration file without any validation
     *
     * @param playerId
     * @param content
     * @return false/true
     */
    public boolean loadByContent(String playerId, String content) throws Exception {
        try {
            // Null or whitespace-only content raises an exception instead of returning false.
            if (null == content) {
                throw new Exception("Empty Config");
            } else if (content.trim().length() == 0) {
                throw new Exception("Empty Config");
            } else {
                ConfigManager.getInstance().setContent(playerId, content);
                Map<String, Object> modParams = new HashMap<String, Object>();
                // Replaces any earlier maps for this player, so a reload drops parameters of
                // modules that are no longer present.
                moduleParams.put(playerId, modParams);

                Map<String, Map<String, String>> dataTypeMap = new HashMap<String, Map<String, String>>();
                dataTypes.put(playerId, dataTypeMap);

                // Top-level keys are module names. getJSONObject throws if a module's value is not
                // an object, and that exception reaches the caller.
                JSONObject tracking = new JSONObject(content);
                for (Iterator j = tracking.keys(); j.hasNext(); ) {
                    String module = (String) j.next();
                    LogManager.getInstance().debug(className, Util.concatenate("Processing Module: ", module, " for Player: ", playerId));
                    if (tracking.has(module)) {
                        JSONObject modObject = (JSONObject) tracking.getJSONObject(module);
                        if (modObject != null) {
                            // A module with no "enabled" key counts as enabled; only an explicit
                            // false skips it.
                            if (!modObject.has("enabled") || (modObject.getBoolean("enabled"))) {
                                String category = "";
                                if (modObject.has("category")) {
                                    category = (String) modObject.getString("category");
                                }
                                Module moduleObj = new Module(module, category);
                                moduleObj.setEnabledFlag(true);
                                // If ConfigManager rejects the module, it is skipped and no
                                // parameter map is created for it.
                                try {
                                    ConfigManager.getInstance().addModule(playerId, moduleObj);
                                } catch (Exception ex) {
                                    continue;
                                }
                                Map<String, Object> parameters = new HashMap<String, Object>();
                                modParams.put(module, parameters);

                                if (modObject.has("params")) {
                                    JSONObject modParams1 = (JSONObject) modObject.get("params");

                                    for (Iterator i = modParams1.keys(); i.hasNext(); ) {
                                        String param = (String) i.next();
                                        // The dataType object is not kept as a parameter; its
                                        // entries go into dataTypes. Each entry is cast to String,
                                        // so a non-string type name throws.
                                        if (param.equals("dataType")) {
                                            Map<String, String> dataTypeModMap = new HashMap<String, String>();
                                            dataTypeMap.put(module, dataTypeModMap);
                                            JSONObject tosObj = (JSONObject) modParams1.get(param);
                                            for (Iterator l = tosObj.keys(); l.hasNext(); ) {
                                                String tmpParam = (String) l.next();
                                                dataTypeModMap.put(tmpParam, (String) tosObj.get(tmpParam));
                                            }
                                        } else {
                                            Object paramVal = null;
                                            if (modParams1.get(param) instanceof String) {
                                                paramVal = modParams1.get(param);
                                            } else if (modParams1.get(param) instanceof Boolean) {
                                                paramVal = modParams1.get(param);
                                            } else if (modParams1.get(param) instanceof Integer) {
                                                paramVal = modParams1.get(param);
                                            } else if (modParams1.get(param) instanceof Float || modParams1.get(param) instanceof Double) {
                                                paramVal = ((Number) modParams1.get(param)).floatValue();
                                            } else if (modParams1.get(param) instanceof JSONObject) {
                                                Map<String, Object> tmpModParams = new HashMap<String, Object>();
                                                parameters.put(param, tmpModParams);
                                                JSONObject tosObj = (JSONObject) modParams1.get(param);
                                                for (Iterator l = tosObj.keys(); l.hasNext(); ) {
                                                    String tmpParam = (String) l.next();
                                                    tmpModParams.put(param + "." + tmpParam, tosObj.get(tmpParam));

                                                }
                                                // Skips the put below, which would otherwise replace
                                                // the nested map with a null value.
                                                continue;
                                            } else {
                                                // Unsupported parameter types are skipped
                                                continue;
                                            }
                                            parameters.put(param, paramVal);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Process Tracking configuration via URL or direct content
     *
     * @param playerId
     * @param url
     * @return true if Tracking config parsing is successful, false if not
     */
    public boolean loadTrackingConfiguration(String playerId, String url, Context context) {

        boolean success = false;
        try {
            String content = url;

            if ((url.startsWith("https://")) || (url.startsWith("http://"))) {
                // The cache is keyed by URL. A null download is stored, but the null check means
                // the next call fetches that URL again.
                if (urlContentCache.get(url) != null) {
                    content = urlContentCache.get(url);
                } else {
                    content = Util.loadContentFromUrl(playerId, context, url);
                    urlContentCache.put(url, content);
                }
            }
            // Type codes: -1 not parsed, 0 XML, 1 JSON with a top-level "modules" key, 2 any other
            // JSON, which goes to loadByContent.
            int type = -1;

            if (content != null) {
                content = UVPUtil.trimSpecialCharacters(content);
                Exception ppException = null;
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = dbf.newDocumentBuilder();
                    // JSON text fails XML parsing with an exception, which moves control to the
                    // JSON attempt below.
                    if (null != builder.parse(new ByteArrayInputStream(content.getBytes())))
                        type = 0;//xml
                    else{
                        type = 2;
                    }
                } catch (Exception e) {
                    ppException = e;
                    type = -1;
                    // Not XML, try JSON
                    try {
                        JSONObject config = new JSONObject (content);
                        if (config.has("modules")){
                            type = 1;//json
                        }else {
                            type = 2;
                        }
                    }catch (Exception e2) {
                        ppException = e2;
                    }
                }

                // Type -1 matches no case, so nothing is loaded for it.
                switch (type) {
                    case 0://xml
                        ConfigManager.getInstance().loadXML(playerId, content);
                        break;
                    case 1://json
                        ConfigManager.getInstance().loadJSON(playerId, content);
                        break;
                    case 2://no-config
                        loadByContent(playerId, content);
                        break;
                }
                // The tracker-init entry for this player is removed whatever the parse outcome,
                // even before the error below is thrown.
                ObjectStore.getInstance().remove(Util.concatenate("UVP.trackerInit_", playerId));
                if (type == -1) {
                    // The outer catch logs this exception, so the method returns false instead of
                    // propagating it.
                    throw new ConfigurationException("Error in Parsing Configuration: ", ppException);
                } else {
                    ConfigManager.getInstance().sendLoadCompletedEvent(playerId);

                }
            }
            // True only when content is non-null and no exception occurred; a null download
            // returns false without logging.
            success = (content != null);
        } catch (Exception e) {
            LogManager.getInstance().error(className, Util.concatenate("Exception: ", e.getMessage()));
        }
        return success;
    }

    /**
     * Replace context/config/data placeholders in a value and evaluate the resulting expression
     */
    public final Object resolveTemplate(String value, Map<String, Object> context, Map<String, Object> config, Map<String, Object> data) {
        // A value without both braces is returned trimmed and is not evaluated as an expression.
        Object resolvedValue = value.trim();
        if (value.contains("{") && value.contains("}")) {
            value = replacePlaceholders(value, "context", context);
            value = replacePlaceholders(value, "config", config);
            value = replacePlaceholders(value, "data", data);
            // Any placeholder left unfilled turns the whole value into "undefined". Example:
            // "{data.title} | Untitled" with no title stays unresolved, giving "undefined". With
            // title "Home" it becomes "Home | Untitled", and evaluateExpression returns "Home".
            if (value.contains("{") && value.contains("}")) {
                value = "undefined";
            }
            resolvedValue = evaluateExpression(value);
        }
        return resolvedValue;
    }

    public final Map<String, Object> copyMap(Map<String, Object> inputMap) {
        // Nested maps are copied recursively so process can change them without touching
        // moduleParams. Null values are dropped, and other values are shared by reference.
        Map<String, Object> outMap = new HashMap<String, Object>();
        for (String key : inputMap.keySet()) {
            Object val = null;
            if (!(inputMap.get(key) instanceof String)) {
                if (inputMap.get(key) instanceof Map) {
                    val = copyMap((Map<String, Object>) inputMap.get(key));
                } else if (inputMap.get(key) == null) {
                    continue;
                } else {
                    val = inputMap.get(key);
                }
            } else {
                val = inputMap.get(key);
            }
            outMap.put(key, val);
        }
        return outMap;
    }

    /**
     * Convert a parameter value to the data type configured for the module, if any
     */
    public final Value getTypedValue(String key, Map<String, Map<String, String>> typeMap, String param, Map<String, Object> map) {

        // key is the module name and param is the parameter key. Typing applies only when the
        // module has a dataType entry for that exact param.
        Map<String, String> tmpDataType = null;
        if ((typeMap != null) && (typeMap.get(key) != null)) {
            tmpDataType = typeMap.get(key);
            Object value = map.get(param);
            if (tmpDataType == null) {
                return new Value(value);
            } else if (tmpDataType.get(param) != null) {

                String dataType = (String) tmpDataType.get(param);
                if ((dataType != null) && (value != null)) {
                    // "undefined" from an unresolved template is returned as a string, not
                    // converted.
                    if (value.equals("undefined")) {
                        return new Value(value);
                    }
                    switch (dataType) {
                        case "boolean":
                            // Boolean.valueOf yields true only for "true" in any letter case;
                            // every other text yields false.
                            return new Value(Boolean.valueOf(String.valueOf(value)));
                        case "int":
                            // A Number is truncated, for example 3.9f gives 3. A string is parsed,
                            // so non-numeric text throws NumberFormatException.
                            return new Value(value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf((String) value));
                        case "float":
                            return new Value(Float.valueOf(String.valueOf(value)));
                        // Unknown type names fall through to the untyped wrapping below.
                        default:
                            break;

                    }
                } else {
                    return new Value(value);
                }
            }
        }

        // Without a usable type, only String, Boolean, Integer and Float are wrapped. Any other
        // value, such as a Map or Double, returns null, so getValue falls back to its default.
        Object value = map.get(param);
        if (value instanceof String) {
            return new Value((String) value);
        } else if (value instanceof Boolean) {
            return new Value((Boolean) value);
        } else if (value instanceof Integer) {
            return new Value((Integer) value);
        } else if (value instanceof Float) {
            return new Value((Float) value);
        }
        return null;
    }

    /**
     * Evaluate simple ternary (?:), logical (||, &&) and default-value (|) expressions
     */
    public final String evaluateExpression(String value) {
        // Operators are checked in a fixed order: ternary, then ||, then &&, then a single |. A
        // ternary therefore binds more loosely than the logical operators.
        String expression = value.trim();

        if (expression.contains("?") && expression.contains(":")) {
            int firstIndex = expression.indexOf("?");
            // Takes the first ':' after the first '?'. For example, "true ? a : b" gives "a".
            int nextIndex = expression.indexOf(":", firstIndex);

            // firstIndex > 0 requires text before '?'. A condition that is neither "true" nor
            // "false" falls through and returns the whole expression unchanged.
            if ((firstIndex > 0) && (nextIndex > 0)) {
                String condition = evaluateExpression(expression.substring(0, firstIndex).trim());
                String trueCondition = expression.substring(firstIndex + 1, nextIndex).trim();
                String falseCondition = expression.substring(nextIndex + 1).trim();

                if (condition.equals("true")) {
                    return evaluateExpression(trueCondition).trim();

                } else if (condition.equals("false")) {
                    return evaluateExpression(falseCondition).trim();
                }
            }
        } else if (expression.contains("||")) {
            // Splits at the first "||" and evaluates the right side recursively, so "a||b||c"
            // nests to the right. The result is always "true" or "false".
            String left = expression.substring(0, expression.indexOf("||"));
            String right = expression.substring(expression.indexOf("||") + 2);

            String l = evaluateExpression(left).trim();
            if (l.equals("true")) {
                return "true";
            } else {
                String r = evaluateExpression(right).trim();
                if (r.equals("true")) {
                    return "true";
                }
                return "false";
            }

        } else if (expression.contains("&&")) {
            // Works like ||: a left side other than "true" gives "false" without evaluating the
            // right.
            String left = expression.substring(0, expression.indexOf("&&"));
            String right = expression.substring(expression.indexOf("&&") + 2);

            String l = evaluateExpression(left).trim();
            if (l.equals("true")) {
                String r = evaluateExpression(right).trim();
                if (r.equals("true")) {
                    return "true";
                }
                return "false";
            } else {
                return "false";
            }

        } else if (expression.contains("|")) {
            // A single | acts as a default. "Home | x" gives "Home", and "| x" gives "x", which
            // happens when a placeholder was replaced by empty text.
            int firstIndex = expression.indexOf("|");
            if (firstIndex == 0) {
                if (expression.length() > 1) {
                    return expression.substring(firstIndex + 1).trim();
                } else {
                    return "";
                }
            } else {
                return expression.substring(0, firstIndex).trim();
            }
        }

        return expression.trim();
    }

    /**
     * Resolve templates within strings by getting their corresponding mapped values
     *
     * @param value
     * @param key
     * @param map
     * @return Updated values for template strings
     */
    public final String replacePlaceholders(String value, String key, Map<String, Object> map) {
        // A null key or map leaves the value unchanged.
        if ((key != null) && (map != null)) {
            for (String param : map.keySet()) {
                // Builds patterns such as "{data.title}" for each entry in the map.
                String attr = "{" + key + "." + param + "}";
                while (value.contains(attr)) {
                    // A null map value becomes the text "null" through string concatenation.
                    value = value.replace(attr, "" + map.get(param));
                }
            }

        }
        return value;
    }

    public List<String> getKeys(String playerId, String moduleName, String key) {
        // Collects the non-null entries of the nested map stored under key whose names start with
        // key. Example: key "page" with {"page.name":"x","page.id":null} gives ["page.name"].
        // Errors are logged and the list built so far is returned.
        List<String> keys = new ArrayList<String>();
        try {
            if (processedConfigs.get(playerId) != null) {
                Map<String, Map<String, Object>> moduleMap = processedConfigs.get(playerId);
                if (moduleMap.get(moduleName) != null) {
                    Map<String, Object> tmpMap = moduleMap.get(moduleName);
                    if ((tmpMap.get(key) != null) && (tmpMap.get(key) instanceof Map)) {
                        tmpMap = (Map<String, Object>) tmpMap.get(key);
                        for (String param : (Set<String>) tmpMap.keySet()) {
                            if (param.startsWith(key)) {
                                if (tmpMap.get(param) != null) {
                                    keys.add(param);
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            LogManager.getInstance().error(className, Util.concatenate("Exception: ", e.getMessage()));
        }
        return keys;
    }

    /**
     * Retrieve the requested value based on the key passed
     *
     * @param playerId
     * @param moduleName Module for which the key value is requested
     * @param key        Key for which the corresponding value is requested
     * @param defValue   Default value for key
     * @return Value for the key to be sent as part of tracking
     */
    public Value getValue(String playerId, String moduleName, String key, Object defValue) throws Exception {

        // Throws until process has stored a result for this player.
        if (processedConfigs.get(playerId) == null) {
            throw new Exception("No Processed Config");
        }

        Map<String, Map<String, Object>> moduleMap = processedConfigs.get(playerId);
        if (moduleMap == null)
            return null;
        if (moduleMap.get(moduleName) != null) {
            Map<String, Object> tmpMap = moduleMap.get(moduleName);
            if (tmpMap != null) {
                String requestKey = key;
                // A dotted key such as "page.name" first finds the nested map "page", then looks
                // up "page.name" inside it, matching the prefix loadByContent adds.
                if (key.contains(".")) {
                    int host_dot_index = key.indexOf(".");
                    requestKey = key.substring(0, host_dot_index);
                }

                if (tmpMap.get(requestKey) != null) {
                    // A non-map entry is looked up in the module map itself under the full key.
                    tmpMap = tmpMap.get(requestKey) instanceof Map ? ((Map<String, Object>) tmpMap.get(requestKey)) : tmpMap;
                    Value val = getTypedValue(moduleName, dataTypes.get(playerId), key, tmpMap);
                    if (val != null)
                        return val;
                }
            }
        }

        // With no value found and no default, an exception is thrown; a default is wrapped as
        // given, without typing.
        if (defValue == null) {
            throw new Exception("Parameter Not Found");
        }

        return new Value(defValue);
    }

    /**
     * Process configuration values by resolving templates defined for string/object data types
     *
     * @param playerId
     * @param moduleName
     * @param context
     * @param config
     * @param data
     */
    public void process(String playerId, String moduleName, Map<String, Object> context, Map<String, Object> config, Map<String, Object> data) throws Exception {
        // Falls back to the configuration stored under "UVP.playerConfig" when this player has
        // none.
        if ((moduleParams.get(playerId) == null) && (moduleParams.get("UVP.playerConfig") == null)) {
            throw new Exception("No Config Loaded");
        }
        Map<String, Object> playerParams = moduleParams.get(playerId);
        if (playerParams == null) {
            playerParams = moduleParams.get("UVP.playerConfig");
        }
        if (playerParams == null) {
            return;
        }

        // A module with no parameters is ignored, leaving processedConfigs unchanged.
        if (playerParams.get(moduleName) != null) {
            Map<String, Object> modPlayerParams = (Map<String, Object>) playerParams.get(moduleName);
            // Works on a copy so the templates stay in moduleParams for the next call with
            // different data.
            modPlayerParams = copyMap(modPlayerParams);
            for (String key : modPlayerParams.keySet()) {
                Object value = "";
                if (modPlayerParams.get(key) instanceof String) {
                    value = resolveTemplate((String) modPlayerParams.get(key), context, config, data);
                } else if (modPlayerParams.get(key) instanceof Map) {
                    Map<String, Object> tmpMap = (Map<String, Object>) modPlayerParams.get(key);
                    if (tmpMap != null) {
                        for (String tmpKey : tmpMap.keySet()) {
                            if (tmpMap.get(tmpKey) instanceof String) {
                                // Replaces values of existing keys only, so the map's key set is
                                // unchanged while it is being iterated.
                                tmpMap.put(tmpKey, resolveTemplate((String) tmpMap.get(tmpKey), context, config, data));
                            }
                        }
                    }
                    continue;
                } else if (modPlayerParams.get(key) == null) {
                    continue;
                } else {
                    value = modPlayerParams.get(key);
                }
                // Also updates an existing key, so this keySet iteration is not disturbed.
                modPlayerParams.put(key, value);
            }

            /* Create map for module */
            if (processedConfigs.get(playerId) == null) {
                Map<String, Map<String, Object>> moduleMap = new HashMap<String, Map<String, Object>>();
                processedConfigs.put(playerId, moduleMap);
            }
            // Replaces this module's earlier result for the player and keeps other modules. The
            // result is stored under playerId even when the fallback configuration was used.
            processedConfigs.get(playerId).put(moduleName, modPlayerParams);

        }
    }
}
