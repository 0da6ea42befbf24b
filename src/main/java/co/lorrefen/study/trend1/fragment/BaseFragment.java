package co.lorrefen.study.trend1.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. It keeps the host activity as "context" from onAttach on, so the
 * fragments can use it in onViewCreated and in their callbacks.
 */
public class BaseFragment extends Fragment {

    Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
