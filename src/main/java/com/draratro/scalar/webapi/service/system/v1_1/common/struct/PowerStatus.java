package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * 電源ステータス
 */
public class PowerStatus {
    /**
     * デバイスのステータス
     */
    public String status;
    /**
     * スタンバイ状態の場合のステータス詳細（WOWLANのみ）
     */
    public String standbyDetail = "";
}
