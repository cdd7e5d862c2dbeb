// Stands in for this part of the B4A runtime, which no registry serves: an Activity, wrapping the
// panel that holds its views.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class ActivityWrapper {
    private ViewGroup panel;

    public void setObject(ViewGroup panel) {
        this.panel = panel;
    }

    public ViewGroup getObject() {
        return panel;
    }
}
