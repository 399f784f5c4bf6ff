/*
 * Single-method predicate; each implementer decides what isTrue tests.
 */
package com.vallevo.common.utils.h;

public interface Conditional {

    boolean isTrue();
}
