package com.netease.util.db;

/**
 * Builds a selection of "column=?" terms joined by AND, e.g. "a=? AND b=?".
 */
public class SelectionBuilder {

    private final StringBuilder selection = new StringBuilder();

    public SelectionBuilder equalTo(String column) {
        selection.append(column).append("=?");
        return this;
    }

    public SelectionBuilder and() {
        selection.append(" AND ");
        return this;
    }

    @Override
    public String toString() {
        return selection.toString();
    }
}
