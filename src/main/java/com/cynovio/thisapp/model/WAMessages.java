/*
 * Represents one outgoing message to a mobile number, stamped at construction with two renderings
 * of one instant and the device identifier. DocID joins the sortable stamp and the identifier, and
 * FBClass uses it to write and delete the document in the messages collection. Setters exist for
 * every field, but changing DatedSort or UDID later does not rebuild DocID.
 */
package com.cynovio.thisapp.model;

import com.cynovio.thisapp.utils.GlobalSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WAMessages {
    private String UDID;
    private String Message;
    private String Mobile;
    private String Dated;

    private String DatedSort;
    String DocID;

    public String getDocID() {
        return DocID;
    }

    public void setDocID(String docID) {
        DocID = docID;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public WAMessages() {
        // A single Date feeds both formats, so DatedSort and Dated always describe the same
        // second.
        Date d = Calendar.getInstance().getTime();
        this.DatedSort=new SimpleDateFormat("yyyyMMddHHmmss").format(d);
        this.Dated=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);


        this.UDID=GlobalSettings.UDID;
        // Device "abc" at 15:05:09 gives a DocID ending in 150509_abc. Two messages from one
        // device in the same second get the same DocID, so the second write replaces the first
        // document.
        this.DocID=DatedSort+"_"+UDID;
    }

    /**
     * Stamps the time the same way as the empty constructor and also sets the text and number.
     */
    public WAMessages(String message, String mobile) {
        Message = message;
        Mobile = mobile;
        Date d = Calendar.getInstance().getTime();
        this.DatedSort=new SimpleDateFormat("yyyyMMddHHmmss").format(d);
        this.Dated=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);

        this.UDID=GlobalSettings.UDID;
        this.DocID=DatedSort+"_"+UDID;
    }


    public String getDated() {
        return Dated;
    }

    public void setDated(String dated) {
        Dated = dated;
    }

    public String getDatedSort() {
        return DatedSort;
    }

    public void setDatedSort(String datedSort) {
        DatedSort = datedSort;
    }
}
