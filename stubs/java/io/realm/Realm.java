// Stand-in for io.realm.Realm (Realm Java). The real Realm needs native code and its bytecode
// plugin, which cannot run on a JVM. This stand-in keeps each configuration's objects in memory
// (a static map keyed by the configuration's file path), so that what the app saves in one Realm
// instance is found by later queries in the same process. Only the members the app calls.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store s = STORES.get(configuration.getPath());
            if (s == null) {
                s = new Store();
                STORES.put(configuration.getPath(), s);
            }
            this.store = s;
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and returns that copy, which is managed: change it (inside a
     * transaction) to change the stored data. The object passed in stays unmanaged.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        if (object.realmStore == store) {
            return object;
        }
        E copy = copyOf(object);
        copy.realmStore = store;
        store.add(copy);
        return copy;
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.end();
    }

    /** Runs the transaction between begin and commit; if it throws, the transaction is ended and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Unlike Realm, changes already made to objects are not rolled back.
            if (store.lock.isHeldByCurrentThread()) {
                store.end();
            }
            throw e;
        }
        commitTransaction();
    }

    /** The objects live in the shared store, not in the instance, so closing one releases nothing. */
    public void close() {
    }

    Store store() {
        return store;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = constructor.newInstance();
            for (Field field : modelFields(clazz)) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(clazz.getName() + " must have a public constructor with no arguments", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy " + clazz.getName() + " into Realm", e);
        }
    }

    /** The persisted fields of a model: its own non-static, non-transient fields up to RealmObject. */
    static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one Realm file, per model class, in insertion order, and its write lock. */
    static final class Store {
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final ReentrantLock lock = new ReentrantLock();

        void begin() {
            if (lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            lock.lock();
        }

        void end() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            lock.unlock();
        }

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        synchronized void add(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            table.add(object);
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
            object.realmStore = null;
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> snapshot(Class<E> clazz) {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
        }
    }
}
