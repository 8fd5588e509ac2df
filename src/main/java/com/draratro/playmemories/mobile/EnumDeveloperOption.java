/*
 * Lists developer options; each constant keeps a fixed hint text in mHint.
 */
package com.draratro.playmemories.mobile;

public enum EnumDeveloperOption {
    FpsDisplay("FPS表示"),
    UseMobileVisionApi("ZXingではなくVisionAPIによるQRコード読取"),
    ShowAllIcons("撮影画面のアイコン全表示"),
    ShowAllBtMenu("TOP画面のBT系機能入り口表示"),
    SaveDidXml("DID.XMLの保存"),
    SaveCameraSetting("カメラ設定の保存"),
    ShowWiFiPowerOffEnableStatusToast("\"WiFi Power OFF Enable Status\"確認用Toast表示"),
    ShowCloudUploadCaAppStart("CAアプリ起動への導線表示");

    public final String mHint;

    private EnumDeveloperOption(String hint) {
        this.mHint = hint;
    }

    /**
     * Final, and returns mHint instead of the constant name, so any string conversion of a
     * constant yields its hint.
     */
    @Override
    public final String toString() {
        return this.mHint;
    }
}
