// Stand-in for AndroidX FragmentManager under an obfuscated name: z runs its pending transactions.
package androidx.fragment.app;

public class K_2 extends FragmentManager {

    public void z(boolean allowStateLoss) {
        execPendingActions(allowStateLoss);
    }
}
