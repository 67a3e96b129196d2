// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (outside code under an obfuscated name): a marker
// type that is only ever passed as null.
package S6;

public final class g_2 {
    private g_2() {
    }
}
