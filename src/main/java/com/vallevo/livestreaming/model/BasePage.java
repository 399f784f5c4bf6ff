/*
 * Declares four package-private abstract int accessors that concrete subclasses must implement.
 */
package com.vallevo.livestreaming.model;

public abstract class BasePage {

    abstract int current();

    abstract int before();

    abstract int next();

    abstract int total_number();

}
