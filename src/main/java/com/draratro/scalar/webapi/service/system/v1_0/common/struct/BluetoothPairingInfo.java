/*
 * Converts Bluetooth pairing info, holding an optional classic part and an optional LE part,
 * between a JSON object and a Java object. Each part is handled by its own converter under the
 * keys classic and le.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothPairingInfo {
    public BluetoothClassicPairingInfo classic;
    public BluetoothLEPairingInfo le;

    public static class Converter implements JsonConverter<BluetoothPairingInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BluetoothPairingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BluetoothPairingInfo targetObj = new BluetoothPairingInfo();
            // Each part is parsed on its own: a missing classic or le key leaves only that field
            // null. Both may be null at once, since nothing here requires either.
            targetObj.classic = BluetoothClassicPairingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "classic", null));
            targetObj.le = BluetoothLEPairingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "le", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(BluetoothPairingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "classic", BluetoothClassicPairingInfo.Converter.REF.toJson(sourceObj.classic));
            JsonUtil.putOptional(json, "le", BluetoothLEPairingInfo.Converter.REF.toJson(sourceObj.le));
            return json;
        }
    }
}
