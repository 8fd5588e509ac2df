/*
 * Holds one device's description as mutable fields: many string values such as location, host,
 * names, model data, DLNA fields and content roots, plus an IconList, an int state, an int error
 * code and a bTinyMode flag. The no-argument constructor sets every string to "", gives an empty
 * IconList, sets state and error to 0 and sets bTinyMode to true. The copy constructor duplicates
 * each field from another instance and sets bTinyMode to false. free() drops all object references
 * and frees the icon list; afterwards getters return null and the instance cannot be copied.
 * Setters store values as given, with no null check.
 */
package com.draratro.playmemories.mobile.lib;

class DeviceMetadata {

    private String location;

    private String host;

    private String mac_address;

    private String device_type;

    private String service_type;

    private String friendly_name;

    private String presentation_url;

    private String manufacturer;

    private String manufacturer_url;

    private String model_description;

    private String model_name;

    private String model_number;

    private String model_url;

    private String serial_number;

    private String udn;

    private String upc;

    private String x_dlnadoc;

    private String x_dlnacap;

    /**
     * free() calls free() on this list, so any other holder of the same IconList sees it freed
     * too.
     */
    private IconList iconList;

    private String x_av_physical_unit_info;

    private String x_av_server_info;

    private String standard_cds;

    private String video_root;

    private String music_root;

    private String photo_root;

    private String video_auto_sync_container;

    private String video_live_tuner_container;

    private String x_wakeup_on_lan;

    private String max_bgmcount;

    private String standard_dmr;

    /**
     * Unlike the strings, device_state and device_error_code are ints, so free() leaves them at
     * their last values.
     */
    private int device_state;

    private int device_error_code;

    /**
     * Copying never carries this flag over: a copy of a record whose flag is true still gets
     * false.
     */
    private boolean bTinyMode;

    /**
     * Package-private, so only code in this package can build or copy these records.
     */
    DeviceMetadata() {
        // new String("") makes a distinct object for each field. It equals "" but is not the same
        // reference, so compare these fields with equals, not ==.
        this.location = new String("");
        this.host = new String("");
        this.mac_address = new String("");
        this.device_type = new String("");
        this.service_type = new String("");
        this.friendly_name = new String("");
        this.presentation_url = new String("");
        this.manufacturer = new String("");
        this.manufacturer_url = new String("");
        this.model_description = new String("");
        this.model_name = new String("");
        this.model_number = new String("");
        this.model_url = new String("");
        this.serial_number = new String("");
        this.udn = new String("");
        this.upc = new String("");
        this.x_dlnadoc = new String("");
        this.x_dlnacap = new String("");
        this.iconList = new IconList();
        this.x_av_physical_unit_info = new String("");
        this.x_av_server_info = new String("");
        this.standard_cds = new String("");
        this.video_root = new String("");
        this.music_root = new String("");
        this.photo_root = new String("");
        this.video_auto_sync_container = new String("");
        this.video_live_tuner_container = new String("");
        this.x_wakeup_on_lan = new String("");
        this.standard_dmr = new String("");
        this.max_bgmcount = new String("");
        this.device_state = 0;
        this.device_error_code = 0;
        this.bTinyMode = true;
    }

