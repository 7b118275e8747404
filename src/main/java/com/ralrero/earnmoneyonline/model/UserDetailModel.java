/*
 * A mutable bean with four String fields, one for each column of a user detail row. The profile
 * screen reads it to fill its fields, and it passes back the id to update.
 */
package com.ralrero.earnmoneyonline.model;

/**
 * Plain holder for the user's details: name, Paytm mobile number and email.
 */
public class UserDetailModel {
    /**
     * The id is kept as a String too and is passed unchanged to the update call.
     */
    String id, username, mobileno, emailid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }
}
