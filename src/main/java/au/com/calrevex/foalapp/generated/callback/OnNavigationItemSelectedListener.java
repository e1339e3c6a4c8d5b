package au.com.calrevex.foalapp.generated.callback;

/**
 * Navigation item listener shared by the bindings: it passes the selected item to the binding with
 * the source id it was made with, and returns the binding's answer.
 */
public final class OnNavigationItemSelectedListener implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public OnNavigationItemSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem callbackArg_0) {
        return mListener._internalCallbackOnNavigationItemSelected(mSourceId , callbackArg_0);
    }
    public interface Listener {
        boolean _internalCallbackOnNavigationItemSelected(int sourceId , android.view.MenuItem callbackArg_0);
    }
}
