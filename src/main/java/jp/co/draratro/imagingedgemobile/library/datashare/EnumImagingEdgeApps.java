/*
 * Lists the related apps that share data, with each constant supplying its content provider URI,
 * provider class name and package name through the abstract getters. getAppName returns the
 * constant's name, and every constant reports accounts as available. The two static methods return
 * fixed certificate hash strings, one for debug and one for release.
 */
package jp.co.draratro.imagingedgemobile.library.datashare;

import android.net.Uri;

public enum EnumImagingEdgeApps {
    /**
     * In each constant, the provider authority and the class path both begin with the package
     * name, so changing one of the three means checking the other two.
     */
    ImagingEdgeMobile {
        @Override
        public final Uri getContentProviderUri() {
            return Uri.parse("content://com.draratro.playmemories.mobile.provider");
        }
        @Override
        public final String getContentProviderClassPath() {
            return "com.draratro.playmemories.mobile.ImagingEdgeAppsContentProvider";
        }
        @Override
        public final String getPackageName() {
            return "com.draratro.playmemories.mobile";
        }
    },
    Transfer {
        @Override
        public final Uri getContentProviderUri() {
            return Uri.parse("content://jp.co.draratro.imagingedgemobile.transfer.provider");
        }
        @Override
        public final String getContentProviderClassPath() {
            return "jp.co.draratro.imagingedgemobile.transfer.ImagingEdgeAppsContentProvider";
        }
        @Override
        public final String getPackageName() {
            return "jp.co.draratro.imagingedgemobile.transfer";
        }
    },
    MovieEdit {
        @Override
        public final Uri getContentProviderUri() {
            return Uri.parse("content://jp.co.draratro.imagingedgemobile.movie.provider");
        }
        @Override
        public final String getContentProviderClassPath() {
            return "jp.co.draratro.imagingedgemobile.movie.ImagingEdgeAppsContentProvider";
        }
        @Override
        public final String getPackageName() {
            return "jp.co.draratro.imagingedgemobile.movie";
        }
    };
    public abstract Uri getContentProviderUri();
    public abstract String getContentProviderClassPath();
    public abstract String getPackageName();
    /**
     * Returns the Java identifier of the constant, so renaming a constant changes what callers
     * receive.
     */
    public String getAppName() {
        return name();
    }
    /**
     * Every app of this list shares its sign-in (OAuth) information.
     */
    public boolean isAccountAvailable() {
        return true;
    }
    /**
     * Nothing here chooses between the debug and release value; callers pick the one they need.
     */
    public static String getCertificationHashForDebug() {
        return "C0FF32A90CF4818779A86EB94F0E8264640644D2B05C505209B682E6D862C048";
    }
    public static String getCertificationHashForRelease() {
        return "18432C0905FBCB556DFB3E3760FF45CCC7649495047A5F8CC9F08BCAD7945121";
    }
}
