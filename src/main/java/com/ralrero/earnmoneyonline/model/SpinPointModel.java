/*
 * A mutable holder for three string values: an id, an earned-point figure and a remaining-spin
 * count. It has an empty constructor, an all-fields constructor and one getter and setter per
 * field, and its public fields can also be read or written directly.
 */
package com.ralrero.earnmoneyonline.model;

public class SpinPointModel {
    public String id,earnpoint,remainspin;

    public SpinPointModel() {
    }

    public SpinPointModel(String id, String earnpoint, String remainspin) {
        this.id = id;
        this.earnpoint = earnpoint;
        this.remainspin = remainspin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEarnpoint() {
        return earnpoint;
    }

    public void setEarnpoint(String earnpoint) {
        this.earnpoint = earnpoint;
    }

    public String getRemainspin() {
        return remainspin;
    }

    public void setRemainspin(String remainspin) {
        this.remainspin = remainspin;
    }
}
