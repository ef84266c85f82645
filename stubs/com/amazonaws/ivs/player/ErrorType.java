// Stand-in for the Amazon IVS player SDK (ErrorType, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (ErrorType), which is not served: only the members the player library calls.
 */
public enum ErrorType {
    OK, NOT_SUPPORTED, NOT_AVAILABLE, NETWORK, GENERIC
}
