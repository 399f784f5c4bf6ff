/*
 * Receives a filter's result list, plus a signal for whether the typed constraint was empty.
 */
package com.vallevo.livestreaming.model.user.filter;

import java.util.List;

/**
 * 显示Filter结果的Viewer
 */
public interface FilterResultViewer<T> {
    /**
     * 显示Filter后的结果
     */
    void showFiltered(List<T> list);

    void validConstraintTyped();

    void invalidConstraintTyped();
}
