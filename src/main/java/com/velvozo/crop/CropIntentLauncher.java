/*
 * Finds activities that answer "com.android.camera.action.CROP" for images and launches one, with
 * size and aspect extras chosen by cropMode and a target output file. With no match it shows
 * R.string.notfound_app_crop. With one match it launches that activity directly, and with several
 * it lists them through CropAppAdapter and lets CropChooserListener launch the pick. Every launch
 * uses request code 3 and goes through fragment when one was given, otherwise through activity, so
 * the result returns to whichever of the two started it.
 */
package com.velvozo.crop;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.m;
import com.velvozo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CropIntentLauncher {
    /**
     * Package-visible so the listener classes can launch and finish through them; fragment may be
     * null.
     */
    final Activity activity;
    final Fragment fragment;
    /**
     * 0 means 768x768 at 1:1, 1 means 2304x1536 at 3:2, and 2 means 1536x2304 at 2:3. Any other
     * value adds no size or aspect extras at all.
     */
    private int cropMode;

    public CropIntentLauncher(Activity activity, int cropMode, Fragment fragment) {
        this.activity = activity;
        this.cropMode = cropMode;
        this.fragment = fragment;
    }

    public final void startCrop(Uri uri, File output, boolean finishActivityIfCancelled) {
        ArrayList<CropAppEntry> apps = new ArrayList<>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = this.activity.getApplicationContext().getPackageManager().
                queryIntentActivities(intent, 0);
        int size = list.size();

        // When no app matches, the error is built with CropDismissListener and nothing is
        // launched.
        if (size == 0) {
            (new m(this.activity)).a(R.string.Error).b(R.string
                    .notfound_app_crop).c(R.string.ok).a(new CropDismissListener(this)).h();
        } else {
            intent.setData(uri);
            switch (this.cropMode) {
                case 0:
                    intent.putExtra("outputX", 768);
                    intent.putExtra("outputY", 768);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    break;
                case 1:
                    intent.putExtra("outputX", 2304);
                    intent.putExtra("outputY", 1536);
                    intent.putExtra("aspectX", 3);
                    intent.putExtra("aspectY", 2);
                    break;
                case 2:
                    intent.putExtra("outputX", 1536);
                    intent.putExtra("outputY", 2304);
                    intent.putExtra("aspectX", 2);
                    intent.putExtra("aspectY", 3);
                    break;

            }


            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            // The extras name the output file through Uri.fromFile and set return-data to false,
            // alongside scale true.
            intent.putExtra("output", Uri.fromFile(output));
            if (size == 1) {
                // A copy is made so the shared intent never gets a component; the single match is
                // then launched explicitly.
                Intent cropIntent = new Intent(intent);
                ResolveInfo intentCropInfo = list.get(0);
                cropIntent.setComponent(new ComponentName(intentCropInfo.activityInfo.packageName,
                        intentCropInfo.activityInfo.name));


                if (fragment == null)
                    activity.startActivityForResult(cropIntent, 3);
                else
                    this.fragment.a(cropIntent, 3);
            } else {
                Iterator<ResolveInfo> iterator = list.iterator();

                while (iterator.hasNext()) {
                    ResolveInfo res = iterator.next();
                    CropAppEntry cropAppEntry = new CropAppEntry();
                    cropAppEntry.label = this.activity.getPackageManager()
                            .getApplicationLabel(res.activityInfo.applicationInfo);
                    cropAppEntry.icon = this.activity.getPackageManager().getApplicationIcon
                            (res.activityInfo.applicationInfo);
                    // Each entry gets its own copy of the intent, because setting the component on
                    // one shared intent would make every entry point at the last app.
                    cropAppEntry.intent = new Intent(intent);
                    cropAppEntry.intent.setComponent(new ComponentName(res.activityInfo
                            .packageName, res.activityInfo.name));
                    apps.add(cropAppEntry);
                }

                // The adapter and the chooser listener share the same apps list, so the chosen
                // position indexes the matching entry. finishActivityIfCancelled matters only on
                // this path; the single-match and no-match paths ignore it.
                CropAppAdapter adapter = new CropAppAdapter(this.activity
                        .getApplicationContext(), apps);
                (new m(this.activity)).a(R.string.choose_app_crop).a(new
                        CropCancelListener(this, finishActivityIfCancelled))
                        .a(adapter, new CropChooserListener(this, apps)).h();
            }
        }
    }
}
