/*
 * Holds a named set of parameters, each stored as a value with an optional unit under a string
 * key; subclasses keep typed fields whose setters also call addParam, so the map mirrors what was
 * set.
 */
package app.analytics2;

import java.util.HashMap;

public class Beacon {

    public final String name;

    public final HashMap<String, Param> params;

    public Beacon(final String name) {
        this.name = name;
        this.params = new HashMap<>();
    }

    public HashMap<String, Param> getParams() {
        synchronized (this.params) {
            return this.params;
        }
    }

    public String getName() {
        return this.name;
    }

    public void addParam(final String name, final Object value, final Object unit) {
        synchronized (this.params) {
            // Putting a key that already exists replaces its Param, so the latest call for a name
            // wins.
            this.params.put(name, new Param(value, unit));
        }
    }

    public enum ValueFormat {
        SHORT;
    }

    public static class Param {
        public final Object value;
        public final Object unit;

        public Param(final Object value, final Object unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
