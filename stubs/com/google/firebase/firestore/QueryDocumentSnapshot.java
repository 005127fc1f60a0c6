// Stand-in for Firestore's QueryDocumentSnapshot: one stored document of the in-memory store.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class QueryDocumentSnapshot {
    final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** Makes the class with its no-argument constructor and fills it through its setters. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getConstructor().newInstance();
            for (Method m : valueType.getMethods()) {
                String field = m.getName().startsWith("set") ? FirebaseFirestore.fieldName(m.getName()) : null;
                if (field != null && m.getParameterCount() == 1 && data.containsKey(field)) {
                    m.invoke(object, data.get(field));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType, e);
        }
    }
}
