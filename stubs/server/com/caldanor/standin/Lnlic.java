/*
 * Part of the backend stand-in (see StandInServer): app/transpondLnlic/getLnlicData is one path
 * shared by several areas, told apart by the form field interfaceName. Each area adds its
 * interfaceNames here from its own register(...): Lnlic.add(s, "getNewData", req -> ...).
 */
package com.caldanor.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Lnlic {
    public static final String PATH = "app/transpondLnlic/getLnlicData";

    /** Adds one interfaceName's handler; the shared path is routed on the first call. */
    @SuppressWarnings("unchecked")
    public static synchronized void add(StandInServer s, String interfaceName, StandInServer.Handler h) {
        Map<String, StandInServer.Handler> byName = (Map<String, StandInServer.Handler>) s.state.areas.get("lnlic");
        if (byName == null) {
            byName = new ConcurrentHashMap<>();
            s.state.areas.put("lnlic", byName);
            final Map<String, StandInServer.Handler> names = byName;
            s.route(PATH, req -> {
                StandInServer.Handler one = names.get(req.p("interfaceName"));
                if (one == null) {
                    throw new StandInServer.HttpError(404, "no such interfaceName: " + req.p("interfaceName"));
                }
                return one.handle(req);
            });
        }
        byName.put(interfaceName, h);
    }
}
