/*
 * A mutable record of one withdrawal, with seven string fields: id, withdrawn point amount, a
 * request date, two further dates, the gateway and a status. It offers an empty constructor for
 * filling in through setters and an all-fields constructor. Every value is stored as text exactly
 * as given, with no checking or conversion.
 */
package com.ralrero.earnmoneyonline.model;

public class WithdrawnModel {
    String id, withdrawn_point, date, statue_date, progress_date, gateway, status;

    public WithdrawnModel() {
    }

    /**
     * Arguments are stored in the order the fields are declared. All seven are Strings, so
     * swapping two of them at a call site still compiles and quietly mislabels the record.
     */
    public WithdrawnModel(String id, String withdrawn_point, String date, String statue_date, String progress_date, String gateway, String status) {
        this.id = id;
        this.withdrawn_point = withdrawn_point;
        this.date = date;
        this.statue_date = statue_date;
        this.progress_date = progress_date;
        this.gateway = gateway;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWithdrawn_point() {
        return withdrawn_point;
    }

    public void setWithdrawn_point(String withdrawn_point) {
        this.withdrawn_point = withdrawn_point;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatue_date() {
        return statue_date;
    }

    public void setStatue_date(String statue_date) {
        this.statue_date = statue_date;
    }

    public String getProgress_date() {
        return progress_date;
    }

    public void setProgress_date(String progress_date) {
        this.progress_date = progress_date;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
