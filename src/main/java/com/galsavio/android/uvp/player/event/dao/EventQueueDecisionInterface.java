/*
 * Lets the event queue ask whether to persist at all, whether an event with its video data and
 * resource configuration should be kept, and how to read, write and delete persisted queue
 * elements by key.
 */
package com.galsavio.android.uvp.player.event.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.exception.OfflineException;

import java.util.List;

/**
 * Decides which events the event queue keeps and where queued events persist.
 */
public interface EventQueueDecisionInterface {

    boolean shouldPersist();

    boolean shouldQueue(UVPEvent uvpEvent, VideoPlayer.VideoData videoData, ResourceConfiguration resourceConfig);

    /**
     * Reading and writing may fail with OfflineException; deleting declares no exception.
     */
    List<EventQueue.EventQueueElement> readFromPersistence(String key) throws OfflineException;

    void writeToPersistence(String key, EventQueue.EventQueueElement data) throws OfflineException;

    void deletePersistence(String key);
}
