/*
 * Describes a stored message template with a name and detail text. The two-argument constructor
 * fills in the device identifier, builds ItemID from identifier, time and a random number, and
 * records a readable creation time. The empty constructor leaves every field null for setters to
 * fill. FBClass uses ItemID as the Firestore document key.
 */
package com.cynovio.thisapp.model;

import com.cynovio.thisapp.utils.GlobalSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TemplateMessage {
    private String UDID;
    private String ItemName;
    private String ItemID;
    private String ItemDetail;

    private String Dated;

    public TemplateMessage() {
    }

    public TemplateMessage(String itemName, String itemDetail) {
        this.UDID = GlobalSettings.UDID;
        this.ItemName = itemName;
        this.ItemDetail = itemDetail;
        Date dated = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Device "abc" at 15:05:09 with a random value of 42 gives an ItemID of the form
        // abc_<date>150509_42. The random part separates templates made by one device in the same
        // second.
        this.ItemID = GlobalSettings.UDID + "_" + sdf.format(dated) + "_" + GlobalSettings.GetRandomNumberInt(9999);
        // Uses a 12-hour hour with seconds after the am/pm marker, for example 3:05 PM:09. It
        // suits display, not sorting.
        this.Dated=new SimpleDateFormat("yyyy-MM-dd h:mm a:ss").format(dated);
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getItemDetail() {
        return ItemDetail;
    }

    public void setItemDetail(String itemDetail) {
        ItemDetail = itemDetail;
    }


    public String getDated() {
        return Dated;
    }

    public void setDated(String dated) {
        Dated = dated;
    }
}
