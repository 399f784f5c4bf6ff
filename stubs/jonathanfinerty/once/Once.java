// Stand-in for Once by Jon Finerty (jonathanfinerty.once.Once, not served by Maven Central): remembers which
// one-off actions (by tag) were done; clearAll() forgets them and clearAllToDos() the pending to-dos. Marks are kept in SharedPreferences once initialise(context) was called,
// and in memory until then.
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class Once {

    private static final String PREFS_NAME = "PersistedMapTagLastSeenMap";
    private static final String TODO_PREFS_NAME = "PersistedSetToDoSet";
    private static final Set<String> sDone = new HashSet<String>();
    private static SharedPreferences sToDoPrefs;
    private static SharedPreferences sPrefs;

    private Once() {
    }

    public static synchronized void initialise(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sToDoPrefs = context.getApplicationContext().getSharedPreferences(TODO_PREFS_NAME, Context.MODE_PRIVATE);
        if (!sDone.isEmpty()) {
            SharedPreferences.Editor editor = sPrefs.edit();
            for (String tag : sDone) {
                editor.putLong(tag, System.currentTimeMillis());
            }
            editor.apply();
        }
    }

    public static synchronized boolean beenDone(String tag) {
        return sPrefs != null ? sPrefs.contains(tag) : sDone.contains(tag);
    }

    public static synchronized void markDone(String tag) {
        sDone.add(tag);
        if (sPrefs != null) {
            sPrefs.edit().putLong(tag, System.currentTimeMillis()).apply();
        }
    }

    public static synchronized void clearDone(String tag) {
        sDone.remove(tag);
        if (sPrefs != null) {
            sPrefs.edit().remove(tag).apply();
        }
    }

    public static synchronized void clearAll() {
        sDone.clear();
        if (sPrefs != null) {
            sPrefs.edit().clear().apply();
        }
    }

    /** Forgets every pending to-do. */
    public static synchronized void clearAllToDos() {
        if (sToDoPrefs != null) {
            sToDoPrefs.edit().clear().apply();
        }
    }
}
