/*
 * Holds one category name, set once by the constructor and only read afterwards.
 */
package com.dorraro.maher;

/**
 * One label of the category strip.
 */
public class SingleVertical {

    private String category;

    public SingleVertical(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
