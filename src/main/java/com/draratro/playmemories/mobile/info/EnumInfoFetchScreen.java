package com.draratro.playmemories.mobile.info;

/**
 * ログにニュースのデータを送る時、ニュースのデータを取得した画面のタイプを判別するENUMクラス
 *
 */
public enum EnumInfoFetchScreen {
	/** 一般ニュース画面 */
	NewsListActivity,
	/** 通知設定画面 */
	NewsSettingActivity,
	/** ローカル通信のサービス画面 */
	LocalService,
	/** レーティングダイアログ */
	RatingDialog,
	/** 一定間隔取得のサービス画面 */
	IntervalService,
	/** WiFi設定画面 */
	WiFiActivity,
}
