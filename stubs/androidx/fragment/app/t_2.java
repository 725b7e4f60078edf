// Stand-in for AndroidX Fragment under an obfuscated name: g()/J() give the host activity, l() its context.
package androidx.fragment.app;

import android.content.Context;

import base.HostActivity;

public class t_2 extends Fragment {
    public HostActivity g() {
        return (HostActivity) getActivity();
    }

    public HostActivity J() {
        return (HostActivity) requireActivity();
    }

    public Context l() {
        return requireContext();
    }
}
