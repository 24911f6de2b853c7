/*
 * Part of the backend stand-in (see StandInServer): the server's in-memory state. Each area keeps
 * its own records here in its own section, created by the requests that make them.
 */
package com.caldanor.standin;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class State {
    /** Free-form per-area stores, keyed by area name, for areas whose records need no class. */
    public final Map<String, Object> areas = new ConcurrentHashMap<>();
}
