/*
 * Stand-in for Realm Java's io.realm.RealmQuery: conditions on the fields of one stored class,
 * evaluated over the store's rows when a find method runs. Conditions are joined by AND; or()
 * joins the next one by OR (AND binds tighter), and beginGroup()/endGroup() bracket them.
 * Field names are the Java field names of the class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    /**
     * The innermost open group is first; the whole query is the last.
     */
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> valueList = Arrays.asList(values);
        return add(fieldName, valueList::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> valueList = Arrays.asList(values);
        return add(fieldName, valueList::contains);
    }

    /**
     * Matches rows whose String field holds value as a substring; a null field never matches.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.INSENSITIVE) {
            String lowerValue = value.toLowerCase(Locale.ROOT);
            return add(fieldName, fieldValue -> fieldValue != null
                    && fieldValue.toString().toLowerCase(Locale.ROOT).contains(lowerValue));
        }
        return add(fieldName, fieldValue -> fieldValue != null && fieldValue.toString().contains(value));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group::test);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    /**
     * The matching rows in the order they were stored.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    /**
     * Null values sort before all others in ascending order.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<E> comparator = (left, right) ->
                compareValues(RealmStore.read(field, left), RealmStore.read(field, right));
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        List<E> rows = matches();
        rows.sort(comparator);
        return new RealmResults<>(realm, clazz, rows);
    }

    /**
     * The first matching row for each value of the field.
     */
    public RealmResults<E> distinct(String fieldName) {
        return new RealmResults<>(realm, clazz, RealmResults.distinct(clazz, matches(), fieldName));
    }

    /**
     * The first matching row in stored order, or null.
     */
    public E findFirst() {
        for (E row : realm.store.rows(clazz)) {
            if (groups.getLast().test(row)) {
                return row;
            }
        }
        return null;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Field field = RealmStore.field(clazz, fieldName);
        groups.peek().add(row -> valueTest.test(RealmStore.read(field, row)));
        return this;
    }

    private List<E> matches() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.store.rows(clazz)) {
            if (groups.getLast().test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object left, Object right) {
        if (left == null) {
            return right == null ? 0 : -1;
        }
        if (right == null) {
            return 1;
        }
        return ((Comparable) left).compareTo(right);
    }

    /**
     * An OR of AND-lists of conditions.
     */
    private static class Group {
        private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        void or() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object row) {
            for (List<Predicate<Object>> conditions : alternatives) {
                boolean allMatch = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(row)) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    return true;
                }
            }
            return false;
        }
    }
}
