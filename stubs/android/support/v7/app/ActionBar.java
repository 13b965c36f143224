// Stand-in for appcompat-v7's ActionBar: wraps the platform android.app.ActionBar.
package android.support.v7.app;

/**
 * Concrete in this stub, unlike appcompat's abstract ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