    /**
     * Each string getter of data must return non-null, since new String(null) throws
     * NullPointerException. A source after free(), or one whose setter was given null, cannot be
     * copied, and a null data also throws.
     */
    DeviceMetadata(final DeviceMetadata data) {
        // Each copied string is a new object equal to the source's, so equals is true but ==
        // against the source's field is false.
        this.location = new String(data.getLocation());
        this.host = new String(data.getHost());
        this.mac_address = new String(data.getMacAddress());
        this.device_type = new String(data.getDeviceType());
        this.service_type = new String(data.getServiceType());
        this.friendly_name = new String(data.getFriendlyName());
        this.presentation_url = new String(data.getPresentationUrl());
        this.manufacturer = new String(data.getManufacturer());
        this.manufacturer_url = new String(data.getManufacturerUrl());
        this.model_description = new String(data.getModelDescription());
        this.model_name = new String(data.getModelName());
        this.model_number = new String(data.getModelNumber());
        this.model_url = new String(data.getModelUrl());
        this.serial_number = new String(data.getSerialNumber());
        this.udn = new String(data.getUdn());
        this.upc = new String(data.getUpc());
        this.x_dlnadoc = new String(data.getXDlnaDoc());
        this.x_dlnacap = new String(data.getXDlnaCap());
        this.iconList = new IconList(data.getIconList());
        this.x_av_physical_unit_info = new String(data.getXAvPhysicalUnitInfo());
        this.x_av_server_info = new String(data.getXAvServerInfo());
        this.standard_cds = new String(data.getStandardCds());
        this.video_root = new String(data.getVideoRoot());
        this.music_root = new String(data.getMusicRoot());
        this.photo_root = new String(data.getPhotoRoot());
        this.video_auto_sync_container = new String(data.getVideoAutoSyncContainer());
        this.video_live_tuner_container = new String(data.getVideoLiveTunerContainer());
        this.x_wakeup_on_lan = new String(data.getXWakeupOnLAN());
        // max_bgmcount is kept as a string like the other description fields, and nothing here
        // parses it as a number.
        this.max_bgmcount = new String(data.getMaxBgmCount());
        this.standard_dmr = new String(data.getStandardDmr());
        this.device_state = data.getDeviceState();
        this.device_error_code = data.getDeviceErrorCode();
        this.bTinyMode = false;
    }

    /**
     * Order matters only for the icon list: it is freed before its reference is dropped. The null
     * check skips that call when setIconList(null) or an earlier free() already cleared it, so
     * calling free() twice does not throw.
     */
    void free() {
        this.location = null;
        this.host = null;
        this.mac_address = null;
        this.device_type = null;
        this.service_type = null;
        this.friendly_name = null;
        this.presentation_url = null;
        this.manufacturer = null;
        this.manufacturer_url = null;
        this.model_description = null;
        this.model_name = null;
        this.model_number = null;
        this.model_url = null;
        this.serial_number = null;
        this.udn = null;
        this.upc = null;
        this.x_dlnadoc = null;
        this.x_dlnacap = null;
        if (this.iconList != null) {
            this.iconList.free();
        }
        this.iconList = null;
        this.x_av_physical_unit_info = null;
        this.x_av_server_info = null;
        this.standard_cds = null;
        this.video_root = null;
        this.music_root = null;
        this.photo_root = null;
        this.video_auto_sync_container = null;
        this.video_live_tuner_container = null;
        this.x_wakeup_on_lan = null;
        this.max_bgmcount = null;
        this.standard_dmr = null;
    }

    /**
     * Getters return the stored reference: "" until set, otherwise the value last passed to a
     * setter (possibly null), or null after free().
     */
    public String getLocation() {
        return location;
    }

    /**
     * Like every string setter here, this stores the argument unchecked. A null is kept and later
     * makes the copy constructor throw.
     */
    public void setLocation(final String location) {
        this.location = location;
    }

