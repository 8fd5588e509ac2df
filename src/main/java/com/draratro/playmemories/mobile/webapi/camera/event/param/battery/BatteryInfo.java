/*
 * Converts the battery strings of a camera event into enum values and keeps the charge level as a
 * numerator and denominator pair. Each string is matched against the mString of the matching
 * enum's constants. The three enum fields start at their Unknown constants and are overwritten
 * only on a match.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/** Camera Event - 「batteryInfo」変化時の情報 */
public final class BatteryInfo {
	/** BatteryID */
	public EnumBatteryId mBatteryId = EnumBatteryId.Unknown;
	/** Status */
	public EnumBatteryStatus mBatteryStatus = EnumBatteryStatus.unknown;
	/** Additional Status */
	public EnumAdditionalBatteryStatus mAdditionalBatteryStatus = EnumAdditionalBatteryStatus.Unknown;
	/** Level */
	public final int mLevelNumer, mLevelDenom;

	/**
	 * Each lookup scans the constants in declaration order and stops at the first exact match.
	 * With no match, AdbAssert.shouldNeverReachHere is called, and if it returns, the field keeps
	 * its Unknown default.
	 */
	public BatteryInfo(final String batteryId, final String batteryStatus, final String additionalBatteryStatus, final int levelNumer, final int levelDenom) {
		boolean isFound = false;
		for (final EnumBatteryId id : EnumBatteryId.values()) {
			if (id.mString.equals(batteryId)) {
				mBatteryId = id;
				isFound = true;
				break;
			}
		}

		if (!isFound) {
			AdbAssert.shouldNeverReachHere();
		}

		// The flag is reset before each lookup, so a match on the battery ID cannot hide a failed
		// status match.
		isFound = false;
		for (final EnumBatteryStatus enumBatteryStatus : EnumBatteryStatus.values()) {
			if (enumBatteryStatus.mString.equals(batteryStatus)) {
				mBatteryStatus = enumBatteryStatus;
				isFound = true;
				break;
			}
		}

		if (!isFound) {
			AdbAssert.shouldNeverReachHere();
		}

		isFound = false;
		for (final EnumAdditionalBatteryStatus enumAdditionalBatteryStatus : EnumAdditionalBatteryStatus.values()) {
			if (enumAdditionalBatteryStatus.mString.equals(additionalBatteryStatus)) {
				mAdditionalBatteryStatus = enumAdditionalBatteryStatus;
				isFound = true;
				break;
			}
		}

		if (!isFound) {
			AdbAssert.shouldNeverReachHere();
		}

		// Stored unreduced and unchecked, so 2 and 4 stay 2/4; code that divides them must handle
		// a zero denominator itself.
		mLevelNumer = levelNumer;
		mLevelDenom = levelDenom;
	}
}
