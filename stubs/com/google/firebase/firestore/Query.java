// Stand-in for Firestore's Query over the in-memory store: filters, orders and limits for real.
// Each chain starts from a new CollectionReference, so the calls narrow this object in place.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore store;
    final String path;
    private final Map<String, Object> equals = new LinkedHashMap<>();
    private String orderField;
    private Direction direction;
    private long limit = Long.MAX_VALUE;

    Query(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /**
     * Mutates and returns this query, unlike Firestore, where each call returns a new Query and
     * leaves the receiver unchanged.
     */
    public Query whereEqualTo(String field, Object value) {
        equals.put(field, value);
        return this;
    }

    /**
     * A second call replaces the ordering here, whereas Firestore adds it as a further sort key.
     */
    public Query orderBy(String field, Direction direction) {
        orderField = field;
        this.direction = direction;
        return this;
    }

    public Query limit(long limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> data : store.documents(path).values()) {
                boolean match = true;
                for (Map.Entry<String, Object> e : equals.entrySet()) {
                    match &= Objects.equals(data.get(e.getKey()), e.getValue());
                }
                if (match) {
                    found.add(new QueryDocumentSnapshot(data));
                }
            }
        }
        if (orderField != null) {
            Comparator<QueryDocumentSnapshot> order = Comparator.comparing(
                    d -> (Comparable) d.data.get(orderField), Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return Tasks.forResult(new QuerySnapshot(found.subList(0, (int) Math.min(limit, found.size()))));
    }
}
