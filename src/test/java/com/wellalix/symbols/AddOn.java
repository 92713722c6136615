/*
 * Registers an add-on package with Robolectric's package manager so code that queries it finds it
 * installed. The pro package name picks target/addon-pro.apk and any other name picks
 * target/addon-free.apk. Both the source and public source dirs point at that file, so anything
 * reading the package's files is sent there.
 */
package com.wellalix.symbols;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Installs the add-on stand-in that the build makes from stubs/addon. */
public final class AddOn {

    public static final String FREE = "com.wellalix.pluginfree";
    public static final String PRO = "com.wellalix.pluginpro";

    private AddOn() {
    }

    public static void install(String packageName) {
        String apk = new File("target/addon-" + (PRO.equals(packageName) ? "pro" : "free") + ".apk").getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk;
        info.applicationInfo.publicSourceDir = apk;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
