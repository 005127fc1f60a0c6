/*
 * Wraps one Firestore read of a collection and reports the result through FBClassListener. The
 * constructor chosen fixes the query shape: plain, equality filter, ordering, or filter plus
 * ordering. Each constructor opens a progress dialog when given a Context. ReadDB picks a fetch
 * method from IsLimited and the global refresh flag, and every query completes through
 * FirebaseTaskCompleted, which closes the dialog and calls the listener. Static helpers write and
 * delete TemplateMessage and WAMessages documents keyed by their own IDs.
 */
package com.cynovio.thisapp.utils;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.cynovio.thisapp.model.TemplateMessage;
import com.cynovio.thisapp.model.WAMessages;

public class FBClass {

    Context context;
    private String TableName;
    /**
     * WhereCol and WhereValue stay empty unless a filtering constructor sets them.
     * FetchDataLimited logs them even when the query does not use them.
     */
    private  String WhereCol = "";
    private  String WhereValue = "";
    /**
     * Each constructor sets at most one of IsSearch, IsOrderBy and IsSearchAndOrderBy. The fetch
     * methods test IsSearchAndOrderBy first, then IsSearch, then IsOrderBy, and otherwise read the
     * whole collection.
     */
    private boolean IsSearch;
    private String OrderBy;
    private Query.Direction direction;
    private boolean IsOrderBy = false;
    private boolean IsSearchAndOrderBy = false;
    /**
     * Only ReadDB reads this flag, so setLimited must be called before ReadDB to cap the query at
     * 10 documents.
     */
    private boolean IsLimited = false;

    public boolean isLimited() {
        return IsLimited;
    }

    public void setLimited(boolean limited) {
        IsLimited = limited;
    }

    Dialog progressLoading;
    private FBClassListener listener;

    public interface FBClassListener {
        void onFBDataAvailable(Task<QuerySnapshot> task);

        void onFBNoData(String s);
    }

    public void setFBClassListener(FBClassListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog opens here at construction and closes only in FirebaseTaskCompleted. Any instance
     * built with a Context therefore needs a ReadDB call whose task completes, or the dialog stays
     * open.
     */
    public FBClass(Context context, String TableName, FBClassListener listener) {
        this.listener = listener;
        this.context = context;
        this.TableName = TableName;
        IsSearch = false;

        if (context != null) {
            // progressLoading is still null at this point. The value ProgressOpen returns becomes
            // the dialog that FirebaseTaskCompleted later passes to ProgressClose.
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    public FBClass(Context context, String TableName, String WhereCol, String WhereValue, FBClassListener listener) {
        this.listener = listener;
        this.context = context;
        this.TableName = TableName;
        this.WhereCol = WhereCol;
        this.WhereValue = WhereValue;
        IsSearch = true;

        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    public FBClass(Context context, String TableName, String OrderBy, Query.Direction direction, FBClassListener listener) {
        this.listener = listener;
        this.context = context;
        this.TableName = TableName;
        this.OrderBy = OrderBy;
        this.direction = direction;
        IsOrderBy = true;

        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    /**
     * This is the only constructor that logs its query parameters before opening the dialog.
     */
    public FBClass(Context context, String TableName, String WhereCol, String WhereValue, String OrderBy, Query.Direction direction, FBClassListener listener) {
        this.listener = listener;
        this.context = context;
        this.TableName = TableName;
        this.WhereCol = WhereCol;
        this.WhereValue = WhereValue;
        this.OrderBy = OrderBy;
        this.direction = direction;
        this.IsSearchAndOrderBy = true;

        GlobalSettings.Log(" TableName: " + TableName + " " + WhereCol + " " + WhereValue + " " + OrderBy);


        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    /**
     * This constructor leaves listener null. FirebaseTaskCompleted calls the listener without a
     * null check, so setFBClassListener must run before ReadDB's task completes.
     */
    public FBClass(Context context, String TableName) {
        this.context = context;
        this.TableName = TableName;
        IsSearch = false;

        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    public FBClass(Context context, String TableName, String WhereCol,String WhereValue) {
        this.context = context;
        this.TableName = TableName;
        this.WhereCol = WhereCol;
        this.WhereValue = WhereValue;
        IsSearch = true;

        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    public FBClass(Context context, String TableName, String OrderBy, Query.Direction direction) {
        this.context = context;
        this.TableName = TableName;
        this.OrderBy = OrderBy;
        this.direction = direction;
        IsOrderBy = true;

        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }

    public FBClass(Context context, String TableName, String WhereCol, String WhereValue, String OrderBy, Query.Direction direction) {
        this.context = context;
        this.TableName = TableName;
        this.WhereCol = WhereCol;
        this.WhereValue = WhereValue;
        this.OrderBy = OrderBy;
        this.direction = direction;
        IsSearchAndOrderBy = true;


        if (context != null) {
            progressLoading = GlobalSettings.ProgressOpen(context, progressLoading);
        }
    }


    /**
     * When GlobalSettings.IsRefreshRequired is false, network access is disabled on the shared
     * Firestore instance before querying, so results come from the local cache. Nothing in this
     * class calls enableNetwork, so later reads through getInstance also stay offline.
     */
    public void ReadDB() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        if(IsLimited) {
            if (GlobalSettings.IsRefreshRequired) {
                FetchDataLimited(db);
            } else {
                //Only if refresh is not required
                //Tell Firebase not to connect to Access online
                db.disableNetwork();
                FetchDataLimited(db);
            }
        }else{
            if (GlobalSettings.IsRefreshRequired) {
                FetchData(db);
            } else {
                //Only if refresh is not required
                //Tell Firebase not to connect to Access online
                db.disableNetwork();
                FetchData(db);
            }
        }

    }

    /**
     * Same four query shapes as FetchData, each capped at 10 documents.
     */
    private void FetchDataLimited(FirebaseFirestore db) {
        GlobalSettings.Log(TableName+" "+WhereCol+" "+WhereValue);
        if (IsSearchAndOrderBy) {
            // Filtering on one field and ordering on another needs a composite index in Firestore.
            // Without one the task fails and the listener gets onFBNoData.
            db.collection(TableName).whereEqualTo(WhereCol, WhereValue).orderBy(OrderBy, direction).limit(10).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        }
        else if (IsSearch) {
            // whereEqualTo compares against WhereValue as a string, so a field stored as a number
            // will not match.
            db.collection(TableName).whereEqualTo(WhereCol, WhereValue).limit(10).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });

        } else if (IsOrderBy) {
            db.collection(TableName).orderBy(OrderBy, direction).limit(10).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        } else {
            // With no filter or order, Firestore returns the first 10 documents by document ID.
            // For messages, whose IDs start with the yyyyMMddHHmmss stamp, these are the oldest
            // ten.
            db.collection(TableName).limit(10).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        }
    }

    /**
     * Runs the same query branches as FetchDataLimited without the 10-document cap, so the whole
     * matching set is read.
     */
    private void FetchData(FirebaseFirestore db) {
        if (IsSearchAndOrderBy) {
            // Filtering on one field and ordering on another needs the same composite index as in
            // the limited version; without it the listener gets onFBNoData.
            db.collection(TableName).whereEqualTo(WhereCol, WhereValue).orderBy(OrderBy, direction).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        }
        else if (IsSearch) {
            db.collection(TableName).whereEqualTo(WhereCol, WhereValue).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });

        } else if (IsOrderBy) {
            db.collection(TableName).orderBy(OrderBy, direction).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        } else {
            db.collection(TableName).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            GlobalSettings.Log("Online Data");
                            FirebaseTaskCompleted(task);
                        }
                    });
        }
    }

