// Stand-in for kotlin.collections.MapsKt.mapOf(pairs) (outside code under an obfuscated name); hands on to kotlin-stdlib.
package E6;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class F_2 {
    private F_2() {
    }

    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
