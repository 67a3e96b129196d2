// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (outside code under an obfuscated name);
// hands on to kotlin-stdlib.
package E6;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    public static <T> int t(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
