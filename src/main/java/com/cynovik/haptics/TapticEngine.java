/*
 * Builds an integer bitmask describing the runtime environment: root access, installed tool
 * packages, a hooking framework, process tracing or injection, system mounts and properties, and
 * whether the app's signing certificates match the fixed digest list. getMotorType is the only
 * public entry; it calls each private probe once and sets that probe's bit when it returns true.
 * The probes share only the EXPECTED_SIGNATURES list and the helpers hasAnyPackage,
 * getSystemProperty and sha256Hex. Most probes stop at their first positive result, and most
 * swallow I/O or process exceptions so that a failed probe counts as not detected.
 */
package com.cynovik.haptics;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;

/**
 * Bitmask:
 *   0  - None
 *   1  - Root binary (su)
 *   2  - Root manager (Magisk, SuperSU, etc.)
 *   4  - Hack tools (CheatEngine, LuckyPatcher, GameGuardian)
 *   8  - Xposed-based environment
 *  16  - IL2CPP dumpers/tools
 *  32  - Frida/injection tooling
 *  64  - Magisk specifics (mounts, props)
 * 128  - Fake/tampered APK signature
 */
public class TapticEngine {
    /**
     * Lowercase hex SHA-256 digests, 64 characters each, of accepted signing certificates;
     * matchesAnyExpected compares them case-insensitively, and because the array holds two entries
     * the early return in checkAPKSignature never fires.
     */
    private static final String[] EXPECTED_SIGNATURES = new String[] {
        "e93c10bb2b336a388b002d7b4274ec1dc019d8e384e41172e828536a4eaadacc",
        "858efcb442fb731353e0e5dd56416ddbeb5db37f7681e074af879f973abfbd79"
    };

    /**
     * Every probe runs regardless of earlier hits, so the result lists every positive at once; for
     * example, an su binary on disk plus a nonzero TracerPid gives 1 | 32 = 33, and 0 means no
     * probe fired.
     */
    public static int getMotorType(Activity activity) {
        int score = 0;

        if (checkRoot()) score |= 1;
        if (checkRootManagers(activity)) score |= 2;
        if (checkHackTools(activity)) score |= 4;
        if (checkXposed(activity)) score |= 8;
        if (checkIL2CPPDumpers(activity)) score |= 16;
        if (checkFridaInjection()) score |= 32;
        if (checkMagiskSpecifics()) score |= 64;
        if (checkAPKSignature(activity)) score |= 128;

        return score;
    }

