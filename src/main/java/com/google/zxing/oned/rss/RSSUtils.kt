/*
 * Translates camera device-property values between raw numbers and display text. It also holds a
 * width-pattern ranking routine, a binomial-coefficient helper and a little-endian byte encoder.
 * toString and valueOf both branch on the ordinal of an EnumDevicePropCode, so the position of
 * each constant in that enum decides which conversion runs, not its name; reordering the enum
 * rewires both methods at once. toString narrows the raw Long to Int in most branches, then either
 * formats it arithmetically or searches a list of entries for a matching code, while valueOf walks
 * the same kind of list in the other direction, comparing text. getRSSvalue relies on combins for
 * every count it adds or subtracts, and getBytes writes the low bytes of a Long in a width picked
 * by an EnumDataType ordinal.
 */
package com.google.zxing.oned.rss

import androidx.activity.`ComponentActivity$$ExternalSyntheticOutline0`
import androidx.appcompat.graphics.drawable.`DrawerArrowDrawable$$ExternalSyntheticOutline0`
import androidx.appcompat.view.`SupportMenuInflater$$ExternalSyntheticOutline0`
import androidx.appcompat.widget.`AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0`
import androidx.constraintlayout.core.`LinearSystem$$ExternalSyntheticOutline0`
import androidx.constraintlayout.core.`LinearSystem$$ExternalSyntheticOutline1`
import androidx.constraintlayout.core.motion.`Motion$$ExternalSyntheticOutline0`
import androidx.fragment.app.`Fragment$$ExternalSyntheticOutline0`
import com.google.zxing.oned.rss.`RecyclerView$5$$ExternalSyntheticOutline0`
import com.google.zxing.oned.rss.`InvalidationTracker$$ExternalSyntheticOutline0`
import androidx.room.util.`TableInfo$ForeignKey$$ExternalSyntheticOutline0`

import com.adobe.mobile.`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`
import com.google.zxing.oned.rss.`zzaz$$ExternalSyntheticOutline0`
import com.google.android.gms.internal.measurement.`zzbv$zzf$zzb$EnumUnboxingLocalUtility`
import com.google.android.gms.internal.measurement.zzlv
import com.google.android.gms.internal.measurement.zzly
import com.google.android.gms.measurement.internal.zzat
import com.google.android.gms.measurement.internal.zzek
import com.google.android.material.RStrings as R
import com.google.android.material.animation.`MotionSpec$$ExternalSyntheticOutline0`
import com.google.firebase.crashlytics.internal.common.`DataTransportState$EnumUnboxingLocalUtility`
import com.google.firebase.crashlytics.internal.network.`HttpMethod$EnumUnboxingLocalUtility`
import com.google.zxing.qrcode.decoder.`ErrorCorrectionLevel$EnumUnboxingLocalUtility`
import com.draratro.playmemories.mobile.camera.`AbstractMultiCameraManager$$ExternalSyntheticOutline0` as AbstractMultiCameraManagerHelper
import com.draratro.playmemories.mobile.camera.`EnumDeviceType$EnumUnboxingLocalUtility` as EnumDeviceTypeUtility
import com.draratro.playmemories.mobile.common.`Serializer$EnumFileName$EnumUnboxingLocalUtility` as SerializerEnumFileNameUtility
import com.draratro.playmemories.mobile.common.device.`EnumCameraCategory$EnumUnboxingLocalUtility` as EnumCameraCategoryUtility
import com.draratro.playmemories.mobile.common.device.did.`EnumMediaServerSupport$EnumUnboxingLocalUtility` as EnumMediaServerSupportUtility
import com.draratro.playmemories.mobile.common.device.did.`EnumPairingNecessity$EnumUnboxingLocalUtility` as EnumPairingNecessityUtility
import com.draratro.playmemories.mobile.info.helpguide.url.`EnumHelpGuideBlackList$EnumUnboxingLocalUtility` as EnumHelpGuideBlackListUtility
import com.draratro.playmemories.mobile.info.server.`EnumQueryStringName$EnumUnboxingLocalUtility` as EnumQueryStringNameUtility
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.`EnumIsMovieProxy$EnumUnboxingLocalUtility` as EnumIsMovieProxyUtility
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBaseLookValue
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumBatteryLevelIndicator$EnumUnboxingLocalUtility` as EnumBatteryLevelIndicatorUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumBulbTimerSetting$EnumUnboxingLocalUtility` as EnumBulbTimerSettingUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumCancelPixelShiftShootingButtonEnableStatus$EnumUnboxingLocalUtility` as EnumCancelPixelShiftShootingButtonEnableStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumCompressionFileFormat$EnumUnboxingLocalUtility` as EnumCompressionFileFormatUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumCreativeStyle$EnumUnboxingLocalUtility` as EnumCreativeStyleUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility` as EnumDynamicRangeOptimizerUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumExposureCtrlType$EnumUnboxingLocalUtility` as EnumExposureCtrlTypeUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureIndex
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumFNumber$EnumUnboxingLocalUtility` as EnumFNumberUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumFileFormatStill$EnumUnboxingLocalUtility` as EnumFileFormatStillUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashCompensation
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumFlashMode$EnumUnboxingLocalUtility` as EnumFlashModeUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumFocusIndication$EnumUnboxingLocalUtility` as EnumFocusIndicationUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumGainBaseISOSensitivity$EnumUnboxingLocalUtility` as EnumGainBaseISOSensitivityUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumHFRFrameRate$EnumUnboxingLocalUtility` as EnumHFRFrameRateUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumHFRRecordingState$EnumUnboxingLocalUtility` as EnumHFRRecordingStateUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumHighResolutionSSSetting$EnumUnboxingLocalUtility` as EnumHighResolutionSSSettingUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOCurrentSensitivity
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumImageSize$EnumUnboxingLocalUtility` as EnumImageSizeUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumIntervalRECMode$EnumUnboxingLocalUtility` as EnumIntervalRECModeUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumJPEGQuality$EnumUnboxingLocalUtility` as EnumJPEGQualityUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumMediaSLOTStatus$EnumUnboxingLocalUtility` as EnumMediaSLOTStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumMonitorLUTSetting$EnumUnboxingLocalUtility` as EnumMonitorLUTSettingUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerCountTime
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumMovieRecSelfTimerStatus$EnumUnboxingLocalUtility` as EnumMovieRecSelfTimerStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumMovieRecordingState$EnumUnboxingLocalUtility` as EnumMovieRecordingStateUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumOperationEnableStatus$EnumUnboxingLocalUtility` as EnumOperationEnableStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPictureEffect$EnumUnboxingLocalUtility` as EnumPictureEffectUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPictureProfile$EnumUnboxingLocalUtility` as EnumPictureProfileUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPixelShiftShootingInterval$EnumUnboxingLocalUtility` as EnumPixelShiftShootingIntervalUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPixelShiftShootingNumber$EnumUnboxingLocalUtility` as EnumPixelShiftShootingNumberUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPixelShiftShootingStatus$EnumUnboxingLocalUtility` as EnumPixelShiftShootingStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumPositionKeySetting$EnumUnboxingLocalUtility` as EnumPositionKeySettingUtility
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShortVideoLengthSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStepZoomMagnificationSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumStillImageSaveDestination$EnumUnboxingLocalUtility` as EnumStillImageSaveDestinationUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumWhiteBalance$EnumUnboxingLocalUtility` as EnumWhiteBalanceUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumZoomSetting$EnumUnboxingLocalUtility` as EnumZoomSettingUtility
import com.draratro.playmemories.mobile.ptpip.property.value.`EnumZoomTypeStatus$EnumUnboxingLocalUtility` as EnumZoomTypeStatusUtility
import com.draratro.playmemories.mobile.ptpip.property.value.FocusMagnifierSetting
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningABDirection
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningGMDirection
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBulbExposureTimeSetting
import com.draratro.playmemories.mobile.ptpip.property.value.RangeElapsedBulbExposureTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingBulbExposureTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingNoiseReductionTime
import com.draratro.playmemories.mobile.qr.data.`EnumQrDataComponent$EnumUnboxingLocalUtility` as EnumQrDataComponentUtility
import com.draratro.playmemories.mobile.settings.multi.`EnumApMultiProtocol$EnumUnboxingLocalUtility` as EnumApMultiProtocolUtility
import com.draratro.playmemories.mobile.utility.`EnumDeviceType$EnumUnboxingLocalUtility` as UtilityEnumDeviceTypeUtility
import com.draratro.playmemories.mobile.webapi.pmca.event.param.`EnumSettingsType$EnumUnboxingLocalUtility` as EnumSettingsTypeUtility

