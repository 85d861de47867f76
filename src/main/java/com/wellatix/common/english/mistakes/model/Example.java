/*
 * Pairs an incorrect sentence with its corrected form; both stay null until their setters are
 * called.
 */
package com.wellatix.common.english.mistakes.model;

public class Example {

    String wrong;
    String right;

    public String getRight() {
        return this.right;
    }

    public String getWrong() {
        return this.wrong;
    }

    public void setRight(String str) {
        this.right = str;
    }

    public void setWrong(String str) {
        this.wrong = str;
    }
}
