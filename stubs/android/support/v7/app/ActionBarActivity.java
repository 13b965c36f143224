// Stand-in for appcompat-v7's ActionBarActivity, which no registry serves: only the members the
// app calls, handing on to the platform's own action bar (Activity.setActionBar).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper each call, unlike appcompat, which hands back one cached bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
