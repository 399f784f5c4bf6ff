/*
 * Declares page numbers for the current, next and previous pages, plus a total count.
 */
package com.vallevo.livestreaming.model;

public abstract class Pagination {
    public abstract int current();
    public abstract int next();
    public abstract int before();
    public abstract int total_number();
}
