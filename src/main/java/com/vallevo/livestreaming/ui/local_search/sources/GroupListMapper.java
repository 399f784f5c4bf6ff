/*
 * Stateless shared Func1 that turns a list of Group objects into GroupSearchItem wrappers in the
 * same order.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import com.vallevo.livestreaming.model.group_info.Group;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class GroupListMapper implements Func1 {

    private static final GroupListMapper INSTANCE = new GroupListMapper();

    private GroupListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object object) {
        // Both casts throw ClassCastException on other types, and Observable.map delivers that as
        // an error.
        List groups = List.class.cast(object);
        List result = new ArrayList();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            GroupSearchItem item = new GroupSearchItem(Group.class.cast(groups.get(i)));
            result.add(item);
        }
        return result;
    }
}
