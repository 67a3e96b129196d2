// Stand-in for kotlin.jvm.functions.Function0 (outside code under an obfuscated name): every a_2 is a real Function0.
package R6;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
