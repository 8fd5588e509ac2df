// Stand-in for the Realm database library: a query over the objects of one model class. Conditions in a row
// must all hold; or() starts another row of conditions, any of which rows may hold.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    interface Condition {
        boolean test(Object object);
    }

    final Realm mRealm;
    final Class<E> mClass;
    final List<List<Condition>> mAlternatives = new ArrayList<>();
    final List<Field> mSortFields = new ArrayList<>();
    final List<Sort> mSortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mAlternatives.add(new ArrayList<>());
    }

    /** Equal values: numbers by value, whatever their boxed types. */
    static boolean same(Object first, Object second) {
        if (first instanceof Number && second instanceof Number) {
            if (first instanceof Double || first instanceof Float || second instanceof Double || second instanceof Float) {
                return ((Number) first).doubleValue() == ((Number) second).doubleValue();
            }
            return ((Number) first).longValue() == ((Number) second).longValue();
        }
        return Objects.equals(first, second);
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        final Field field = RealmStore.field(mClass, fieldName);
        mAlternatives.get(mAlternatives.size() - 1).add(object -> condition.test(RealmStore.get(object, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, stored -> Objects.equals(stored, value));
    }

    /**
     * A field of another type, such as a String field, simply never matches here, whereas Realm
     * throws IllegalArgumentException for a type mismatch.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, java.util.Date value) {
        return add(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, stored -> stored instanceof String && value != null && ((String) stored).startsWith(value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, stored -> stored instanceof String && value != null && ((String) stored).contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, stored -> stored == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, stored -> stored != null);
    }

    public RealmQuery<E> or() {
        mAlternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        mSortFields.clear();
        mSortOrders.clear();
        for (int i = 0; i < fieldNames.length; i++) {
            mSortFields.add(RealmStore.field(mClass, fieldNames[i]));
            mSortOrders.add(sortOrders[i]);
        }
        return this;
    }

    RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(mRealm, mClass);
        copy.mAlternatives.clear();
        for (List<Condition> alternative : mAlternatives) {
            copy.mAlternatives.add(new ArrayList<>(alternative));
        }
        copy.mSortFields.addAll(mSortFields);
        copy.mSortOrders.addAll(mSortOrders);
        return copy;
    }

    private boolean matches(Object object) {
        for (List<Condition> alternative : mAlternatives) {
            boolean all = true;
            for (Condition condition : alternative) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The matching objects, sorted (nulls first, as Realm sorts them); unsorted they keep insertion order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        synchronized (mRealm.mStore) {
            for (RealmModel object : mRealm.mStore.table(mClass)) {
                if (matches(object)) {
                    found.add((E) object);
                }
            }
        }
        if (!mSortFields.isEmpty()) {
            Collections.sort(found, (Comparator<E>) (a, b) -> {
                for (int i = 0; i < mSortFields.size(); i++) {
                    Comparable first = (Comparable) RealmStore.get(a, mSortFields.get(i));
                    Comparable second = (Comparable) RealmStore.get(b, mSortFields.get(i));
                    int result = first == null ? (second == null ? 0 : -1) : second == null ? 1 : first.compareTo(second);
                    if (result != 0) {
                        return mSortOrders.get(i) == Sort.ASCENDING ? result : -result;
                    }
                }
                return 0;
            });
        }
        return found;
    }

    public RealmResults<E> findAll() {
        mRealm.checkOpen();
        return new RealmResults<>(mRealm, copy());
    }

    public E findFirst() {
        mRealm.checkOpen();
        List<E> found = evaluate();
        return found.isEmpty() ? null : RealmStore.handOut(found.get(0), mRealm);
    }

    public long count() {
        mRealm.checkOpen();
        return evaluate().size();
    }
}
