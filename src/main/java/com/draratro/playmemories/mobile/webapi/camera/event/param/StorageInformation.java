/*
 * Immutable record of one recording medium reported in a camera event. It holds whether the medium
 * is the live view target, how many images and how many seconds it can still record, and its
 * description text.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

/*************************************************
 * 
 * Camera Event - 「storageInformation」の要素
 * カメラの記録メディア情報
 * 
 ************************************************/
public final class StorageInformation {
	/** ライブビュー取り込み対象ストレージである場合、true */
	public final boolean                  mRecordTarget;
	/** 記録可能枚数 */
	public final int                      mNumberOfRecordableImages;
	/** 記録可能時間 (sec) */
	public final int                      mRecordableTime;
	/** ストレージ情報 */
	public final String                   mStorageDescription;

	/**
	 * The record-target flag comes last in the parameter list even though it is the first field
	 * set; no value is range-checked.
	 */
	public StorageInformation(final int numberOfRecordableImages, final int recordableTime, final String storageDescription, final boolean isRecordTarget) {
		mRecordTarget = isRecordTarget;
		mNumberOfRecordableImages = numberOfRecordableImages;
		mRecordableTime = recordableTime;
		mStorageDescription = storageDescription;
	}
}
