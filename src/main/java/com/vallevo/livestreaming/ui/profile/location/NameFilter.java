/*
 * Predicate matching an item whose full name equals the given name, ignoring case; the given name
 * must not be null, since equalsIgnoreCase is called on it.
 */
package com.vallevo.livestreaming.ui.profile.location;

import rx.functions.Func1;

final class NameFilter implements Func1 {
    private final String name;

    private NameFilter(String name) {
        this.name = name;
    }
    
    @Override
    public Object call(Object _item) {
        LocationItem item = (LocationItem) _item;
        return name.equalsIgnoreCase(item.getName());
    }
    public static Func1 of(String name){
        return new NameFilter(name);
    }
}
