package jp.co.draratro.imagingedgemobile.library.datashare.pojo

/**
 * プライバシー・ポリシーのバージョン番号を保持するためのデータクラスです. -1 は不明.
 */
class PPInfoHolder(var agreedPPVersion: Int = -1, var latestPPVersion: Int = -1)
