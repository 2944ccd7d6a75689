/*
 * Command-line entry that runs the Start test through JUnit, prints each failure's trace to
 * stderr, and exits with 0 on success or 1 otherwise. Start resolves the launcher activity from
 * the package's launch intent and creates it through resume. It then prints a heading line and
 * walks the view tree, printing visible texts with indentation.
 */
package com.evravio.sackar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;

/**
 * The start: Robolectric creates ArrowPay against the backend stand-in and opens the activity that
 * the manifest declares as launcher, then prints what that screen shows.
 * Run: mvn -q test-compile exec:exec
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Runs only Start; the exit code reports whether it passed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Start extends AppTestBase {
        @Test
        public void start() throws Exception {
            // Null if the manifest declares no launcher, in which case the next line throws and
            // the run fails.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives create, start and resume, so the screen is laid out before it is
            // printed.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println(app.getString(R.string.app_name) + ": " + launcher.getSimpleName() + " (backend " + System.getProperty("backend.url") + ")");
            print(activity.getWindow().getDecorView(), "");
        }

        static void print(View view, String indent) {
            // An invisible view is skipped along with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Tested before TextView because EditText is a TextView; fields print as [hint: text].
            if (view instanceof EditText) {
                System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + (view.isClickable() ? "(" + ((TextView) view).getText() + ")" : ((TextView) view).getText()));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children are indented two more spaces only under a view with an id, so
                    // id-less wrappers add no depth.
                    print(((ViewGroup) view).getChildAt(i), indent + (view.getId() != View.NO_ID ? "  " : ""));
                }
            }
        }
    }
}
