// Stand-in for AndroidX Fragment under an obfuscated name: g()/J() give the host activity, l() its context, o() whether the fragment is added, A its host context.
package androidx.fragment.app;

import android.content.Context;

import base.HostActivity;

public class t_2 extends Fragment {
    public v_2 A;

    public HostActivity g() {
        return (HostActivity) getActivity();
    }

    public HostActivity J() {
        return (HostActivity) requireActivity();
    }

    public Context l() {
        return requireContext();
    }

    public boolean o() {
        return isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = new v_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        A = null;
    }
}
