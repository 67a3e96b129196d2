// Stand-in for kotlin.collections.CollectionsKt's list builders (outside code under an obfuscated name);
// hands on to kotlin-stdlib.
package E6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> k() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> n(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