    /**
     * Runs on both success and failure. The dialog closes before the listener is called, so a
     * listener can open a new FBClass without stacking dialogs.
     */
    private void FirebaseTaskCompleted(Task<QuerySnapshot> task) {
        if (context != null) {
            GlobalSettings.ProgressClose(context, progressLoading);
        }

        GlobalSettings.Log("FB Task complete");
        if (task.isSuccessful()) {
            // The listener receives the whole task and reads the documents from task.getResult().
            listener.onFBDataAvailable(task);
        } else {
            GlobalSettings.Log("Error getting documents: " + task.getException().getMessage());
            // Every failure reaches the listener as the same fixed message; the exception text
            // goes only to the log.
            listener.onFBNoData("No data available");
        }
    }


    /**
     * Uses ItemID as the document key with set, so saving an object whose ItemID already exists
     * overwrites that document. The write is not awaited, and the log line runs right away.
     */
    public static void TemplateAdd(TemplateMessage templateMessage){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("templates")
                .document(templateMessage.getItemID())
                .set(templateMessage);
        GlobalSettings.Log(templateMessage.getItemID());
    }

    /**
     * Makes the same call as TemplateAdd: set on the ItemID document replaces its whole contents
     * with the object's current fields.
     */
    public static void TemplateUpdate(TemplateMessage templateMessage){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("templates").document(templateMessage.getItemID()).set(templateMessage);
        GlobalSettings.Log(templateMessage.getItemID());
    }

    /**
     * Only ItemID selects the document; ItemName appears only in the log.
     */
    public static void TemplateDelete(TemplateMessage templateMessage){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("templates").document(templateMessage.getItemID()).delete();
        GlobalSettings.Log("Delete "+ templateMessage.getItemID()+" "+ templateMessage .getItemName());
    }


    /**
     * The WAMessages is built here, so its DocID and timestamps reflect the moment of this call.
     * The parameter order differs: mobile comes first here, but the constructor takes message
     * first.
     */
    public static void MessageAdd(String mobile, String message){
        WAMessages waMessages=new WAMessages(message,mobile);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("messages")
                .document(waMessages.getDocID())
                .set(waMessages);
    }

    /**
     * The document is found by the DocID stored in the object, not rebuilt from its other fields.
     */
    public static void MessageDelete(WAMessages waMessages){
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("messages").document(waMessages.getDocID()).delete();
    }

}
