// Stand-in for Firestore's DocumentReference: writes and deletes one document of the in-memory
// store at once, as Firestore applies them to its local cache.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore store, String path, String id) {
        this.store = store;
        this.path = path;
        this.id = id;
    }

    /** Stores the object's bean properties, replacing any document with this id. */
    public Task<Void> set(Object data) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Method m : data.getClass().getMethods()) {
                boolean getter = m.getName().startsWith("get") || m.getName().startsWith("is");
                if (getter && m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class
                        && !Modifier.isStatic(m.getModifiers())) {
                    fields.put(FirebaseFirestore.fieldName(m.getName()), m.invoke(data));
                }
            }
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        synchronized (store) {
            store.documents(path).put(id, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (store) {
            store.documents(path).remove(id);
        }
        return Tasks.forResult(null);
    }
}
