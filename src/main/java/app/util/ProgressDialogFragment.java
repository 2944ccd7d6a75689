/*
 * Shows a non-cancelable progress dialog through showWithDelay and closes it through hideProgress,
 * which share timestamps. hideRequestTime holds Long.MAX_VALUE until a hide is requested, so a
 * show still queued when the hide arrives is skipped. A dialog hidden within 300 ms of its show
 * stays up 300 ms more. hideProgress dismisses only when progressShown is set, so it must follow a
 * show.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravio.sackar.R;

public class ProgressDialogFragment extends DialogFragment {
    private static final long SHOWN_TIME_MIN_MILLIS = 300;
    private static final long SHOW_DELAY_MILLIS = 0;
    public ProgressBar progressBar;
    public boolean progressShown;
    public long showTime;
    public long hideRequestTime;

    @Override
    public void onStart() {
        super.onStart();
        progressBar = requireDialog().findViewById(R.id.progress);
        if (requireDialog().getWindow() != null) {
            // Converts 100 dp to pixels for a square window; at density 2.0 this is 200 by 200 px.
            int pxWidth = (int) (100 * getResources().getDisplayMetrics().density);
            requireDialog().getWindow().setLayout(pxWidth, pxWidth);
            requireDialog().setCancelable(false);
        }
    }

    public void showWithDelay(final FragmentManager fragmentManager, final String tag) {
        showTime = System.currentTimeMillis();
        progressShown = false;
        hideRequestTime = Long.MAX_VALUE;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted work runs after the call returns, so a hideProgress that arrives in
                // between stops the show.
                if (hideRequestTime > System.currentTimeMillis()) {
                    commitShow(fragmentManager, tag);
                }
            }
        }, SHOW_DELAY_MILLIS);
    }

    public final void commitShow(FragmentManager fragmentManager, String tag) {
        progressShown = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(getActivity().getLayoutInflater().inflate(R.layout.dialog_progress, null));
        dialog.setCancelable(false);
        return dialog.create();
    }

    public void hideProgress() {
        hideRequestTime = System.currentTimeMillis();
        if (progressShown) {
            // progressBar is set in onStart, so null means the dialog has not started yet;
            // dismissal is then posted to run later instead of being timed.
            if (progressBar != null) {
                dismissAfterMinimum();
            } else {
                dismissDeferred();
            }
        }
    }

    public final void dismissDeferred() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 0);
    }

    public final void dismissAfterMinimum() {
        // With a show at t=1000 and a hide at t=1100, 1100 < 1300, so dismissal waits the full 300
        // ms, to about t=1400. A hide at t=1500 dismisses at once.
        if (hideRequestTime < showTime + SHOW_DELAY_MILLIS + SHOWN_TIME_MIN_MILLIS) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, SHOWN_TIME_MIN_MILLIS);
        } else {
            dismiss();
        }
    }
}
