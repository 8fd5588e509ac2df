/*
 * Holds a device's system information as nineteen public string fields and converts it to and from
 * a JSONObject. The nested Converter keeps no state and is shared through its REF instance.
 * fromJson and toJson use the same key names, each spelled exactly like its field, so JSON written
 * by one can be read back by the other. Both directions return null for null input instead of
 * throwing.
 */
package com.draratro.scalar.webapi.service.system.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Every field is public and mutable and starts as null until a converter or caller assigns it.
 */
public class SystemInformation {
	public String product;
	public String name;
	public String region;
	public String language;
	public String model;
	public String serial;
	public String generation;
	public String macAddr;
	public String ssid;
	public String area;
	public String cid;
	public String helpUrl;
	public String deviceID;
	public String version;
	public String duid;
	public String updatableVersion;
	public String wirelessMacAddr;
	public String esn;
	public String iconUrl;

	/**
	 * SystemInformationをJSONに変換/JSONからSystemInformationに変換するコンバータです。
	 */
	public static class Converter implements JsonConverter<SystemInformation> {
		/**
		 * Shared instance: the converter has no fields, so one object can serve all callers.
		 */
		public static final Converter REF = new Converter();

		@Override
		/**
		 * JSONをSystemInformationに変換します。
		 * @param json 対象のJSON
		 * @return 変換結果のSystemInformation
		 */
		public SystemInformation fromJson(final JSONObject json) {
			// A null object yields null rather than an empty SystemInformation, so callers must
			// check the result.
			if (json == null) {
				return null;
			}
			SystemInformation ins = new SystemInformation();
			// Each key is read with an empty string passed as the default argument. The reads are
			// independent, so their order, which differs from the field order, has no effect.
			ins.product = JsonUtil.getString(json, "product", "");
			ins.region = JsonUtil.getString(json, "region", "");
			ins.language = JsonUtil.getString(json, "language", "");
			ins.model = JsonUtil.getString(json, "model", "");
			ins.serial = JsonUtil.getString(json, "serial", "");
			ins.macAddr = JsonUtil.getString(json, "macAddr", "");
			ins.name = JsonUtil.getString(json, "name", "");
			ins.generation = JsonUtil.getString(json, "generation", "");
			ins.area = JsonUtil.getString(json, "area", "");
			ins.cid = JsonUtil.getString(json, "cid", "");
			ins.helpUrl = JsonUtil.getString(json, "helpUrl", "");
			ins.deviceID = JsonUtil.getString(json, "deviceID", "");
			ins.version = JsonUtil.getString(json, "version", "");
			ins.duid = JsonUtil.getString(json, "duid", "");
			ins.updatableVersion = JsonUtil.getString(json, "updatableVersion", "");
			ins.wirelessMacAddr = JsonUtil.getString(json, "wirelessMacAddr", "");
			ins.esn = JsonUtil.getString(json, "esn", "");
			ins.iconUrl = JsonUtil.getString(json, "iconUrl", "");
			ins.ssid = JsonUtil.getString(json, "ssid", "");

			return ins;
		}

		@Override
		/**
		 * SystemInformationをJSONに変換します。
		 * @param instance 対象のSystemInformation
		 * @return 変換結果のJSON
		 */
		public JSONObject toJson(final SystemInformation instance) {
			// Null input gives null output, the same as fromJson.
			if (instance == null) {
				return null;
			}
			// Writes the same keys fromJson reads, so the result can be parsed back into an
			// equivalent SystemInformation.
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "product", instance.product);
			JsonUtil.putOptional(json, "region", instance.region);
			JsonUtil.putOptional(json, "language", instance.language);
			JsonUtil.putOptional(json, "model", instance.model);
			JsonUtil.putOptional(json, "serial", instance.serial);
			JsonUtil.putOptional(json, "macAddr", instance.macAddr);
			JsonUtil.putOptional(json, "name", instance.name);
			JsonUtil.putOptional(json, "generation", instance.generation);
			JsonUtil.putOptional(json, "area", instance.area);
			JsonUtil.putOptional(json, "cid", instance.cid);
			JsonUtil.putOptional(json, "helpUrl", instance.helpUrl);
			JsonUtil.putOptional(json, "deviceID", instance.deviceID);
			JsonUtil.putOptional(json, "version", instance.version);
			JsonUtil.putOptional(json, "duid", instance.duid);
			JsonUtil.putOptional(json, "updatableVersion", instance.updatableVersion);
			JsonUtil.putOptional(json, "wirelessMacAddr", instance.wirelessMacAddr);
			JsonUtil.putOptional(json, "esn", instance.esn);
			JsonUtil.putOptional(json, "iconUrl", instance.iconUrl);
			JsonUtil.putOptional(json, "ssid", instance.ssid);

			return json;
		}
	}
}
