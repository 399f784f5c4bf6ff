package com.vallevo.common.utils.helper;

/**
 * A parsed value that can tell whether it carries real content.
 */
public interface Validatable {
    /**
     * Lets callers reject a parsed value that carries no real content.
     */
    boolean isValid();
}
