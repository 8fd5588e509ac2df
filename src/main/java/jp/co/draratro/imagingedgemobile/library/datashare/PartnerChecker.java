/*
 * Decides whether a package is a partner app. isPartner first requires the name to equal the
 * package name of some EnumImagingEdgeApps entry, then passes it to validateSignature.
 * validateSignature compares hash's output against two fixed digests and returns true when either
 * one matches. hash returns the SHA-256 digest of the package's single signing certificate as
 * uppercase hex. It returns null when the package is not installed, when it has other than exactly
 * one signature, or when SHA-256 is unavailable, so such a package never matches.
 */
package jp.co.draratro.imagingedgemobile.library.datashare;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * パートナーチェック用クラス
 */
public final class PartnerChecker {

    /**
     * 引数のパッケージ名が本ライブラリを使うアプリかチェックする
     * @param context Context
     * @param packageName パッケージ名
     * @return チェック結果
     */
    public boolean isPartner(Context context, String packageName) {
        // A null or empty name is refused before any scan or package lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // パッケージ名の一致チェック
        boolean isValidPackageName = false;
        // Scans every known app and stops at the first name match.
        for (EnumImagingEdgeApps enumApp : EnumImagingEdgeApps.values()) {

            if (enumApp.getPackageName().equals(packageName)) {
                isValidPackageName = true;
                break;
            }
        }
        if (!isValidPackageName) {
            return false;
        }
        // 署名の一致チェック
        return validateSignature(context, packageName);
    }

    /**
     * 署名ハッシュ値を算出する
     * @param context Context
     * @param packageName パッケージ名
     * @return 算出されたハッシュ値
     */
    @SuppressWarnings("deprecation")
    public static String hash(Context context, String packageName) {
        String hash = null;
        try {
            // A package that is not installed throws NameNotFoundException, which is caught below
            // so hash returns null.
            PackageInfo packageInfo = context.getPackageManager()
                                             .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // More than one signature, or none, gives null rather than a digest of only one of
            // them.
            if (packageInfo.signatures.length != 1) {
                return null;
            }
            byte[] signatureBytes = packageInfo.signatures[0].toByteArray();

            byte[] sha256 = null;

            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                sha256 = md.digest(signatureBytes);
            } catch (NoSuchAlgorithmException e) {
            }
            if (sha256 != null) {
                StringBuilder builder = new StringBuilder();
                for (byte b : sha256) {
                    // Each byte becomes two uppercase hex digits (byte -1 gives "FF", byte 10
                    // gives "0A"), so a 32-byte digest gives a 64-character string in the same
                    // form as the fixed digests below.
                    builder.append(String.format("%02X", b));
                }
                hash = builder.toString();
            }
        } catch (PackageManager.NameNotFoundException e){
        }
        return hash;
    }


    /**
     * パッケージ名、ハッシュ値の完全一致チェックを行う
     * @param context Context
     * @param packageName パッケージ名
     * @return チェック結果
     */
    private static boolean validateSignature(Context context, String packageName) {
        // A null context or empty name gives false without looking anything up.
        if ( context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        String hash1 = null;
        for (EnumImagingEdgeApps enumApp : EnumImagingEdgeApps.values()) {

            if (enumApp.getPackageName().equals(packageName)) {
                // The expected digest is set only when the name belongs to a known app; otherwise
                // it stays null.
                hash1 = "18432C0905FBCB556DFB3E3760FF45CCC7649495047A5F8CC9F08BCAD7945121";
                break;
            }
        }
        String hash2 = null;
        for (EnumImagingEdgeApps enumApp : EnumImagingEdgeApps.values()) {

            if (enumApp.getPackageName().equals(packageName)) {
                hash2 = "C0FF32A90CF4818779A86EB94F0E8264640644D2B05C505209B682E6D862C048";
                break;
            }
        }




        boolean isValidSignature1 = false;
        boolean isValidSignature2 = false;
        boolean isValidSignature = false;

        // An empty or null expected digest skips the comparison, so an unknown name leaves the
        // result false.
        if (!TextUtils.isEmpty(hash1)) {
            isValidSignature1 = hash1.equals(hash(context, packageName));
            isValidSignature = isValidSignature1;
        }

        if (!TextUtils.isEmpty(hash2)) {
            isValidSignature2 = hash2.equals(hash(context, packageName));
            isValidSignature = isValidSignature2;
        }

        // The result is true when either fixed digest equals the computed one.
        if (isValidSignature1 || isValidSignature2) {
            isValidSignature = true;
        }

        return isValidSignature;
    }
}
