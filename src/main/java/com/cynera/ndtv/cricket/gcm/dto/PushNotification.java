package com.cynera.ndtv.cricket.gcm.dto;

import java.util.List;

/**
 * The push settings feed: its sections in a fixed order (types, favourite teams, customize by
 * match type, and optionally the persistent-score switch).
 */
public class PushNotification {
    public List<Notifications> notifications;
}
