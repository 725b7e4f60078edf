// Stand-in for a library internal under an obfuscated name: the callback that TaskRunnable kind 22 runs.
package b2;

public interface FragmentHost {
    void D3();
}