    /**
     * Three stages in order (fixed file paths, a PATH lookup, build tags), returning true at the
     * first positive.
     */
    private static boolean checkRoot() {
        // File-based checks
        String[] paths = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/data/local/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/app/Superuser.apk", "/system/etc/init.d"
        };
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        // 'which su' check
        try {
            // A non-empty first line of output means su resolved on the PATH; if the command
            // cannot start or its output cannot be read, the exception is ignored and the
            // build-tag stage still runs.
            Process process = Runtime.getRuntime().exec("which su");
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream())
            );
            String line = reader.readLine();
            reader.close();
            process.destroy();
            if (line != null && line.length() > 0) {
                return true;
            }
        } catch (Exception e) {
            // Continue
        }

        // Build-tag check
        String tags = Build.TAGS;
        // Build.TAGS contains test-keys on builds signed with test keys rather than release keys.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }

        return false;
    }

    private static boolean checkRootManagers(Activity activity) {
        // One of these package names also appears in checkXposed's list, so that single install
        // sets both bit 2 and bit 8.
        return hasAnyPackage(activity, new String[] {
            "com.topjohnwu.magisk",
            "io.github.vvb2060.magisk",
            "me.bmax.apatch",
            "org.lsposed.manager",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.kingroot.kinguser",
            "com.kingo.root"
        });
    }

    /**
     * An exact package lookup comes first; only if none of those names is installed does it fall
     * back to the substring scan below.
     */
    private static boolean checkHackTools(Activity activity) {
        if (hasAnyPackage(activity, new String[] {
            "org.cheatengine.cegui",
            "com.cih.game_cih",
            "org.sbtools.gamehack",
            "com.zune.gamekiller",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.forpda.lp",
            "com.github.xfalcon.vhEditor",
            "catch_.me_.if_.you_.can_",
            "com.lp.unlocker"
        })) {
            return true;
        }

        // GameGuardian variants via scan
        PackageManager pm = activity.getPackageManager();
        try {
            // The substring match is case-sensitive here, unlike the lowercase fuzzy match in
            // checkIL2CPPDumpers; an exception while listing applications counts as not found.
            for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                if (appInfo.packageName != null &&
                    appInfo.packageName.contains("gameguardian")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore
        }

        return false;
    }

    private static boolean checkXposed(Activity activity) {
        if (hasAnyPackage(activity, new String[] {
            "de.robv.android.xposed.installer",
            "org.lsposed.manager",
            "com.solohsu.android.edxp.manager",
            "org.meowcat.edxposed.manager"
        })) {
            return true;
        }

        // Class-based check
        try {
            // Success means the hooking bridge class is reachable from this class's loader, that
            // is, loaded into this process.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            // Continue and check stack traces
        }

        try {
            // The exception is thrown only to capture the current call stack; any frame whose
            // class belongs to the hooking framework's package means this call path runs through
            // hooked code.
            throw new Exception();
        } catch (Exception e) {
            for (StackTraceElement element : e.getStackTrace()) {
                if (element.getClassName().contains("de.robv.android.xposed")) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean checkIL2CPPDumpers(Activity activity) {
        if (hasAnyPackage(activity, new String[] {
            "com.poemdroid.il2cppdumper",
            "com.nicolo.il2cppdumper"
        })) {
            return true;
        }

        // Fuzzy match
        PackageManager pm = activity.getPackageManager();
        try {
            for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                String pkg = appInfo.packageName;
                if (pkg == null) continue;
                String lower = pkg.toLowerCase();
                // Package names are lowercased first, so these markers match in any letter case.
                if (lower.contains("il2cpp") ||
                    lower.contains("metadump") ||
                    lower.contains("gamedumper")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore
        }

        return false;
    }

    private static boolean checkFridaInjection() {
        // Maps scan for known injection strings
        try {
            // Each line of the memory map names a mapped file; a marker found in any line,
            // compared in lower case, returns true after closing the reader.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                String lower = line.toLowerCase();
                if (lower.contains("frida") ||
                    lower.contains("libgadget") ||
                    lower.contains("xposed") ||
                    lower.contains("substrate") ||
                    lower.contains("gameguardian")) {
                    reader.close();
                    return true;
                }
            }
            reader.close();
        } catch (Exception e) {
            // Ignore
        }

        // Frida default port check
        try {
            Socket socket = new Socket();
            // Connecting to this loopback port with a 1000 ms timeout succeeds only if something
            // is listening; a refusal or timeout throws and falls through, so this stage can delay
            // the whole call by up to a second.
            socket.connect(new InetSocketAddress("127.0.0.1", 27042), 1000);
            socket.close();
            return true;
        } catch (Exception e) {
            // Port not reachable
        }

        // TracerPid check
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first TracerPid line is used: "TracerPid:\t1234" trims to "1234" and
                // returns true, while "TracerPid:\t0" breaks out of the loop and falls through to
                // false.
                if (line.startsWith("TracerPid:")) {
                    String value = line.substring("TracerPid:".length()).trim();
                    if (!value.equals("0")) {
                        reader.close();
                        return true;
                    }
                    break;
                }
            }
            reader.close();
        } catch (Exception e) {
            // Ignore
        }

        return false;
    }

    private static boolean checkMagiskSpecifics() {
        // Mounts scan
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/self/mounts"));
            String line;
            while ((line = reader.readLine()) != null) {
                // This mount check is case-sensitive and stops at the first line containing any of
                // the three markers.
                if (line.contains("magisk") ||
                    line.contains("core/mirror") ||
                    line.contains("core/img")) {
                    reader.close();
                    return true;
                }
            }
            reader.close();
        } catch (Exception e) {
            // Ignore
        }

        // Magisk-toggled properties
        try {
            // getSystemProperty returns null on failure, and calling equals on the literal keeps a
            // null from matching or throwing.
            if ("1".equals(getSystemProperty("ro.debuggable"))) return true;
            if ("0".equals(getSystemProperty("ro.secure"))) return true;
        } catch (Exception e) {
            // Ignore
        }

        // Magisk paths
        if (new File("/sbin/magisk").exists() || new File("/sbin/.magisk").exists()) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when the installed package's certificates are absent or any of them is not in
     * EXPECTED_SIGNATURES, and false when every certificate matches.
     */
    private static boolean checkAPKSignature(Activity activity) {
        if (EXPECTED_SIGNATURES.length == 0 ||
            (EXPECTED_SIGNATURES.length == 1 && "NOT_SET".equals(EXPECTED_SIGNATURES[0]))) {
            return false;
        }

        try {
            Signature[] signatures;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES
                );

                // With a single signer the whole rotation history is checked, so every certificate
                // in the lineage, including earlier rotated ones, must be listed to avoid a flag.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    signatures = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                }
            } else {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES
                );
                signatures = packageInfo.signatures;
            }

            // Receiving no certificates counts as a mismatch, not as a pass.
            if (signatures == null || signatures.length == 0) {
                return true;
            }

            for (Signature signature : signatures) {
                // If hashing fails, sha256Hex returns an empty string, which matchesAnyExpected
                // rejects, so that certificate is flagged.
                if (!matchesAnyExpected(sha256Hex(signature.toByteArray()))) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            // Any exception here, such as a failed package lookup or a null signing field, makes
            // the probe report no mismatch.
            return false;
        }
    }

    private static boolean matchesAnyExpected(String sha256Lower) {
        if (sha256Lower == null || sha256Lower.isEmpty()) return false;
        for (String expected : EXPECTED_SIGNATURES) {
            if (expected != null && expected.equalsIgnoreCase(sha256Lower)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns at the first name that resolves; only NameNotFoundException is caught, so any other
     * exception from the lookup propagates to the calling probe.
     */
    private static boolean hasAnyPackage(Activity activity, String[] packages) {
        PackageManager pm = activity.getPackageManager();
        for (String pkg : packages) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Continue
            }
        }
        return false;
    }

    private static String getSystemProperty(String key) {
        try {
            // Returns the first line that getprop prints for the key, or null if the process
            // cannot start or its output cannot be read.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream())
            );
            String line = reader.readLine();
            reader.close();
            process.destroy();
            return line;
        } catch (Exception e) {
            return null;
        }
    }

    private static String sha256Hex(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // With a byte argument, %02x prints the unsigned value, so -1 becomes "ff" and 32
                // digest bytes yield 64 lowercase hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An empty string signals failure; matchesAnyExpected treats it as no match.
            return "";
        }
    }
}