    public String getHost() {
        return host;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public String getMacAddress() {
        return mac_address;
    }

    public void setMacAddress(final String mac_address) {
        this.mac_address = mac_address;
    }

    public String getDeviceType() {
        return device_type;
    }

    public void setDeviceType(final String device_type) {
        this.device_type = device_type;
    }

    public String getServiceType() {
        return service_type;
    }

    public void setServiceType(final String service_type) {
        this.service_type = service_type;
    }

    public void setFriendlyName(final String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getFriendlyName() {
        return friendly_name;
    }

    public String getPresentationUrl() {
        return presentation_url;
    }

    public void setPresentationUrl(final String presentation_url) {
        this.presentation_url = presentation_url;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturerUrl() {
        return manufacturer_url;
    }

    public void setManufacturerUrl(final String manufacturer_url) {
        this.manufacturer_url = manufacturer_url;
    }

    public String getModelDescription() {
        return model_description;
    }

    public void setModelDescription(final String model_description) {
        this.model_description = model_description;
    }

    public String getModelName() {
        return model_name;
    }

    public void setModelName(final String model_name) {
        this.model_name = model_name;
    }

    public String getModelNumber() {
        return model_number;
    }

    public void setModelNumber(final String model_number) {
        this.model_number = model_number;
    }

    public String getModelUrl() {
        return model_url;
    }

    /**
     * setModel_url is the setter paired with getModelUrl and writes model_url.
     */
    public void setModel_url(final String model_url) {
        this.model_url = model_url;
    }

    public String getSerialNumber() {
        return serial_number;
    }

    public void setSerialNumber(final String serial_number) {
        this.serial_number = serial_number;
    }

    public String getUdn() {
        return udn;
    }

    public void setUdn(final String udn) {
        this.udn = udn;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(final String upc) {
        this.upc = upc;
    }

    public String getXDlnaDoc() {
        return x_dlnadoc;
    }

    public void setXDlnaDoc(final String x_dlnadoc) {
        this.x_dlnadoc = x_dlnadoc;
    }

    public String getXDlnaCap() {
        return x_dlnacap;
    }

    public void setXDlnaCap(final String x_dlnacap) {
        this.x_dlnacap = x_dlnacap;
    }

    /**
     * Returns the live IconList, not a copy, so changes made through it change this record.
     */
    public IconList getIconList() {
        return iconList;
    }

    /**
     * Stores the given list by reference, and this record's free() later frees that same object. A
     * null here makes free() skip the icon list.
     */
    public void setIconList(final IconList iconList) {
        this.iconList = iconList;
    }

    public String getXAvPhysicalUnitInfo() {
        return x_av_physical_unit_info;
    }

    public void setXAvPhysicalUnitInfo(final String x_av_physical_unit_info) {
        this.x_av_physical_unit_info = x_av_physical_unit_info;
    }

    public String getXAvServerInfo() {
        return x_av_server_info;
    }

    public void setXAvServerInfo(final String x_av_server_info) {
        this.x_av_server_info = x_av_server_info;
    }

    public String getStandardCds() {
        return standard_cds;
    }

    public void setStandardCds(final String standard_cds) {
        this.standard_cds = standard_cds;
    }

    public String getVideoRoot() {
        return video_root;
    }

    public void setVideoRoot(final String video_root) {
        this.video_root = video_root;
    }

    public String getMusicRoot() {
        return music_root;
    }

    public void setMusicRoot(final String music_root) {
        this.music_root = music_root;
    }

    /**
     * photo_root has no setter, unlike video_root and music_root, so it stays "" from construction
     * until free() sets it to null.
     */
    public String getPhotoRoot() {
        return photo_root;
    }

    public String getVideoAutoSyncContainer() {
        return video_auto_sync_container;
    }

    public void setVideoAutoSyncContainer(final String video_auto_sync_container) {
        this.video_auto_sync_container = video_auto_sync_container;
    }

    public String getVideoLiveTunerContainer() {
        return video_live_tuner_container;
    }

    public void setVideoLiveTunerContainer(final String video_live_tuner_container) {
        this.video_live_tuner_container = video_live_tuner_container;
    }

    public String getXWakeupOnLAN() {
        return x_wakeup_on_lan;
    }

    public void setXWakeupOnLAN(final String x_wakeup_on_lan) {
        this.x_wakeup_on_lan = x_wakeup_on_lan;
    }

    public String getMaxBgmCount() {
        return max_bgmcount;
    }

    public void setMaxBgmCount(final String max_bgmcount) {
        this.max_bgmcount = max_bgmcount;
    }

    public String getStandardDmr() {
        return standard_dmr;
    }

    public void setStandardDmr(final String standard_dmr) {
        this.standard_dmr = standard_dmr;
    }

    /**
     * Any int is accepted for the state here, and for the error code in setDeviceErrorCode;
     * neither is range-checked.
     */
    public void setDeviceState(final int device_state) {
        this.device_state = device_state;
    }

    public int getDeviceState() {
        return device_state;
    }

    public void setDeviceErrorCode(final int error_code) {
        device_error_code = error_code;
    }

    /**
     * Returns 0 for a record whose error code was never set.
     */
    public int getDeviceErrorCode() {
        return device_error_code;
    }

    public boolean isBTinyMode() {
        return bTinyMode;
    }

    /**
     * Only this setter can make a copied record report tiny mode again.
     */
    public void setBTinyMode(final boolean bTinyMode) {
        this.bTinyMode = bTinyMode;
    }
}
