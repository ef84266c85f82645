package com.galsavio.android.uvp.player.track.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.dao.UVPEvent;

import java.util.List;
import java.util.Map;

/**
 * A tracker the tracker manager loads for a player and feeds the events it subscribes to.
 */
public interface TrackerInterface {

    List<Integer> getEventSubscriptions();

    void initialize(String playerId, Context context);

    void unload();

    void start();

    void stop();

    boolean runInMainThread();

    boolean send(UVPEvent uvpEvent, Map<String, Object> parameterMap);
}
