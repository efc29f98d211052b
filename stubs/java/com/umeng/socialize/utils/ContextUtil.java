// Stand-in for UMeng's ContextUtil (com.umeng.socialize.utils), not served by any registry: returns
// the running application's context (the real one returns the context it was initialised with).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
