// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The change set a collection listener gets: INITIAL on its first call, then the differences. */
final class ChangeSet implements OrderedCollectionChangeSet {
    static final int[] NONE = new int[0];

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    ChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    static ChangeSet initial() {
        return new ChangeSet(State.INITIAL, NONE, NONE, NONE);
    }

    /**
     * Objects are matched by identity (an upsert keeps the stored instance). Those kept are reported
     * as changed when the transaction wrote them; when the kept ones change order, everything is
     * reported as deleted and inserted.
     */
    static ChangeSet diff(List<?> before, List<?> after, Set<Object> touched) {
        Map<Object, Integer> oldIndex = new IdentityHashMap<>();
        for (int i = 0; i < before.size(); i++) oldIndex.put(before.get(i), i);
        Map<Object, Integer> newIndex = new IdentityHashMap<>();
        for (int i = 0; i < after.size(); i++) newIndex.put(after.get(i), i);
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        int lastOld = -1;
        boolean reordered = false;
        for (int i = 0; i < before.size(); i++) {
            if (!newIndex.containsKey(before.get(i))) deletions.add(i);
        }
        for (int i = 0; i < after.size(); i++) {
            Integer old = oldIndex.get(after.get(i));
            if (old == null) {
                insertions.add(i);
            } else {
                if (old < lastOld) reordered = true;
                lastOld = old;
                if (touched.contains(after.get(i))) changes.add(i);
            }
        }
        // When the kept objects change order, every old index counts as deleted and every new
        // index as inserted, with no changes; Realm itself reports only the objects that moved,
        // each as a deletion and an insertion.
        if (reordered) {
            return new ChangeSet(State.UPDATE, range(before.size()), range(after.size()), NONE);
        }
        return new ChangeSet(State.UPDATE, toArray(deletions), toArray(insertions), toArray(changes));
    }

    boolean isEmpty() {
        return state == State.UPDATE && deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    private static int[] range(int size) {
        int[] all = new int[size];
        for (int i = 0; i < size; i++) all[i] = i;
        return all;
    }

    private static int[] toArray(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) length++;
            out.add(new Range(start, length));
            i += length;
        }
        return out.toArray(new Range[0]);
    }

    @Override public int[] getDeletions() { return deletions; }
    @Override public int[] getInsertions() { return insertions; }
    @Override public int[] getChanges() { return changes; }
    @Override public Range[] getDeletionRanges() { return ranges(deletions); }
    @Override public Range[] getInsertionRanges() { return ranges(insertions); }
    @Override public Range[] getChangeRanges() { return ranges(changes); }
    @Override public Throwable getError() { return null; }
    @Override public State getState() { return state; }
}
