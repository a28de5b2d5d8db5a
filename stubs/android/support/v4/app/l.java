package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: the support library's Fragment under the short name the fragments were built
 * against. Each short name hands on to the real {@link Fragment} member it stands for.
 */
public class l extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        d(isVisibleToUser);
    }

    public void d(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean n() {
        return getUserVisibleHint();
    }

    @Override
    public void onStart() {
        d_();
    }

    public void d_() {
        super.onStart();
    }

    @Override
    public void onResume() {
        p();
    }

    public void p() {
        super.onResume();
    }

    @Override
    public void onPause() {
        q();
    }

    public void q() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        e();
    }

    public void e() {
        super.onDestroyView();
    }

    public final FragmentActivity h() {
        return getActivity();
    }

    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    public final Resources l_() {
        return getResources();
    }

    public void g(Bundle args) {
        setArguments(args);
    }
}
