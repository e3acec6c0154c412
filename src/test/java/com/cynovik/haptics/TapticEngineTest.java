/*
 * Robolectric tests for TapticEngine.getMotorType. They check that chosen installed package names,
 * a listener on local port 27042 and the app's own signatures each switch on specific bits of the
 * returned mask. Every test gets a fresh activity and package manager from setUp.
 */
package com.cynovik.haptics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bit 1 follows the machine ('which su' finds su on Debian), so each test asserts only its own bits. */
@RunWith(RobolectricTestRunner.class)
public class TapticEngineTest {
    /**
     * Bits 2, 4, 8 and 16 give 30; bits 32 and 128 stay outside it, so the package tests ignore
     * the socket and signature results.
     */
    private static final int PACKAGE_BITS = 2 | 4 | 8 | 16;

    private Activity activity;
    private PackageManager pm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        pm = activity.getPackageManager();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(pm).installPackage(info);
    }

    /**
     * The package is removed after the read so the next call in the same test sees only its own
     * package; without removal, the second assertion in eachPackageListSetsItsOwnBit would get
     * 2|4=6 instead of 4.
     */
    private int bitsWith(String packageName, int mask) {
        install(packageName);
        int bits = TapticEngine.getMotorType(activity) & mask;
        shadowOf(pm).removePackage(packageName);
        return bits;
    }

    @Test
    public void cleanDeviceSetsNoPackageOrSignatureBit() {
        // With no extra packages and the default signing info, none of bits 2, 4, 8, 16 or 128 is
        // expected.
        assertEquals(0, TapticEngine.getMotorType(activity) & (PACKAGE_BITS | 128));
    }

    @Test
    public void eachPackageListSetsItsOwnBit() {
        assertEquals(2, bitsWith("com.topjohnwu.magisk", PACKAGE_BITS));
        assertEquals(4, bitsWith("com.dimonvideo.luckypatcher", PACKAGE_BITS));
        assertEquals(8, bitsWith("de.robv.android.xposed.installer", PACKAGE_BITS));
        assertEquals(16, bitsWith("com.poemdroid.il2cppdumper", PACKAGE_BITS));
        // One name can count for two bits: this one is expected to give 2|8=10.
        assertEquals(2 | 8, bitsWith("org.lsposed.manager", PACKAGE_BITS));
    }

    @Test
    public void nameScansMatchUnlistedPackages() {
        // None of these names is expected to be in a list, so the expected bits must come from
        // matching parts of the name, including mixed and upper case.
        assertEquals(4, bitsWith("com.example.gameguardian.free", PACKAGE_BITS));
        assertEquals(16, bitsWith("com.example.Il2CppTool", PACKAGE_BITS));
        assertEquals(16, bitsWith("com.example.METADUMP", PACKAGE_BITS));
        assertEquals(16, bitsWith("com.example.GameDumper", PACKAGE_BITS));
    }

    @Test
    public void listenerOnFridaPortSetsBit32() throws Exception {
        // The socket listens on loopback only inside the try block, so the bit is read while the
        // port is taken and the port is freed afterwards; if the port is already in use, the
        // constructor throws and the test fails.
        try (ServerSocket server = new ServerSocket(27042, 1, InetAddress.getByName("127.0.0.1"))) {
            assertEquals(32, TapticEngine.getMotorType(activity) & 32);
        }
    }

    @Test
    public void unlistedOrMissingSignerSetsBit128() throws Exception {
        assertEquals(128, bitsWithSigners(new Signature("0a0b0c")));
        assertEquals(128, bitsWithSigners());
    }

    private int bitsWithSigners(Signature... signers) throws Exception {
        // Replaces the app's own package entry with one carrying the given signatures; an empty
        // argument list is passed as null rather than as an empty array.
        PackageInfo own = pm.getPackageInfo(activity.getPackageName(), 0);
        own.signingInfo = new SigningInfo();
        shadowOf(own.signingInfo).setSignatures(signers.length == 0 ? null : signers);
        shadowOf(pm).installPackage(own);
        // Only bit 128 is kept, so installed packages or a port listener on the host can't change
        // the result.
        return TapticEngine.getMotorType(activity) & 128;
    }
}
