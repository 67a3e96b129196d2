// Stand-in for kotlin.NoWhenBranchMatchedException (outside code under an obfuscated name): it is one.
package D6;

import kotlin.NoWhenBranchMatchedException;

public class h_2 extends NoWhenBranchMatchedException {
    public h_2() {
        super();
    }
}
