// Stands in for this part of the B4A runtime, which no registry serves: a module's context, its sub
// table and event raising, and the helpers that generated code calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    /** The application context, for the keywords that have no BA to ask (fonts from the assets). */
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final ViewGroup activityPanel;
    public final Object eventTarget;
    public final String className;
    public HashMap<String, Method> htSubs;

    /** The root BA of a host app's activity: its context and the panel that holds its views. */
    public BA(Context context, ViewGroup activityPanel) {
        this.context = context;
        this.activityPanel = activityPanel;
        this.eventTarget = null;
        this.className = null;
        applicationContext = context.getApplicationContext();
        Common.Density = context.getResources().getDisplayMetrics().density;
    }

    /** A class's BA: keeps the parent's context and panel, and raises events on eventTarget. */
    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activityPanel = parent.activityPanel;
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** Fills htSubs with the class's methods named _x, keyed by x in lower case. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    /** Calls the target's sub named event, case-insensitively, and returns its result. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found in " + className);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventTarget, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** There is no debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The index of the first of values that equals o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(o))
                return i;
        }
        return -1;
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    /** A module that answers callSub by name. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
