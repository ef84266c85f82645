package com.galsavio.android.uvp.player.dao;

import java.util.Map;

/**
 * A callback registered for a player. The player runs it with the result of the request of its
 * type when the object named by getObjectName is on the call stack.
 */
public interface Callback {

    int getType();

    String getObjectName();

    void run(Map<String, Object> result);
}
