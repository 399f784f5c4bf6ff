package com.vallevo.livestreaming.ui.room.live;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.common.utils.prefs.PreferenceUtils;

import java.util.Map;

/**
 * History of viewer broadcast-report actions
 */
public final class ViewerReportHistory {

    private ViewerReportHistory() {}

    /**
     * Marks a broadcast as reported by this user.
     *
     * @param gson Data Parser
     * @param bcid Broadcast Id
     * @see #isReported
     */
    public static void markReported(Gson gson, long bcid) {
        // The whole history is stored as one JSON map under a single preference key, with "{}"
        // when nothing is stored yet. Each write reads, modifies and rewrites the full map, so two
        // writes running at the same time can lose one of the marks.
        Map<Long, Boolean> all = gson.fromJson(
                PreferenceUtils.getString("PREF_VIEWER_REPORT_LIVE_HISTORY", "{}"),
                new TypeToken<Map<Long, Boolean>>(){}.getType()
        );

        all.put(bcid, true);

        PreferenceUtils.putString("PREF_VIEWER_REPORT_LIVE_HISTORY", gson.toJson(all));
    }

    /**
     * Checks if a broadcast with given id has been reported by this user
     *
     * @param gson Data parser
     * @param bcid Broadcast Id
     * @return broadcast reported state
     * @see #markReported(Gson, long)
     */
    public static boolean isReported(Gson gson, long bcid) {
        Map<Long, Boolean> all = gson.fromJson(
                PreferenceUtils.getString("PREF_VIEWER_REPORT_LIVE_HISTORY", "{}"),
                new TypeToken<Map<Long, Boolean>>(){}.getType()
        );

        Boolean reported = all.get(bcid);

        // A missing entry counts as not reported. Unboxing a null directly would throw.
        return reported == null ? false : reported;
    }

}
