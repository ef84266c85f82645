package com.galsavio.android.uvp.player.config;

import com.galsavio.android.uvp.player.config.dao.Module;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration modules of each player (or of "UVP.playerConfig", shared by all players),
 * by module name.
 */
public final class ConfigManager {

    private static ConfigManager instance;

    private final Map<String, Map<String, Module>> modules = new HashMap<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public synchronized void addModule(String id, Module module) {
        Map<String, Module> map = modules.get(id);
        if (map == null) {
            map = new HashMap<>();
            modules.put(id, map);
        }
        map.put(module.getName(), module);
    }

    /**
     * The modules of the id, or null when it has none.
     */
    public synchronized Map<String, Module> getModules(String id) {
        Map<String, Module> map = modules.get(id);
        return map != null ? new HashMap<>(map) : null;
    }

    public synchronized java.util.Set<String> getIds() {
        return new java.util.HashSet<>(modules.keySet());
    }

    public synchronized void removeModules(String id) {
        modules.remove(id);
    }
}
