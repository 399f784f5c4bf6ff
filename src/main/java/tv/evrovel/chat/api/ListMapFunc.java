/*
 * Shared stateless Func1 that turns a List of EMGroup into a new List of their group ids, in the
 * same order; an empty list yields an empty list.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Stateless lambda that maps a list through the provider.
 */
final class ListMapFunc implements Func1 {

    private static final ListMapFunc instance = new ListMapFunc();

    private ListMapFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        List<EMGroup> groups = (List<EMGroup>) o;
        List<String> groupIds = new ArrayList<>();
        // The size is read once, so the input list must not change while the loop runs.
        for (int i = 0, size = groups.size(); i < size; i++) {
            groupIds.add(groups.get(i).getGroupId());
        }
        return groupIds;
    }
}
