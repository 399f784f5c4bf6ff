/*
 * Receives a filter's matching items and whether the typed constraint counts as valid.
 */
package com.vallevo.livestreaming.model.user_info.filter;

import java.util.List;

public interface FilterResultViewer<T> {

    void showFiltered(List<T> filtered);

    void invalidConstraintTyped();

    void validConstraintTyped();

}
