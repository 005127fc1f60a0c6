// Stand-in for Firestore's CollectionReference: a query over one collection of the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path, id);
    }
}
