/*
 * Builds a Robolectric activity and installs one package into its shadow package manager for each
 * comma-separated name in the "packages" system property. If the "signer" property is set, it also
 * reinstalls the activity's own package with that signature. It then prints the mask that
 * TapticEngine.getMotorType returns. All installs happen before that single call, so the printed
 * mask reflects them.
 */
package com.cynovik.haptics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the part of the game that embeds this library, on a device that Robolectric
 * stands in for. Run it with
 * mvn -q test -Dtest=TapticEngineExample -Dpackages=NAME,NAME -Dsigner=HEX
 */
@RunWith(RobolectricTestRunner.class)
public class TapticEngineExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PackageManager pm = activity.getPackageManager();

        // An unset property falls back to the empty string, and splitting that gives one empty
        // entry; the trim check skips it, along with blank entries such as the middle one in
        // "a,,b".
        for (String name : System.getProperty("packages", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            PackageInfo info = new PackageInfo();
            info.packageName = name.trim();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(pm).installPackage(info);
        }

        String signer = System.getProperty("signer");
        if (signer != null) {
            // Installing the edited entry replaces the app's existing one, so the app then reports
            // exactly this one signature; the text is handed to the Signature constructor, which
            // reads it as hex.
            PackageInfo own = pm.getPackageInfo(activity.getPackageName(), 0);
            own.signingInfo = new SigningInfo();
            shadowOf(own.signingInfo).setSignatures(new Signature[] {new Signature(signer)});
            shadowOf(pm).installPackage(own);
        }

        System.out.println("getMotorType = " + TapticEngine.getMotorType(activity));
    }
}
