// Stand-in for io.realm.Sort (Realm Java), used by the in-memory Realm stand-in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
