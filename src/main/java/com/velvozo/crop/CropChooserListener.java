/*
 * Launches the crop app picked in the chooser with request code 3, through the launcher's fragment
 * when one is set and its activity otherwise, and then dismisses the chooser.
 */
package com.velvozo.crop;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.q;

import java.util.ArrayList;

final class CropChooserListener implements q {
    final CropIntentLauncher launcher;
    final ArrayList apps;

    CropChooserListener(CropIntentLauncher launcher, ArrayList apps) {
        this.launcher = launcher;
        this.apps = apps;
    }

    @Override
    public final void a(h dialog, int which) {
        // which indexes the same list the adapter shows, and the raw list is cast to CropAppEntry
        // on each access.
        if (this.launcher.fragment == null)
            this.launcher.activity.startActivityForResult(((CropAppEntry) this.apps.get(which))
                    .intent, 3);
        else
            this.launcher.fragment.a(((CropAppEntry) this.apps.get(which))
                    .intent, 3);

        dialog.dismiss();
    }
}
