// Stand-in for UMeng share's UMShareAPI (com.umeng.socialize), not served by any registry. No share
// service can be reached, so no platform activity ever returns a result to forward and nothing is
// held to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
