/*
 * Gathers static helpers: camera counting across two realm-backed stores, reading the grid-line
 * preference as an enum, argument and system-property checks, and shared network fields.
 * countTotalCameraList opens each store's realm inside a use block, so it is closed after
 * counting, and returns the sum of the two counts. The two systemProp overloads share one path.
 * The Int form widens its arguments, calls the Long form, and narrows the result, which fits
 * because the bounds came from Ints.
 */
package org.bson.assertions

import android.net.Network

import com.google.android.gms.internal.measurement.zzlv
import com.google.android.gms.internal.measurement.zzly
import com.google.android.gms.measurement.internal.zzat
import com.google.android.gms.measurement.internal.zzcn
import com.google.android.gms.measurement.internal.zzdq as zzdm
import com.google.android.gms.measurement.internal.zzek
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import kotlin.reflect.jvm.internal.impl.types.DynamicType
import kotlin.reflect.jvm.internal.impl.types.KotlinType


object Assertions : zzek {

  /**
   * Refers to the object itself, so Java callers can reach the singleton through a field.
   */
  @JvmField
  val legacyInstance: Assertions = this

    
  @JvmStatic
  fun countTotalCameraList(): Int {
        AdbLog.trace()
        // The client database may be absent; the lookup then runs without a realm
        val count = (MyCameraUtil.mClientDb?.realmInstance).use { realm ->
            MyCameraUtil.getAllMyCameras(realm)?.size ?: 0
        }
        AdbLog.trace()
        // This lookup has no null fallback: the realm is used directly, and the count is the full
        // size of the returned list.
        val count1 = zzdm.cameraDb.realmInstance.use { realm ->
            zzdm.getAllRegisteredCameras(realm).size
        }
        AdbLog.traceCall()
        return count + count1
    }
    

    
  @JvmStatic
  fun getGridLineSetting(): EnumGridLine {
        val value1 = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, EnumSharedPreference.GridLine)
        // Scans the entries in declaration order and returns the first whose mValue equals the
        // stored int.
        for (item in EnumGridLine.entries) {
            if (item.mValue == value1) {
                return item
            }
        }
        // Reached only when no entry matches the stored value; Unknown is then returned.
        zzcn.shouldNeverReachHere()
        return EnumGridLine.Unknown
    }
    

    
  @JvmStatic
  fun KotlinType.isDynamic(): Boolean = this.unwrap() is DynamicType

    
  @JvmStatic
  fun notNull(`object`: Any?, className: String?) {
        // The message uses className as given, so a null className appears as null.
        if (`object` == null) {
            throw IllegalArgumentException("$className can not be null")
        }
    }
    

  // The network interface name is NetworkUtil's, which PtpIpCamera sets under another name (zzic).
  var sNetworkInterfaceName: String
    get() = com.draratro.playmemories.mobile.utility.NetworkUtil.sNetworkInterfaceName
    set(value) {
      com.draratro.playmemories.mobile.utility.NetworkUtil.sNetworkInterfaceName = value
    }

  
  @JvmStatic
  fun systemProp(propName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
    systemProp((defaultValue).toLong(), minValue.toLong(), maxValue.toLong(), (propName)).toInt()
  

      
  @JvmStatic
  fun systemProp(
    defaultValue: Long,
    minValue: Long,
    maxValue: Long,
    propertyName: String
  ): Long {
    // An unreadable property is treated as unset
    val value1 = try {
      System.getProperty(propertyName)
    } catch (e: SecurityException) {
      null
    }
    val value2 =
            if (value1 == null) {
              defaultValue
            }
            else {
              // Non-numeric text such as 12a throws IllegalStateException through error instead of
              // falling back to the default.
              val value = value1.toLongOrNull() ?: error("System property '$propertyName' has unrecognized value '$value1'")
              // Both bounds are inclusive: with range 1..10, the values 0 and 11 throw, while 1
              // and 10 pass.
              if (value !in minValue..maxValue) {
                error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'")
              }
              value
            }
    return value2
  }

  val taskMode: Int
  get() = 0

  fun afterTask() {
  }

  
  @JvmField
  var sWifiNetwork: Network? = null

  override fun zza(): Any? {
    // Reads zzat's shared list so that its static state is initialized
    zzat.zzcu_2
    // The cast to zzly throws ClassCastException if zzlv.zza.zza() returns any other type.
    return (zzlv.zza.zza() as zzly).zzs()
  }
}
