/*
 * Holds a category's id and name, set by the two-argument constructor. score starts as the string
 * "0" and completed starts as false.
 */
package com.wellatix.common.english.mistakes.model;

public class Category {
    private int id;
    private String name;
    private String score = "0";
    private boolean completed = false;

    public Category() {
    }

    public Category(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
