// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.ui;

import android.app.Activity;
import android.content.Context;

public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();

    private boolean created;
    private boolean showing;

    public static FloatWindowManager getInstance(Context context) {
        return instance;
    }

    public void createFloat() {
        created = true;
    }

    public void showFloat() {
        showing = created;
    }

    public void hideFloat() {
        showing = false;
    }

    public void destroyFloat(Activity activity) {
        created = false;
        showing = false;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isShowing() {
        return showing;
    }
}
