/*
 * Mutable holder pairing a string key with a string value.
 */
package consent.utils;

public class StringPair {

    public String key;
    public String value;

}
