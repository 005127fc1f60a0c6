// Stand-in for the Firestore client and server: a working in-memory document store, one per
// process. Documents are kept as maps of the bean properties that set() was given.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Nothing here is online, so reads go on answering from the store. */
    public Task<Void> disableNetwork() {
        return Tasks.forResult(null);
    }

    synchronized TreeMap<String, Map<String, Object>> documents(String path) {
        TreeMap<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(path, documents);
        }
        return documents;
    }

    /** Firestore's field name for a getter or setter: "getUDID" is "udid", "getDocID" "docID". */
    static String fieldName(String accessor) {
        char[] name = accessor.substring(accessor.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < name.length && Character.isUpperCase(name[i]); i++) {
            name[i] = Character.toLowerCase(name[i]);
        }
        return new String(name);
    }
}