import com.google.zxing.oned.rss.`Case$EnumUnboxingLocalUtility`
import io.realm.coroutines.RealmFlowFactory
import io.realm.internal.`OsRealmConfig$Durability$EnumUnboxingLocalUtility`
import io.realm.internal.`OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.MathKt__MathJVMKt
import kotlin.reflect.`KVariance$EnumUnboxingLocalUtility`
import kotlin.reflect.jvm.internal.impl.descriptors.`ClassKind$EnumUnboxingLocalUtility`

import kotlinx.coroutines.internal.AtomicKt

import okhttp3.internal.http2.`ErrorCode$EnumUnboxingLocalUtility`

/**
 * Singleton that also implements zzek; besides the self-reference below it declares no fields, so
 * each method's result depends only on its arguments and on the helpers it calls.
 */
object RSSUtils : zzek {

	/**
	 * Emitted as a static field, so Java callers can write RSSUtils.zza instead of going through
	 * INSTANCE; it refers to this same object.
	 */
	@JvmField
	val zza: RSSUtils = this

	/**
	 * Implements zzek's zza by evaluating zzat.zzcu_2 and discarding it, then taking
	 * zzlv.zza.zza(), casting it to zzly and returning its zzw() narrowed to Int and boxed as Any.
	 * A result that is not a zzly fails the cast with ClassCastException.
	 */
	override fun zza(): Any {
		zzat.zzcu_2
		return (zzlv.zza.zza() as zzly).zzw().toInt()
	}

	/**
	 * Renders a raw property value as text for the property selected by code. Most branches call
	 * toInt first, so bits above 32 are ignored; the Long reaches its formatter untouched only in
	 * ordinals 18, 27, 64, 91, 112, 115, 117 and the fallback. Ordinals 0, 31, 74, 82, 89, 98 and
	 * anything above 122 have no branch and end in the final else.
	 */
	@JvmStatic
	fun toString(code: EnumDevicePropCode, value: Long): String {
		// The numbers below are ordinals, so they must stay in step with the declaration order of
		// EnumDevicePropCode. Some ordinals share a branch (54/66, 55/67, 56/68, 85/88 and
		// 83/84/86/87/93/94), and those properties are rendered identically.
		return when (code.ordinal) {
			// One-line branches of this shape turn the Int into an entry with _valueOf and return
			// that entry's getMString text. This method does no lookup of its own here, so an
			// unknown code is handled however _valueOf handles it.
			1 -> EnumWhiteBalanceUtility.getMString(EnumWhiteBalanceUtility._valueOf(value.toInt()))
			2 -> EnumFNumberUtility.getMString(EnumFNumberUtility._valueOf(value.toInt()))
			// Properties backed by a real enum call its valueOf(Int) and read mString directly
			// from the constant it returns.
			3 -> EnumFocusMode.valueOf(value.toInt()).mString
			4 -> EnumExposureMeteringMode.valueOf(value.toInt()).mString
			5 -> EnumFlashModeUtility.getMString(EnumFlashModeUtility._valueOf(value.toInt()))
			// toInt().toLong() keeps only the low 32 bits and sign-extends them, so 0xFFFFFFFF
			// reaches EnumExposureProgramMode.valueOf(Long) as -1 rather than 4294967295.
			6 -> EnumExposureProgramMode.valueOf(value.toInt().toLong()).mString
			// Exposure bias reads the .string field instead of mString; valueOf for ordinal 7 goes
			// back through EnumExposureBiasCompensation's parse.
			7 -> EnumExposureBiasCompensation.valueOf(value.toInt()).string
			8 -> EnumStillCaptureMode.valueOf(value.toInt()).mString
			9 -> {
				val intValue = value.toInt()
				String.format("0x%04X", intValue)
				AtomicKt.`trace$1`()
				// Reads the low 16 bits as a signed count of thousandths. For example, 1500 gives
				// 1.5, and 0xFC18 (64536) becomes the Short -1000, which is -1.0. Everything above
				// bit 15 is discarded by toShort.
				val compensation = intValue.toShort().toFloat() / 1000
				// An exact zero gets the fixed plus-minus text. Every other value is handed to
				// EnumStillImageSaveDestinationUtility.m together with the "%+.1f" pattern, which
				// in Java format syntax asks for an explicit sign and one decimal.
				if (compensation == 0.0f) {
					"\u00b10.0"
				} else {
					EnumStillImageSaveDestinationUtility.m(arrayOf<Any>(compensation), 1, "%+.1f", "format(format, *args)")
				}
			}
			// Dynamic range optimizer follows the _valueOf then getMString route; valueOf for
			// ordinal 10 walks _values and returns getMValue.
			10 -> EnumDynamicRangeOptimizerUtility.getMString(EnumDynamicRangeOptimizerUtility._valueOf(value.toInt()))
			11 -> EnumImageSizeUtility.getMString(EnumImageSizeUtility._valueOf(value.toInt()))
			// Shutter speed also uses the .string field; valueOf for ordinal 12 reverses it with
			// EnumShutterSpeed's parse and returns its value field.
			12 -> EnumShutterSpeed.valueOf(value.toInt()).string
			13 -> EnumBatteryLevelIndicatorUtility.getMString(EnumBatteryLevelIndicatorUtility._valueOf(value.toInt()))
			14 -> {
				val intValue = value.toInt()
				val masked = intValue and 0xFFFF
				MathKt__MathJVMKt.isTrue(2500 <= masked)
				MathKt__MathJVMKt.isTrue(masked <= 9900)
				// Rounds down to a multiple of 100 inside 2500..9900 and appends K. For example,
				// 5650 gives (3150/100)*100 + 2500 = 5600, which is "5600K", and 9900 stays
				// "9900K". Any Int outside the range, including any with bits above 16 set,
				// returns an empty string.
				if (intValue >= 2500 && 9900 >= intValue) {
					"${(intValue - 2500) / 100 * 100 + 2500}K"
				} else {
					""
				}
			}
			// Green-magenta fine tuning builds a RangeBiaxialFineTuningGMDirection from the Int
			// and returns its toString. Ordinal 25 does the same with the A-B direction type.
			15 -> RangeBiaxialFineTuningGMDirection(value.toInt()).toString()
			16 -> EnumApMultiProtocolUtility.getMString(EnumApMultiProtocolUtility._valueOf(value.toInt()))
			17 -> EnumFocusIndicationUtility.getMString(EnumFocusIndicationUtility._valueOf(value.toInt()))
			// Prints the whole Long in decimal without narrowing; ordinals 100 and 101 narrow to
			// Int first and so can show a different number for the same input.
			18 -> value.toString()
			// Passes the Int to R.string.toHexString and returns whatever that gives.
			19 -> R.string.toHexString(value.toInt())
			20 -> `DataTransportState$EnumUnboxingLocalUtility`.getMString(`DataTransportState$EnumUnboxingLocalUtility`._valueOf(value.toInt()))
			21 -> {
				val intValue = value.toInt()
				val masked = intValue and 0xFF
				MathKt__MathJVMKt.isTrue(255 <= masked)
				MathKt__MathJVMKt.isTrue(masked <= 100)
				// 255 is the one reserved code and returns "untaken"; any other value is printed
				// with a percent sign, so 42 gives "42%". The test uses the full Int rather than
				// the masked byte, so 0x1FF is printed as "511%".
				if (intValue == 255) "untaken" else "$intValue%"
			}
			22 -> {
				val intValue = value.toInt()
				// Lookup pattern shared by many branches below. It walks a list of entries,
				// compares each entry's code (here its ordinal) with the low byte of the value,
				// and returns the first match's text, so 0x0102 is looked up as 2. With no match,
				// R.string.toHexString and MathKt__MathJVMKt.shouldNeverReachHere are called, and
				// if control comes back, the text for entry 1 is returned.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return `zzbv$zzf$zzb$EnumUnboxingLocalUtility`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`zzbv$zzf$zzb$EnumUnboxingLocalUtility`.getMString(1)
			}
			23 -> {
				val intValue = value.toInt()
				val masked = intValue and 0.inv()
				MathKt__MathJVMKt.isTrue(masked >= 0)
				MathKt__MathJVMKt.isTrue(masked <= 3)
				// Maps the four known codes to fixed English text; every other Int, negatives
				// included, yields "Undefined".
				when (intValue) {
					0 -> "All indication is enable"
					1 -> "Disable Mirror Up"
					2 -> "Disable Intelligent PreView"
					3 -> "Disable Mirror Up And Disable Intelligent PreView"
					else -> "Undefined"
				}
			}
			24 -> {
				val intValue = value.toInt()
				// Same search, but over EnumPictureEffectUtility._values(), comparing getMValue
				// with the low 16 bits, so 0x10005 matches an entry whose value is 5.
				for (singleValue in EnumPictureEffectUtility._values()) {
					if (EnumPictureEffectUtility.getMValue(singleValue) == (intValue and 0xFFFF)) {
						return EnumPictureEffectUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPictureEffectUtility.getMString(1)
			}
			25 -> RangeBiaxialFineTuningABDirection(value.toInt()).toString()
			// Movie recording state uses _valueOf then getMString; valueOf for ordinal 26 searches
			// values(4) and returns getMValue.
			26 -> EnumMovieRecordingStateUtility.getMString(EnumMovieRecordingStateUtility._valueOf(value.toInt()))
			// ISO sensitivity is looked up with the untruncated Long, so bits above 32 take part
			// in the match here, unlike almost every other branch.
			27 -> EnumISOSensitivity.valueOf(value).mString
			28 -> {
				val intValue = value.toInt()
				// Same ordinal-against-low-byte search as ordinal 22, returning the
				// EnumQrDataComponentUtility text for the match.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return EnumQrDataComponentUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumQrDataComponentUtility.getMString(1)
			}
			// Live view status is a real enum looked up by valueOf(Int); valueOf for ordinal 29
			// falls back to its Undefined constant.
			29 -> EnumLiveViewStatus.valueOf(value.toInt()).mString
			30 -> {
				val intValue = value.toInt()
				// Searches the values(4) entries by getMValue against the low 16 bits. valueOf for
				// ordinal 30 walks the same list and returns getMValue, so text produced here
				// converts back to the value's low 16 bits as long as no two entries share a text.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (EnumStillImageSaveDestinationUtility.getMValue(singleValue) == (intValue and 0xFFFF)) {
						return EnumStillImageSaveDestinationUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumStillImageSaveDestinationUtility.getMString(1)
			}
			// HFR recording state: _valueOf then getMString; its reverse in valueOf walks
			// values(7).
			32 -> EnumHFRRecordingStateUtility.getMString(EnumHFRRecordingStateUtility._valueOf(value.toInt()))
			33 -> {
				val intValue = value.toInt()
				// Searches ErrorCode$EnumUnboxingLocalUtility._values() by getMValue against the
				// low 16 bits.
				for (singleValue in `ErrorCode$EnumUnboxingLocalUtility`._values()) {
					if (`ErrorCode$EnumUnboxingLocalUtility`.getMValue(singleValue) == (intValue and 0xFFFF)) {
						return `ErrorCode$EnumUnboxingLocalUtility`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`ErrorCode$EnumUnboxingLocalUtility`.getMString(1)
			}
			34 -> {
				val intValue = value.toInt()
				// Mask is 0xFF and the comparison is getMValue over values(4), so only the low
				// byte of the property value decides the text.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (EnumIsMovieProxyUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumIsMovieProxyUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumIsMovieProxyUtility.getMString(1)
			}
			35 -> {
				val intValue = value.toInt()
				// getMValue against the low byte over values(3), returning EnumDeviceTypeUtility
				// text; ordinal 37 repeats this with the utility-package device-type helper.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumDeviceTypeUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumDeviceTypeUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumDeviceTypeUtility.getMString(1)
			}
			// _valueOf then getMString; valueOf for ordinal 36 walks values(3) and returns
			// getMValue.
			36 -> `OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`.getMString(`OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`._valueOf(value.toInt()))
			37 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (UtilityEnumDeviceTypeUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return UtilityEnumDeviceTypeUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				UtilityEnumDeviceTypeUtility.getMString(1)
			}
			38 -> {
				val intValue = value.toInt()
				// Cancel-button status for pixel shift: getMValue against the low byte over
				// values(3).
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMString(1)
			}
			39 -> {
				val intValue = value.toInt()
				// getMValue against the low byte over values(3), text from
				// zzaz$$ExternalSyntheticOutline0.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`zzaz$$ExternalSyntheticOutline0`.getMValue(singleValue) == (intValue and 0xFF)) {
						return `zzaz$$ExternalSyntheticOutline0`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`zzaz$$ExternalSyntheticOutline0`.getMString(1)
			}
			40 -> {
				val intValue = value.toInt()
				// Compares getMValue against the low 16 bits, not the low byte used by the
				// neighbouring pixel-shift branches 38, 39 and 42.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumPixelShiftShootingNumberUtility.getMValue(singleValue) == (intValue and 0xFFFF)) {
						return EnumPixelShiftShootingNumberUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingNumberUtility.getMString(1)
			}
			41 -> {
				val intValue = value.toInt()
				// Iterates EnumPixelShiftShootingIntervalUtility._values() instead of a shared
				// values(n) list and compares getMValue with the low 16 bits.
				for (singleValue in EnumPixelShiftShootingIntervalUtility._values()) {
					if (EnumPixelShiftShootingIntervalUtility.getMValue(singleValue) == (intValue and 0xFFFF)) {
						return EnumPixelShiftShootingIntervalUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingIntervalUtility.getMString(1)
			}
			42 -> {
				val intValue = value.toInt()
				// Pixel shift status: getMValue against the low byte over values(3).
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumPixelShiftShootingStatusUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumPixelShiftShootingStatusUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingStatusUtility.getMString(1)
			}
			43 -> {
				val intValue = value.toInt()
				// Matches ordinal, not getMValue, against the low 16 bits over values(5). valueOf
				// for ordinal 43 likewise returns the ordinal, so the numeric code here is the
				// entry's position in that list.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFFFF)) {
						return `ComponentActivity$$ExternalSyntheticOutline0`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`ComponentActivity$$ExternalSyntheticOutline0`.getMString(1)
			}
			// _valueOf then getMString; valueOf for ordinal 44 searches values(3) and returns
			// getMValue.
			44 -> `OsRealmConfig$Durability$EnumUnboxingLocalUtility`.getMString(`OsRealmConfig$Durability$EnumUnboxingLocalUtility`._valueOf(value.toInt()))
			45 -> {
				val intValue = value.toInt()
				// Picture profile: getMValue against the low byte over
				// EnumPictureProfileUtility._values().
				for (singleValue in EnumPictureProfileUtility._values()) {
					if (EnumPictureProfileUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumPictureProfileUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPictureProfileUtility.getMString(1)
			}
			46 -> {
				val intValue = value.toInt()
				// Iterates EnumCreativeStyleUtility._values() but compares each entry's ordinal
				// through the shared utility, again against the low byte; valueOf for ordinal 46
				// returns that ordinal.
				for (singleValue in EnumCreativeStyleUtility._values()) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return EnumCreativeStyleUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumCreativeStyleUtility.getMString(1)
			}
			// Both this and ordinal 48 use _valueOf then getMString; in valueOf, 47 returns
			// getMValue while 48 returns the ordinal.
			47 -> `HttpMethod$EnumUnboxingLocalUtility`.getMString(`HttpMethod$EnumUnboxingLocalUtility`._valueOf(value.toInt()))
			48 -> EnumQueryStringNameUtility.getMString(EnumQueryStringNameUtility._valueOf(value.toInt()))
			49 -> {
				val intValue = value.toInt()
				// Camera category: ordinal against the low 16 bits over
				// EnumCameraCategoryUtility._values().
				for (singleValue in EnumCameraCategoryUtility._values()) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFFFF)) {
						return EnumCameraCategoryUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumCameraCategoryUtility.getMString(1)
			}
			50 -> {
				val intValue = value.toInt()
				// Frame rate: ordinal over values(7) against the low 16 bits; valueOf for ordinal
				// 50 walks the same values(7) and returns the ordinal.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(7)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFFFF)) {
						return EnumHFRFrameRateUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumHFRFrameRateUtility.getMString(1)
			}
			51 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// Ordinal against the low byte over values(3), text from
					// ErrorCorrectionLevel$EnumUnboxingLocalUtility.
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return `ErrorCorrectionLevel$EnumUnboxingLocalUtility`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`ErrorCorrectionLevel$EnumUnboxingLocalUtility`.getMString(1)
			}
			// HFR REC timing uses EnumHFRRECTiming.valueOf(Int) and its mString; the reverse falls
			// back to the Undefined constant.
			52 -> EnumHFRRECTiming.valueOf(value.toInt()).mString
			53 -> {
				val intValue = value.toInt()
				// getMValue against the low byte over
				// InvalidationTracker$$ExternalSyntheticOutline0._values().
				for (singleValue in `InvalidationTracker$$ExternalSyntheticOutline0`._values()) {
					if (`InvalidationTracker$$ExternalSyntheticOutline0`.getMValue(singleValue) == (intValue and 0xFF)) {
						return `InvalidationTracker$$ExternalSyntheticOutline0`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`InvalidationTracker$$ExternalSyntheticOutline0`.getMString(1)
			}
			// Ordinals 54 and 66 are rendered by the same EnumMediaSLOTStatusUtility mapping, and
			// valueOf handles both with one branch as well.
			54, 66 -> EnumMediaSLOTStatusUtility.getMString(EnumMediaSLOTStatusUtility._valueOf(value.toInt()))
			55, 67 -> {
				val intValue = value.toInt()
				val masked = intValue and 0.inv()
				MathKt__MathJVMKt.isTrue(masked >= 0)
				MathKt__MathJVMKt.isTrue(masked <= -1)
				// Counts below 10000 print in decimal, and anything from 10000 up is capped at
				// "9999"; negative Ints are below the cap and print with their minus sign.
				if (intValue < 10000) intValue.toString() else "9999"
			}
			56, 68 -> {
				val intValue = value.toInt()
				val masked = intValue and 0.inv()
				MathKt__MathJVMKt.isTrue(masked >= 0)
				MathKt__MathJVMKt.isTrue(masked <= -1)
				// Treats the Int as seconds: 3725 gives hour 1 and min (3725 - 3600) / 60 = 2, and
				// leftover seconds are dropped.
				val hour = intValue / 60 / 60
				val min = (intValue - hour * 60 * 60) / 60
				// 360000 seconds is exactly 100 hours, the longest time shown in full; it prints
				// as "100h 0m" with width-2 padding, so 3725 gives " 1h 2m". Anything longer
				// returns "> 100h". This String.format uses the default locale, whereas ordinal 81
				// pins Locale.US.
				if (intValue <= 360000) {
					String.format("%2dh%2dm", hour, min)
				} else {
					"> 100h"
				}
			}
			// Keeps only the low byte and prints it as unsigned decimal, so 0x1FF gives "255" and
			// -1 also gives "255".
			57 -> (value.toInt() and 0xFF).toString()
			58 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// File-name entry: ordinal against the low 16 bits over values(3); valueOf for
					// ordinal 58 returns the ordinal too.
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFFFF)) {
						return SerializerEnumFileNameUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				SerializerEnumFileNameUtility.getMString(1)
			}
			59 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// Interval REC mode: ordinal against the low byte over values(3).
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return EnumIntervalRECModeUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumIntervalRECModeUtility.getMString(1)
			}
			60 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// Media server support: getMValue against the low byte over values(3).
					if (EnumMediaServerSupportUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumMediaServerSupportUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumMediaServerSupportUtility.getMString(1)
			}
			// Ordinals 61 to 63 use _valueOf then getMString; their reverses walk values(4),
			// values(5) and values(6) and return getMValue.
			61 -> AbstractMultiCameraManagerHelper.getMString(AbstractMultiCameraManagerHelper._valueOf(value.toInt()))
			62 -> EnumJPEGQualityUtility.getMString(EnumJPEGQualityUtility._valueOf(value.toInt()))
			63 -> EnumFileFormatStillUtility.getMString(EnumFileFormatStillUtility._valueOf(value.toInt()))
			// FocusMagnifierSetting is built from the full Long, and its toString is the result.
			64 -> FocusMagnifierSetting(value).toString()
			65 -> {
				val intValue = value.toInt()
				// getMValue against the low byte over values(6), text from
				// KVariance$EnumUnboxingLocalUtility.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(6)) {
					if (`KVariance$EnumUnboxingLocalUtility`.getMValue(singleValue) == (intValue and 0xFF)) {
						return `KVariance$EnumUnboxingLocalUtility`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`KVariance$EnumUnboxingLocalUtility`.getMString(1)
			}
			// _valueOf then getMString; valueOf for ordinal 69 searches values(3) and returns
			// getMValue.
			69 -> `Case$EnumUnboxingLocalUtility`.getMString(`Case$EnumUnboxingLocalUtility`._valueOf(value.toInt()))
			70 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// Position key setting: getMValue against the low byte over values(3).
					if (EnumPositionKeySettingUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumPositionKeySettingUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPositionKeySettingUtility.getMString(1)
			}
			// Ordinals 71, 75, 78, 79 and 80 use _valueOf then getMString here, and valueOf maps
			// back with the matching _parse and getMValue.
			71 -> `Motion$$ExternalSyntheticOutline0`.getMString(`Motion$$ExternalSyntheticOutline0`._valueOf(value.toInt()))
			// Divides by 1000 keeping one decimal and rounding toward negative infinity: 12345
			// gives "12.3" and -12345 gives "-12.4". toPlainString keeps the text out of exponent
			// notation.
			72 -> BigDecimal(value.toInt()).divide(BigDecimal(1000), 1, RoundingMode.FLOOR).toPlainString()
			73 -> {
				val intValue = value.toInt()
				// Splits the Int into its top byte, the next byte and the low 16 bits; shr is
				// arithmetic, so the top field of a negative Int comes out negative.
				val shiftValue1 = (0xFFFFFF.inv() and intValue) shr 24
				MathKt__MathJVMKt.isTrue(shiftValue1 >= 0)
				MathKt__MathJVMKt.isTrue(shiftValue1 <= 255)
				val shiftValue2 = (0xFF0000 and intValue) shr 16
				MathKt__MathJVMKt.isTrue(shiftValue2 >= 0)
				MathKt__MathJVMKt.isTrue(shiftValue2 <= 255)
				val lowValue = intValue and 0xFFFF
				MathKt__MathJVMKt.isTrue(lowValue >= 0)
				MathKt__MathJVMKt.isTrue(lowValue <= 100)
				// Returns the whole Int as eight uppercase hex digits with leading zeros, so
				// 0x0102003C gives "0102003C".
				String.format("%08X", intValue)
			}
			75 -> EnumZoomSettingUtility.getMString(EnumZoomSettingUtility._valueOf(value.toInt()))
			76 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					// Zoom type status: ordinal over values(5) against the low byte; valueOf for
					// ordinal 76 uses _parse and also returns an ordinal.
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == (intValue and 0xFF)) {
						return EnumZoomTypeStatusUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumZoomTypeStatusUtility.getMString(1)
			}
			77 -> {
				val intValue = value.toInt()
				val masked = intValue and 0.inv()
				MathKt__MathJVMKt.isTrue(masked >= 0)
				MathKt__MathJVMKt.isTrue(masked <= -1)
				val hour = intValue / 60 / 60
				val rest = intValue - hour * 60 * 60
				val min = rest / 60
				if (intValue <= 360000) {
					// Seconds shown as zero-padded hh:mm:ss. For example, 3725 gives hour 1, rest
					// 125, min 2 and seconds 125 - 120 = 5, so "01:02:05". Above 360000 seconds
					// (100 hours) the text is ">100:00:00".
					String.format("%02d:%02d:%02d", hour, min, rest - min * 60)
				} else {
					">100:00:00"
				}
			}
			78 -> `LinearSystem$$ExternalSyntheticOutline1`.getMString(`LinearSystem$$ExternalSyntheticOutline1`._valueOf(value.toInt()))
			79 -> `Fragment$$ExternalSyntheticOutline0`.getMString(`Fragment$$ExternalSyntheticOutline0`._valueOf(value.toInt()))
			80 -> `AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0`.getMString(`AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0`._valueOf(value.toInt()))
			81 -> {
				val intValue = value.toInt()
				val masked = intValue and 0.inv()
				MathKt__MathJVMKt.isTrue(masked >= 0)
				MathKt__MathJVMKt.isTrue(masked <= -1)
				// Packs two 16-bit coordinates: the high half is x and the low half y, so
				// 0x00640032 gives "x=100, y=50". shr is arithmetic, so a set top bit makes x
				// negative, while y is always in 0..65535. Locale.US keeps the digits ASCII
				// whatever the device locale.
				val x = (0xFFFF.inv() and intValue) shr 16
				val y = intValue and 0xFFFF
				String.format(Locale.US, "x=%d, y=%d", x, y)
			}
			// Six ordinals share the operation-enable-status mapping, and valueOf gives them a
			// single shared parse-based branch too.
			83, 84, 86, 87, 93, 94 -> EnumOperationEnableStatusUtility.getMString(EnumOperationEnableStatusUtility._valueOf(value.toInt()))
			85, 88 -> {
				val intValue = value.toInt()
				// Ordinals 85 and 88: getMValue against the low byte over values(3), text from
				// RecyclerView$5$$ExternalSyntheticOutline0.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`RecyclerView$5$$ExternalSyntheticOutline0`.getMValue(singleValue) == (intValue and 0xFF)) {
						return `RecyclerView$5$$ExternalSyntheticOutline0`.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`RecyclerView$5$$ExternalSyntheticOutline0`.getMString(1)
			}
			90 -> {
				val intValue = value.toInt()
				// Uses the getValue and getString accessors of EnumHighResolutionSSSettingUtility
				// rather than getMValue and getMString; the comparison is still against the low
				// byte.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumHighResolutionSSSettingUtility.getValue(singleValue) == (intValue and 0xFF)) {
						return EnumHighResolutionSSSettingUtility.getString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumHighResolutionSSSettingUtility.getString(1)
			}
			91 -> {
				AtomicKt.debug()
				// low 32 bits divided by high 32 bits
				val d = (value and 0xFFFFFFFFL).toDouble() / (value ushr 32)
				// ushr makes the high half unsigned, and the quotient is rounded half-up to one
				// decimal: a high half of 3 and a low half of 10 give 3.333 and "3.3", and 4 with
				// 10 gives "2.5". A high half of zero makes the division Infinity or NaN, which
				// the BigDecimal(Double) constructor rejects with NumberFormatException.
				BigDecimal(d).setScale(1, RoundingMode.HALF_UP).toPlainString()
			}
			92 -> {
				val intValue = value.toInt()
				// Matches EnumFunctionOfTouchOperation constants by value against the low 16 bits
				// and returns the constant's toString; without a match the UNDEFINED constant's
				// toString is returned after the shouldNeverReachHere call.
				for (singleValue in EnumFunctionOfTouchOperation.values()) {
					if ((intValue and 0xFFFF) == singleValue.value) {
						return singleValue.toString()
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFunctionOfTouchOperation.UNDEFINED.toString()
			}
			95 -> {
				val intValue = value.toInt()
				// Returns the entry's name rather than a display string: ordinal against the low
				// byte over SupportMenuInflater$$ExternalSyntheticOutline0._values().
				for (singleValue in `SupportMenuInflater$$ExternalSyntheticOutline0`._values()) {
					if ((intValue and 0xFF) == `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue)) {
						return `SupportMenuInflater$$ExternalSyntheticOutline0`.name(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`SupportMenuInflater$$ExternalSyntheticOutline0`.name(1)
			}
			96 -> {
				val intValue = value.toInt()
				// Compression file format: ordinal against the low byte over values(4), returning
				// the name.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if ((intValue and 0xFF) == `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue)) {
						return EnumCompressionFileFormatUtility.name(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumCompressionFileFormatUtility.name(1)
			}
			97 -> {
				val intValue = value.toInt()
				// getValue against the low byte over values(7), returning the name from
				// DrawerArrowDrawable$$ExternalSyntheticOutline0.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(7)) {
					if ((intValue and 0xFF) == `DrawerArrowDrawable$$ExternalSyntheticOutline0`.getValue(singleValue)) {
						return `DrawerArrowDrawable$$ExternalSyntheticOutline0`.name(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`DrawerArrowDrawable$$ExternalSyntheticOutline0`.name(1)
			}
			99 -> {
				val intValue = value.toInt()
				// getValue against the low 16 bits over values(3), returning name$1 rather than
				// name.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if ((intValue and 0xFFFF) == `LinearSystem$$ExternalSyntheticOutline0`.getValue(singleValue)) {
						return `LinearSystem$$ExternalSyntheticOutline0`.`name$1`(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`LinearSystem$$ExternalSyntheticOutline0`.`name$1`(1)
			}
			// Ordinals 100 and 101 print the low 32 bits as a signed Int, so 0xFFFFFFFF gives
			// "-1".
			100 -> value.toInt().toString()
			101 -> value.toInt().toString()
			102 -> {
				val intValue = value.toInt()
				// Compares the whole Int with each ordinal, with no mask. Without a match it
				// returns name(1) directly, skipping the shouldNeverReachHere call that the masked
				// branches make.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == intValue) {
						return EnumGainBaseISOSensitivityUtility.name(singleValue)
					}
				}
				EnumGainBaseISOSensitivityUtility.name(1)
			}
			// Each Companion.valueOf result is cast to its enum type, so a different runtime type
			// would raise ClassCastException; the .string field of the constant is the text.
			103 -> (EnumExposureIndex.Companion.valueOf(value.toInt()) as EnumExposureIndex).string
			104 -> (EnumBaseLookValue.Companion.valueOf(value.toInt()) as EnumBaseLookValue).string
			105 -> {
				val intValue = value.toInt()
				// Monitor LUT setting: unmasked ordinal match, returning getString; the fallback
				// getString(1) is also reached without any shouldNeverReachHere call.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == intValue) {
						return EnumMonitorLUTSettingUtility.getString(singleValue)
					}
				}
				EnumMonitorLUTSettingUtility.getString(1)
			}
			106 -> (EnumShortVideoLengthSetting.Companion.valueOf(value.toInt()) as EnumShortVideoLengthSetting).string
			107 -> (EnumStepZoomMagnificationSetting.Companion.valueOf(value.toInt()) as EnumStepZoomMagnificationSetting).string
			108 -> {
				val intValue = value.toInt()
				// Exposure control type: unmasked ordinal match with the same silent fallback as
				// ordinal 105.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == intValue) {
						return EnumExposureCtrlTypeUtility.getString(singleValue)
					}
				}
				EnumExposureCtrlTypeUtility.getString(1)
			}
			// Pairing necessity text comes from getDescription; valueOf for ordinal 109 maps back
			// through _parse$1 with a minus-one adjustment.
			109 -> EnumPairingNecessityUtility.getDescription(EnumPairingNecessityUtility._valueOf(value.toInt()))
			110 -> {
				val intValue = value.toInt()
				// Unmasked ordinal match returning getDescription; unlike ordinals 102, 105 and
				// 108, a miss here calls shouldNeverReachHere before the fallback.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == intValue) {
						return `TableInfo$ForeignKey$$ExternalSyntheticOutline0`.getDescription(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`TableInfo$ForeignKey$$ExternalSyntheticOutline0`.getDescription(1)
			}
			111 -> {
				val intValue = value.toInt()
				// Same unmasked description lookup as ordinal 110, using
				// MotionSpec$$ExternalSyntheticOutline0.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue) == intValue) {
						return `MotionSpec$$ExternalSyntheticOutline0`.getDescription(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				`MotionSpec$$ExternalSyntheticOutline0`.getDescription(1)
			}
			// Current ISO sensitivity receives the full Long and returns the constant's
			// description field.
			112 -> EnumISOCurrentSensitivity.valueOf(value).description
			113 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					// Bulb timer setting: getValue against the low byte over values(3), returning
					// the name.
					if ((intValue and 0xFF) == EnumBulbTimerSettingUtility.getValue(singleValue)) {
						return EnumBulbTimerSettingUtility.name(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumBulbTimerSettingUtility.name(1)
			}
			// Bulb and noise-reduction timing properties are formatted by their Range types:
			// ordinals 114 and 116 get the Int, while 115 and 117 get the full Long.
			114 -> RangeBulbExposureTimeSetting.valueOf(value.toInt()).toString()
			115 -> RangeElapsedBulbExposureTime(value).toString()
			116 -> RangeRemainingBulbExposureTime(value.toInt()).toString()
			117 -> RangeRemainingNoiseReductionTime(value).toString()
			118 -> {
				val intValue = value.toInt()
				// Exact, unmasked match on getValue. When nothing matches, the fallback is name(3)
				// rather than name(1), and no shouldNeverReachHere call is made; ordinals 120 and
				// 121 follow the same rule.
				for (singleValue in `ClassKind$EnumUnboxingLocalUtility`._values()) {
					if (`ClassKind$EnumUnboxingLocalUtility`.getValue(singleValue) == intValue) {
						return `ClassKind$EnumUnboxingLocalUtility`.name(singleValue)
					}
				}
				`ClassKind$EnumUnboxingLocalUtility`.name(3)
			}
			// Movie self-timer count time: cast Companion.valueOf result, .string field.
			119 -> (EnumMovieRecSelfTimerCountTime.Companion.valueOf(value.toInt()) as EnumMovieRecSelfTimerCountTime).string
			120 -> {
				val intValue = value.toInt()
				// Iterates _values$1 of EnumHelpGuideBlackListUtility and compares getValue with
				// the unmasked Int.
				for (singleValue in EnumHelpGuideBlackListUtility.`_values$1`()) {
					if (EnumHelpGuideBlackListUtility.getValue(singleValue) == intValue) {
						return EnumHelpGuideBlackListUtility.name(singleValue)
					}
				}
				EnumHelpGuideBlackListUtility.name(3)
			}
			121 -> {
				val intValue = value.toInt()
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumMovieRecSelfTimerStatusUtility.getValue(singleValue) == intValue) {
						return EnumMovieRecSelfTimerStatusUtility.name(singleValue)
					}
				}
				EnumMovieRecSelfTimerStatusUtility.name(3)
			}
			122 -> {
				val intValue = value.toInt()
				// Settings type: getMValue against the low byte over
				// EnumSettingsTypeUtility._values().
				for (singleValue in EnumSettingsTypeUtility._values()) {
					if (EnumSettingsTypeUtility.getMValue(singleValue) == (intValue and 0xFF)) {
						return EnumSettingsTypeUtility.getMString(singleValue)
					}
				}
				R.string.toHexString(intValue)
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumSettingsTypeUtility.getMString(1)
			}
			else -> {
				// For ordinals with no branch, MathKt__MathJVMKt.shouldNeverReachHere is called
				// first; if it returns, the full Long goes to R.string.toHexString.
				MathKt__MathJVMKt.shouldNeverReachHere()
				R.string.toHexString(value)
			}
		}
	}

	/**
	 * Reverse of toString: finds the numeric code whose text equals string, using the same ordinal
	 * numbering. Loop branches compare with ==, so matching is exact and case-sensitive and the
	 * first equal entry wins. The value returned varies: some branches return getMValue or a value
	 * field, others the entry's ordinal, and that choice has to agree with what toString compares
	 * at the same ordinal for text to convert back to its number.
	 */
	@JvmStatic
	fun valueOf(code: EnumDevicePropCode, string: String): Long {
		// Only a subset of toString's ordinals appear here. Properties formatted arithmetically
		// there (for example 14, 21, 56, 72, 77, 81, 91, 100) have no branch and reach the final
		// else.
		return when (code.ordinal) {
			1 -> {
				// White balance walks _values$1, not _values, and returns getMValue; on a miss,
				// after shouldNeverReachHere, it returns the code of entry 1.
				for (singleValue in EnumWhiteBalanceUtility.`_values$1`()) {
					if (EnumWhiteBalanceUtility.getMString(singleValue) == string) {
						return EnumWhiteBalanceUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumWhiteBalanceUtility.getMValue(1).toLong()
			}
			2 -> {
				for (singleValue in EnumFNumberUtility._values()) {
					if (EnumFNumberUtility.getMString(singleValue) == string) {
						return EnumFNumberUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFNumberUtility.getMValue(1).toLong()
			}
			3 -> {
				// Enum-backed branches like this fall back to their Undefined constant's mValue
				// when no mString matches.
				for (singleValue in EnumFocusMode.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFocusMode.Undefined.mValue.toLong()
			}
			4 -> {
				for (singleValue in EnumExposureMeteringMode.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumExposureMeteringMode.Undefined.mValue.toLong()
			}
			5 -> {
				for (singleValue in EnumFlashModeUtility._values()) {
					if (EnumFlashModeUtility.getMString(singleValue) == string) {
						return EnumFlashModeUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFlashModeUtility.getMValue(1).toLong()
			}
			6 -> {
				for (singleValue in EnumExposureProgramMode.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumExposureProgramMode.Undefined.mValue.toLong()
			}
			7 -> {
				// The parse result is cast to EnumExposureBiasCompensation, and its value field,
				// widened to Long, is the code.
				val parsed = EnumExposureBiasCompensation.Companion.parse(string) as EnumExposureBiasCompensation
				parsed.value.toLong()
			}
			8 -> {
				for (singleValue in EnumStillCaptureMode.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumStillCaptureMode.Undefined.mValue.toLong()
			}
			9 -> {
				// Text for ordinal 9 is parsed by EnumFlashCompensation, cast, and its value field
				// returned.
				val parsed = EnumFlashCompensation.Companion.parse(string) as EnumFlashCompensation
				parsed.value.toLong()
			}
			10 -> {
				for (singleValue in EnumDynamicRangeOptimizerUtility._values()) {
					if (EnumDynamicRangeOptimizerUtility.getMString(singleValue) == string) {
						return EnumDynamicRangeOptimizerUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumDynamicRangeOptimizerUtility.getMValue(1).toLong()
			}
			11 -> {
				// Image size returns the ordinal of the entry whose text matches, not a getMValue;
				// on a miss it returns the ordinal of entry 1.
				for (singleValue in EnumImageSizeUtility._values()) {
					if (EnumImageSizeUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			12 -> {
				val parsed = EnumShutterSpeed.Companion.parse(string) as EnumShutterSpeed
				parsed.value.toLong()
			}
			13 -> {
				// Battery level also returns the matched entry's ordinal.
				for (singleValue in EnumBatteryLevelIndicatorUtility._values()) {
					if (EnumBatteryLevelIndicatorUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			16 -> {
				// Searches values(5) and returns the ordinal of the entry whose
				// EnumApMultiProtocolUtility text matches.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					if (EnumApMultiProtocolUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			17 -> {
				// Focus indication searches values(7) and returns getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(7)) {
					if (EnumFocusIndicationUtility.getMString(singleValue) == string) {
						return EnumFocusIndicationUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFocusIndicationUtility.getMValue(1).toLong()
			}
			20 -> {
				// Returns the ordinal of the entry whose DataTransportState text matches.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`DataTransportState$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			22 -> {
				// Mirrors toString for ordinal 22, which compared ordinals against the low byte:
				// toString of 0x0102 yields entry 2's text, and this branch turns that text back
				// into 2, so bits above the low byte do not survive the round trip.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`zzbv$zzf$zzb$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			24 -> {
				// Picture effect returns getMValue, the same field toString compared against the
				// low 16 bits.
				for (singleValue in EnumPictureEffectUtility._values()) {
					if (EnumPictureEffectUtility.getMString(singleValue) == string) {
						return EnumPictureEffectUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPictureEffectUtility.getMValue(1).toLong()
			}
			26 -> {
				// Searches values(4) and returns the EnumMovieRecordingStateUtility getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (EnumMovieRecordingStateUtility.getMString(singleValue) == string) {
						return EnumMovieRecordingStateUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumMovieRecordingStateUtility.getMValue(1).toLong()
			}
			// ISO sensitivity goes through EnumISOSensitivity.parse and returns its mValue.
			27 -> EnumISOSensitivity.parse(string).mValue.toLong()
			28 -> {
				// QR data component returns the matched ordinal, matching toString's ordinal
				// comparison.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumQrDataComponentUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			29 -> {
				// Live view status falls back to EnumLiveViewStatus.Undefined when no mString
				// matches.
				for (singleValue in EnumLiveViewStatus.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumLiveViewStatus.Undefined.mValue.toLong()
			}
			30 -> {
				// Walks the same values(4) list as toString for ordinal 30 and returns getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (EnumStillImageSaveDestinationUtility.getMString(singleValue) == string) {
						return EnumStillImageSaveDestinationUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumStillImageSaveDestinationUtility.getMValue(1).toLong()
			}
			32 -> {
				// HFR recording state walks values(7) and returns getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(7)) {
					if (EnumHFRRecordingStateUtility.getMString(singleValue) == string) {
						return EnumHFRRecordingStateUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumHFRRecordingStateUtility.getMValue(1).toLong()
			}
			33 -> {
				// Walks ErrorCode$EnumUnboxingLocalUtility._values() and returns getMValue.
				for (singleValue in `ErrorCode$EnumUnboxingLocalUtility`._values()) {
					if (`ErrorCode$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `ErrorCode$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`ErrorCode$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			34 -> {
				// Movie-proxy flag: values(4) walk returning getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (EnumIsMovieProxyUtility.getMString(singleValue) == string) {
						return EnumIsMovieProxyUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumIsMovieProxyUtility.getMValue(1).toLong()
			}
			35 -> {
				// Ordinals 35 and 37 return getMValue from their respective device-type helpers.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumDeviceTypeUtility.getMString(singleValue) == string) {
						return EnumDeviceTypeUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumDeviceTypeUtility.getMValue(1).toLong()
			}
			36 -> {
				// Searches values(3) and returns getMValue from
				// OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			37 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (UtilityEnumDeviceTypeUtility.getMString(singleValue) == string) {
						return UtilityEnumDeviceTypeUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				UtilityEnumDeviceTypeUtility.getMValue(1).toLong()
			}
			38 -> {
				// Ordinals 38 to 42 each return getMValue from their pixel-shift helper; 41 walks
				// its own _values() list.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMString(singleValue) == string) {
						return EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumCancelPixelShiftShootingButtonEnableStatusUtility.getMValue(1).toLong()
			}
			39 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`zzaz$$ExternalSyntheticOutline0`.getMString(singleValue) == string) {
						return `zzaz$$ExternalSyntheticOutline0`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`zzaz$$ExternalSyntheticOutline0`.getMValue(1).toLong()
			}
			40 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumPixelShiftShootingNumberUtility.getMString(singleValue) == string) {
						return EnumPixelShiftShootingNumberUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingNumberUtility.getMValue(1).toLong()
			}
			41 -> {
				for (singleValue in EnumPixelShiftShootingIntervalUtility._values()) {
					if (EnumPixelShiftShootingIntervalUtility.getMString(singleValue) == string) {
						return EnumPixelShiftShootingIntervalUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingIntervalUtility.getMValue(1).toLong()
			}
			42 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumPixelShiftShootingStatusUtility.getMString(singleValue) == string) {
						return EnumPixelShiftShootingStatusUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPixelShiftShootingStatusUtility.getMValue(1).toLong()
			}
			43 -> {
				// Returns the ordinal within values(5), matching the ordinal comparison toString
				// uses for this property.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					if (`ComponentActivity$$ExternalSyntheticOutline0`.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			44 -> {
				// Searches values(3) and returns getMValue from
				// OsRealmConfig$Durability$EnumUnboxingLocalUtility.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`OsRealmConfig$Durability$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `OsRealmConfig$Durability$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`OsRealmConfig$Durability$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			45 -> {
				// Picture profile returns getMValue.
				for (singleValue in EnumPictureProfileUtility._values()) {
					if (EnumPictureProfileUtility.getMString(singleValue) == string) {
						return EnumPictureProfileUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPictureProfileUtility.getMValue(1).toLong()
			}
			46 -> {
				// Creative style returns the ordinal, matching toString's ordinal comparison.
				for (singleValue in EnumCreativeStyleUtility._values()) {
					if (EnumCreativeStyleUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			47 -> {
				// Walks HttpMethod$EnumUnboxingLocalUtility._values() and returns getMValue.
				for (singleValue in `HttpMethod$EnumUnboxingLocalUtility`._values()) {
					if (`HttpMethod$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `HttpMethod$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`HttpMethod$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			48 -> {
				// Ordinals 48 to 51 return the ordinal of the matched entry rather than a
				// getMValue.
				for (singleValue in EnumQueryStringNameUtility._values()) {
					if (EnumQueryStringNameUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			49 -> {
				for (singleValue in EnumCameraCategoryUtility._values()) {
					if (EnumCameraCategoryUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			50 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(7)) {
					if (EnumHFRFrameRateUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			51 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`ErrorCorrectionLevel$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			52 -> {
				// HFR REC timing falls back to the Undefined constant's mValue.
				for (singleValue in EnumHFRRECTiming.values()) {
					if (singleValue.mString == string) {
						return singleValue.mValue.toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumHFRRECTiming.Undefined.mValue.toLong()
			}
			53 -> {
				// Walks InvalidationTracker$$ExternalSyntheticOutline0._values() and returns
				// getMValue.
				for (singleValue in `InvalidationTracker$$ExternalSyntheticOutline0`._values()) {
					if (`InvalidationTracker$$ExternalSyntheticOutline0`.getMString(singleValue) == string) {
						return `InvalidationTracker$$ExternalSyntheticOutline0`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`InvalidationTracker$$ExternalSyntheticOutline0`.getMValue(1).toLong()
			}
			// Ordinals 54 and 66 share one values(5) search returning getMValue.
			54, 66 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					if (EnumMediaSLOTStatusUtility.getMString(singleValue) == string) {
						return EnumMediaSLOTStatusUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumMediaSLOTStatusUtility.getMValue(1).toLong()
			}
			58 -> {
				// Ordinals 58 and 59 return ordinals; ordinal 60 returns getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (SerializerEnumFileNameUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			59 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumIntervalRECModeUtility.getMString(singleValue) == string) {
						return `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(1).toLong()
			}
			60 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumMediaServerSupportUtility.getMString(singleValue) == string) {
						return EnumMediaServerSupportUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumMediaServerSupportUtility.getMValue(1).toLong()
			}
			61 -> {
				// Ordinals 61, 62 and 63 walk values(4), values(5) and values(6) and return
				// getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(4)) {
					if (AbstractMultiCameraManagerHelper.getMString(singleValue) == string) {
						return AbstractMultiCameraManagerHelper.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				AbstractMultiCameraManagerHelper.getMValue(1).toLong()
			}
			62 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(5)) {
					if (EnumJPEGQualityUtility.getMString(singleValue) == string) {
						return EnumJPEGQualityUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumJPEGQualityUtility.getMValue(1).toLong()
			}
			63 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(6)) {
					if (EnumFileFormatStillUtility.getMString(singleValue) == string) {
						return EnumFileFormatStillUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumFileFormatStillUtility.getMValue(1).toLong()
			}
			65 -> {
				// Searches values(6) and returns the KVariance$EnumUnboxingLocalUtility getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(6)) {
					if (`KVariance$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `KVariance$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`KVariance$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			69 -> {
				// Ordinals 69 and 70 search values(3) and return getMValue.
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (`Case$EnumUnboxingLocalUtility`.getMString(singleValue) == string) {
						return `Case$EnumUnboxingLocalUtility`.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				`Case$EnumUnboxingLocalUtility`.getMValue(1).toLong()
			}
			70 -> {
				for (singleValue in `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.values(3)) {
					if (EnumPositionKeySettingUtility.getMString(singleValue) == string) {
						return EnumPositionKeySettingUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumPositionKeySettingUtility.getMValue(1).toLong()
			}
			// Single-line branches like this hand the text match to a _parse helper and return
			// getMValue, getValue or the ordinal of what it yields, so how unmatched text is
			// handled is up to that helper.
			71 -> `Motion$$ExternalSyntheticOutline0`.getMValue(`Motion$$ExternalSyntheticOutline0`._parse(string)).toLong()
			75 -> EnumZoomSettingUtility.getMValue(EnumZoomSettingUtility._parse(string)).toLong()
			// Returns the ordinal of the parsed entry, matching toString's ordinal search for zoom
			// type status.
			76 -> `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(EnumZoomTypeStatusUtility._parse(string)).toLong()
			78 -> `LinearSystem$$ExternalSyntheticOutline1`.getMValue(`LinearSystem$$ExternalSyntheticOutline1`._parse(string)).toLong()
			79 -> `Fragment$$ExternalSyntheticOutline0`.getMValue(`Fragment$$ExternalSyntheticOutline0`._parse(string)).toLong()
			80 -> `AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0`.getMValue(`AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0`._parse(string)).toLong()
			// One branch serves all six operation-enable-status ordinals, mirroring toString.
			83, 84, 86, 87, 93, 94 -> EnumOperationEnableStatusUtility.getMValue(EnumOperationEnableStatusUtility._parse(string)).toLong()
			85, 88 -> `RecyclerView$5$$ExternalSyntheticOutline0`.getMValue(`RecyclerView$5$$ExternalSyntheticOutline0`._parse(string)).toLong()
			90 -> EnumHighResolutionSSSettingUtility.getValue(EnumHighResolutionSSSettingUtility._parse(string)).toLong()
			// Touch-operation text goes through EnumFunctionOfTouchOperation.parse and returns its
			// value.
			92 -> EnumFunctionOfTouchOperation.parse(string).value.toLong()
			// Ordinals 95 and 96 return the ordinal of the parsed entry, matching toString's
			// ordinal comparison for both.
			95 -> `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(`SupportMenuInflater$$ExternalSyntheticOutline0`._parse(string)).toLong()
			96 -> `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(EnumCompressionFileFormatUtility._parse(string)).toLong()
			97 -> `DrawerArrowDrawable$$ExternalSyntheticOutline0`.getValue(`DrawerArrowDrawable$$ExternalSyntheticOutline0`._parse(string)).toLong()
			99 -> `LinearSystem$$ExternalSyntheticOutline0`.getValue(`LinearSystem$$ExternalSyntheticOutline0`._parse(string)).toLong()
			// Returns the ordinal of the parsed gain-base ISO entry.
			102 -> `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(EnumGainBaseISOSensitivityUtility._parse(string)).toLong()
			// Enum-backed properties 103, 104, 106 and 107 parse directly and return the value
			// field.
			103 -> EnumExposureIndex.parse(string).value.toLong()
			104 -> EnumBaseLookValue.parse(string).value.toLong()
			105 -> `AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility`.ordinal(EnumMonitorLUTSettingUtility._parse(string)).toLong()
			106 -> EnumShortVideoLengthSetting.parse(string).value.toLong()
			107 -> EnumStepZoomMagnificationSetting.parse(string).value.toLong()
			108 -> {
				// The _parse helpers for ordinals 108 to 111 return an Int where 0 makes the
				// branch throw NullPointerException; any other result k yields k - 1, so 3 becomes
				// 2.
				val parsed = EnumExposureCtrlTypeUtility._parse(string)
				if (parsed == 0) {
					throw NullPointerException()
				}
				(parsed - 1).toLong()
			}
			109 -> {
				// Same zero check and minus-one step, using _parse$1 for pairing necessity.
				val parsed = EnumPairingNecessityUtility.`_parse$1`(string)
				if (parsed == 0) {
					throw NullPointerException()
				}
				(parsed - 1).toLong()
			}
			110 -> {
				// Same zero check and minus-one step for the
				// TableInfo$ForeignKey$$ExternalSyntheticOutline0 parse.
				val parsed = `TableInfo$ForeignKey$$ExternalSyntheticOutline0`._parse(string)
				if (parsed == 0) {
					throw NullPointerException()
				}
				(parsed - 1).toLong()
			}
			111 -> {
				// Same zero check and minus-one step for the MotionSpec$$ExternalSyntheticOutline0
				// parse.
				val parsed = `MotionSpec$$ExternalSyntheticOutline0`._parse(string)
				if (parsed == 0) {
					throw NullPointerException()
				}
				(parsed - 1).toLong()
			}
			// Current ISO sensitivity parses directly and returns the value field.
			112 -> EnumISOCurrentSensitivity.parse(string).value.toLong()
			// Ordinals 113, 118, 120 and 121 return getValue of the parsed entry; 119 parses the
			// enum and returns its value.
			113 -> EnumBulbTimerSettingUtility.getValue(EnumBulbTimerSettingUtility._parse(string)).toLong()
			118 -> `ClassKind$EnumUnboxingLocalUtility`.getValue(`ClassKind$EnumUnboxingLocalUtility`._parse(string)).toLong()
			119 -> EnumMovieRecSelfTimerCountTime.parse(string).value.toLong()
			120 -> EnumHelpGuideBlackListUtility.getValue(EnumHelpGuideBlackListUtility._parse(string)).toLong()
			121 -> EnumMovieRecSelfTimerStatusUtility.getValue(EnumMovieRecSelfTimerStatusUtility._parse(string)).toLong()
			122 -> {
				// Settings type returns getMValue, the field toString compared against the low
				// byte.
				for (singleValue in EnumSettingsTypeUtility._values()) {
					if (EnumSettingsTypeUtility.getMString(singleValue) == string) {
						return EnumSettingsTypeUtility.getMValue(singleValue).toLong()
					}
				}
				MathKt__MathJVMKt.shouldNeverReachHere()
				EnumSettingsTypeUtility.getMValue(1).toLong()
			}
			else -> {
				// For an ordinal with no branch, -1 is returned if shouldNeverReachHere returns
				// control.
				MathKt__MathJVMKt.shouldNeverReachHere()
				-1L
			}
		}
	}

	// The app's log-tag helpers, called under this name too: they are RealmFlowFactory's.
	@JvmStatic
	fun trimTag(tag: String): String = RealmFlowFactory.trimTag(tag)

	/**
	 * Delegates to RealmFlowFactory.getClassName with no arguments and returns its result.
	 */
	@JvmStatic
	fun getClassName(): String = RealmFlowFactory.getClassName()

	/**
	 * Simple class name of a stack frame: "a.b.Outer$Inner" gives "Outer$Inner", and a name with
	 * no dot is returned whole, because substringAfterLast falls back to the full string.
	 */
	@JvmStatic
	fun getClassName(element: StackTraceElement): String = element.className.substringAfterLast('.')

	// RSS value of an element-width pattern (combinatorial ranking)
	@JvmStatic
	fun getRSSvalue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
		// Total of all widths. It shrinks as each element is fixed, so inside the loop it holds
		// the width still to be shared among the element at bar and those after it.
		var elements = 0
		for (width in widths) {
			elements += width
		}
		val numElements = widths.size
		var n = 0
		// Bit i set means element i has width 1. The current element's bit is set before its inner
		// loop and cleared once width 1 has been tried, so only elements that really are narrow
		// keep their bit.
		var narrowMask = 0
		// The last element is never iterated: once all others are fixed, its width is whatever
		// remains.
		val max = numElements - 1
		var bar = 0

		// For each element except the last, counts every valid pattern that matches the earlier
		// elements but uses a smaller width here; the sum is the pattern's rank. For widths
		// [2,1,1], maxWidth 8 and noNarrow false, the patterns summing to 4 are (1,1,2), (1,2,1)
		// and (2,1,1); width 1 at element 0 leaves 3 for two elements, giving combins(2,1) = 2,
		// and nothing else adds, so the result is 2.
		while (bar < max) {
			val barBit = 1 shl bar
			narrowMask = narrowMask or barBit

			var b = 1
			while (b < widths[bar]) {
				// remaining is the width left for the later elements if this one took width b;
				// barsLeft counts this element plus the later ones.
				val remaining = elements - b
				val barsLeft = numElements - bar
				// combins(remaining - 1, barsLeft - 2) counts the ways to split remaining among
				// barsLeft - 1 elements of width at least 1, the stars-and-bars count.
				var mult = combins(remaining - 1, barsLeft - 2)

				// With noNarrow set, and once neither an earlier element nor this one is narrow,
				// the splits where every later element is at least 2 wide are subtracted, leaving
				// only patterns that contain some width-1 element. The size test skips this when
				// remaining is too small for any such split.
				if (noNarrow && narrowMask == 0 && remaining - (barsLeft - 1) >= barsLeft - 1) {
					mult -= combins(remaining - barsLeft, barsLeft - 2)
				}

				// With two or more later elements, subtracts the splits in which a later element
				// is wider than maxWidth. For each too-wide width k, combins(remaining - k - 1,
				// barsLeft - 3) counts the fillings of the other elements, and the sum is
				// multiplied by max - bar, the number of later positions that could hold the wide
				// one.
				if (barsLeft - 1 > 1) {
					var lessVal = 0
					var k = remaining - (barsLeft - 2)
					while (k > maxWidth) {
						lessVal += combins(remaining - k - 1, barsLeft - 3)
						k--
					}
					mult -= (max - bar) * lessVal
				} else if (remaining > maxWidth) {
					mult -= 1
				}
				n += mult

				// After width 1 has been tried, the current element is no longer narrow for the
				// larger widths, hence its bit is cleared below.
				b++
				narrowMask = narrowMask and barBit.inv()
			}
			// b now equals widths[bar], so this removes the element's own width from the pool
			// before moving to the next one.
			elements -= b
			bar++
		}
		return n
	}

	@JvmStatic
	fun combins(n: Int, r: Int): Int {
		var maxDenom: Int
		var minDenom: Int
		// Writes n!/(r!(n-r)!) so that the larger of the two denominator factorials cancels
		// against the top of n!; only the smaller one, minDenom!, is divided out step by step.
		if (n - r > r) {
			minDenom = r
			maxDenom = n - r
		} else {
			minDenom = n - r
			maxDenom = r
		}
		var i = n
		var j = 1
		var `val` = 1

		// Multiplies n, n-1, ... down to maxDenom + 1, dividing by 1, 2, ... along the way. After
		// m factors, the product of m consecutive Ints is divisible by m!, so each division is
		// exact. For combins(5,2): maxDenom 3, minDenom 2, then 5/1 = 5 and 5*4/2 = 10.
		while (i > maxDenom) {
			`val` *= i
			if (j <= minDenom) {
				`val` /= j
				j++
			}
			i--
		}

		// Runs only when the first loop made fewer than minDenom steps. When r is 0 or equals n,
		// minDenom is 0, both loops are skipped, and the result is 1.
		while (j <= minDenom) {
			`val` /= j
			j++
		}

		// Intermediate products are Int and wrap past Int.MAX_VALUE without an exception, so n has
		// to stay small enough for n times the running value to fit.
		return `val`
	}

	// Little-endian encoding of the value for the given data type
	@JvmStatic
	fun getBytes(dataType: EnumDataType, parval: Long): ByteArray {
		R.string.toHexString(parval)
		AtomicKt.`trace$1`()

		// Width comes from the ordinal of dataType: ordinals 1 and 2 give one byte, 3 and 4 give
		// two, 6 gives four and 8 gives eight. Any other ordinal returns an empty array after
		// shouldNeverReachHere, if that returns. Bytes are written least significant first.
		return when (dataType.ordinal) {
			1, 2 -> {
				// Only the low 8 bits survive: 0x1FF becomes 0xFF, which is -1 as a Kotlin Byte.
				byteArrayOf((parval and 0xFF).toByte())
			}
			// Two bytes, low first: 0x1234 gives [0x34, 0x12], and higher bits are dropped.
			3, 4 -> {
				byteArrayOf(
					(parval and 0xFF).toByte(),
					(parval shr 8 and 0xFF).toByte()
				)
			}
			// Four bytes, low first: -1 gives four 0xFF bytes, and 0x0102030405 keeps only 05 04
			// 03 02.
			6 -> {
				val byteData = byteArrayOf(
					(parval and 0xFF).toByte(),
					(parval shr 8 and 0xFF).toByte(),
					(parval shr 16 and 0xFF).toByte(),
					(parval shr 24 and 0xFF).toByte()
				)
				AtomicKt.`trace$1`()
				byteData
			}
			// shr on a Long is arithmetic, but every byte is masked, so a negative value is
			// written in two's complement: -2 gives FE followed by seven FF bytes.
			8 -> {
				val byteData = byteArrayOf(
					(parval and 0xFF).toByte(),
					(parval shr 8 and 0xFF).toByte(),
					(parval shr 16 and 0xFF).toByte(),
					(parval shr 24 and 0xFF).toByte(),
					(parval shr 32 and 0xFF).toByte(),
					(parval shr 40 and 0xFF).toByte(),
					(parval shr 48 and 0xFF).toByte(),
					(parval shr 56 and 0xFF).toByte()
				)
				AtomicKt.`trace$1`()
				byteData
			}
			else -> {
				dataType.toString()
				MathKt__MathJVMKt.shouldNeverReachHere()
				byteArrayOf()
			}
		}
	}
}
