package com.draratro.playmemories.mobile.lib.util;

public class ResAttrs {
    public String mProtocolInfo;
    public String mResolution;

    /// <summary>
    ///     コンストラクタ
    /// </summary>
    /// <param name="protocolInfo">
    ///     ProtocolInfoを設定します。
    /// </param>
    /// <param name="resolution">
    ///     解像度の文字列を設定します。
    /// </param>
    public ResAttrs(final String protocolInfo, final String resolution) {
        // Pairs a protocolInfo string with a resolution string, both stored exactly as given, null
        // included.
        this.mProtocolInfo = protocolInfo;
        this.mResolution = resolution;
    }
}
