// Stand-in for AndroidX Fragment under an obfuscated name: maps the code's one-letter lifecycle members onto the real Fragment callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.HostActivity;

public class t_2 extends Fragment {
    public v_2 A;
    public boolean K;

    public void u(Bundle savedInstanceState) {
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void C() {
    }

    public void D(Bundle outState) {
    }

    public void B(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void x() {
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        D(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        B(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
    }
}
