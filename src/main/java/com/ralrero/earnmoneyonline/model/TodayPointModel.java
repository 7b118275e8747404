/*
 * A mutable holder for an id, a date, a total-point value and a remaining-point value, all kept as
 * text, so callers must parse them before doing any arithmetic. The fields have package access, so
 * code outside this package goes through the getters and setters.
 */
package com.ralrero.earnmoneyonline.model;

public class TodayPointModel {
    String id,date,totalpoint,remainpoint;

    public TodayPointModel() {
    }

    public TodayPointModel(String id, String date, String totalpoint, String remainpoint) {
        this.id = id;
        this.date = date;
        this.totalpoint = totalpoint;
        this.remainpoint = remainpoint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalpoint() {
        return totalpoint;
    }

    public void setTotalpoint(String totalpoint) {
        this.totalpoint = totalpoint;
    }

    public String getRemainpoint() {
        return remainpoint;
    }

    public void setRemainpoint(String remainpoint) {
        this.remainpoint = remainpoint;
    }
}
