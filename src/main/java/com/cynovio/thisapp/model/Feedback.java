/*
 * Holds one feedback entry: a person's name, email, phone and free text, plus a creation stamp and
 * the device identifier copied from GlobalSettings. Both constructors stamp the current local time
 * as a fourteen-digit yyyyMMddHHmmss string, and the setters can overwrite every field afterwards.
 */
package com.cynovio.thisapp.model;

import com.cynovio.thisapp.utils.GlobalSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Feedback {


    /**
     * Sortable stamp: a time of 15:05:09 makes the string end in 150509, so string order matches
     * time order. The empty initial value is always replaced by either constructor.
     */
    private String dated="";
    private String personname;
    private String personemail;
    private String personphone;
    private String persontext;
    /**
     * The initializer copies GlobalSettings.UDID when the object is created, so a later change to
     * that static value does not reach existing instances.
     */
    private String UDID= GlobalSettings.UDID;


    public Feedback() {
        dated= new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
    }

    /**
     * UDID still comes from its field initializer here; only the four person fields and the stamp
     * are set explicitly.
     */
    public Feedback(String personname, String personemail, String personphone, String persontext) {
        dated= new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        this.personname = personname;
        this.personemail = personemail;
        this.personphone = personphone;
        this.persontext = persontext;

    }

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public String getPersontext() {
        return persontext;
    }

    public void setPersontext(String persontext) {
        this.persontext = persontext;
    }

    public String getPersonemail() {
        return personemail;
    }

    public void setPersonemail(String personemail) {
        this.personemail = personemail;
    }

    public String getPersonphone() {
        return personphone;
    }

    public void setPersonphone(String personphone) {
        this.personphone = personphone;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }
}
