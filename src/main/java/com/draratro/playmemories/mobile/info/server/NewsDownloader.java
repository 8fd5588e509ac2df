/*
 * Downloads announcement plists and turns them into news or add-on entries. execute walks each Uri
 * in mUrls. When the folder returned by MathKt.getFolder() exists, it saves the raw response under
 * a name built by getFileName. It then opens a second connection and feeds that stream to
 * parsePList. parsePList builds one IDownloadedInfo per dict in the root "AnnounceItem" array and
 * fills it in mNews. News items are de-duplicated by GUID, sorted and stamped with a download time
 * in mNewsList; add-on items are appended to mAddOnList. mUrls must be set before execute, and
 * mNewsList or mAddOnList must be set so that parsePList has an object to fill.
 */
package com.draratro.playmemories.mobile.info.server;

import android.net.Uri;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.draratro.playmemories.mobile.common.locale.LocaleUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.displaydialog.CheckItem;
import com.draratro.playmemories.mobile.info.displaydialog.Condition;
import com.draratro.playmemories.mobile.info.displaydialog.DisplayDialog;
import com.draratro.playmemories.mobile.info.displaydialog.EnumCategory;
import com.draratro.playmemories.mobile.info.displaydialog.EnumType;
import com.draratro.playmemories.mobile.info.displaydialog.Filter;
import com.draratro.playmemories.mobile.info.displaydialog.FilterList;
import com.draratro.playmemories.mobile.info.verifyitem.VerifyItem;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.math.MathKt;
import kotlin.text.StringsKt__AppendableKt;

/**
 * ニュースをDLする
 */
public final class NewsDownloader {
    /**
     * Target list for news mode; when non-null it takes precedence over mAddOnList. It also holds
     * mDownloadedTimes, the per-GUID download timestamps kept across parsePList calls.
     */
    public DownloadedNewsList mNewsList;
    /**
     * Target list for add-on mode, used only while mNewsList is null; each parsed entry is
     * appended as is.
     */
    public ArrayList<AddOnInfoObject> mAddOnList;
    /**
     * Raw map from each source Uri to the download button id that getFileName uses to name the
     * saved copy; execute iterates its keys.
     */
    public HashMap mUrls;
    /**
     * Item currently being filled by parsePList; it is replaced at the start of each AnnounceItem
     * dict and read back once every key has been processed.
     */
    public IDownloadedInfo mNews;

    /**
     * Builds "<id>_<locale>_<profile>.xml". With language "ja" and region "JP", the locale part is
     * "ja_JP". A null or empty region falls back to LocaleUtil.getLocalFromLang(language), and a
     * null or empty language gives "en_US". The last part is whatever
     * getCurrentLocaleInfoBasedUserProfile returns for the current language.
     */
    public static String getFileName(final String downloadButtonId) {
        String locale = LocaleUtil.getCurrentLangInfo();
        if (locale != null && locale.length() > 0) {
            final String region = LocaleUtil.getCurrentRegionInfo();
            if (region == null) {
                locale = LocaleUtil.getLocalFromLang(locale);
            } else if (region.length() <= 0) {
                locale = LocaleUtil.getLocalFromLang(locale);
            } else {
                locale = locale + "_" + region;
            }
        } else {
            locale = "en_US";
        }
        // The current language is read a second time here, from the LocaleUtil call, not from the
        // possibly rewritten local variable.
        return downloadButtonId + "_" + locale + "_" + LocaleUtil.getCurrentLocaleInfoBasedUserProfile(LocaleUtil.getCurrentLangInfo()) + ".xml";
    }

    /**
     * Parses the whole stream and expects the root to be a Dict holding an "AnnounceItem" Array.
     * Entries of that array that are not dicts are skipped, and each dict entry yields at most one
     * news or add-on item.
     */
    public final void parsePList(final InputStream inputStream) throws IOException {
        StringsKt__AppendableKt.trace();
        final PListXMLParser parser = new PListXMLParser();
        parser.handler = new PListXMLHandler();
        parser.parse(inputStream);
        final PListXMLHandler handler = parser.handler;
        final Array announceItems = (Array)((Dict)handler.pList.root).getConfigurationObject("AnnounceItem");
        for (final PListObject obj : announceItems.data) {
            // Dict
            if (obj.type.ordinal() == 3) {
                final Dict dict = (Dict)obj;
                final ArrayList<AddOnInfoObject> addOnList = mAddOnList;
                StringsKt__AppendableKt.trace();

                // A DownloadedNews wrapping a fresh InfoData is used in news mode; otherwise a
                // DownloadedAddOnInfo is used when an add-on list is present.
                if (mNewsList != null) {
                    final DownloadedNews news = new DownloadedNews();
                    news.mNews = new InfoData();
                    mNews = news;
                }
                else if (addOnList != null) {
                    mNews = new DownloadedAddOnInfo();
                }

                // Every EnumAnnounceItemKey is visited in declaration order, and each value is
                // looked up by the key's toString() name. Keys without a dedicated branch are read
                // as plist strings and stored under the same key.
                EnumAnnounceItemKey[] values = EnumAnnounceItemKey.values();
                for (int i = 0; i < values.length; i++) {
                    EnumAnnounceItemKey announceItemKey = values[i];

                    // オプション
                    if (announceItemKey == EnumAnnounceItemKey.Options) {
                        // A missing Options dict skips this key only; the remaining item keys are
                        // still processed.
                        final Object optionsObject = dict.getConfigurationObject(announceItemKey.toString());
                        final Dict optionsDict = (Dict)optionsObject;
                        if (optionsObject == null) {
                            continue;
                        }
                        StringsKt__AppendableKt.trace();

                        // Each EnumAnnounceOption is looked up inside the Options dict by its
                        // toString() name, except SendNotificationToAndroid, which uses a literal
                        // key.
                        EnumAnnounceOption[] announceOptions = EnumAnnounceOption.values();
                        for (int j = 0; j < announceOptions.length; j++) {
                            EnumAnnounceOption enumAnnounceOption = announceOptions[j];

                            // ダイアログ表示
                            if (enumAnnounceOption == EnumAnnounceOption.DisplayDialog) {
                                // Stays null when the DisplayDialog dict is absent, and that null
                                // is still passed to setValue, so the option is always set for
                                // this item.
                                DisplayDialog displayDialog = null;
                                final Dict dialogDict = (Dict)optionsDict.getConfigurationObject(enumAnnounceOption.toString());
                                if (dialogDict == null) {}
                                else {
                                    StringsKt__AppendableKt.trace();

                                    // スコア
                                    final Object scoreObject = dialogDict.getConfigurationObject("Score");
                                    // Score is read from the plist Integer's intgr field; Title
                                    // and Description are read as plist strings.
                                    final int score = ((com.longevitysoft.android.xml.plist.domain.Integer)scoreObject).intgr;
                                    // タイトル
                                    final String title = ((com.longevitysoft.android.xml.plist.domain.String)dialogDict.getConfigurationObject("Title")).getValue();
                                    // 詳細
                                    final String description = ((com.longevitysoft.android.xml.plist.domain.String)dialogDict.getConfigurationObject("Description")).getValue();
                                    // フィルターリスト
                                    final Array filterListArray = (Array)dialogDict.getConfigurationObject("FilterList");
                                    // An absent FilterList yields an empty FilterList, so the
                                    // dialog never holds a null list from this path.
                                    FilterList filterList;
                                    if (filterListArray == null) {
                                        filterList = new FilterList();
                                    }
                                    else {
                                        StringsKt__AppendableKt.trace();
                                        filterList = new FilterList();

                                        // Three levels are unwrapped here. FilterList is an array
                                        // of Filter arrays, each Filter is an array of Condition
                                        // arrays, and each Condition is an array of CheckItem
                                        // dicts. An entry of the wrong plist type is skipped at
                                        // every level.
                                        for (PListObject filterObject : filterListArray.data) {
                                            // Array
                                            if (filterObject.type.ordinal() != 0) {
                                                filterObject.toString();
                                                continue;
                                            }
                                            final Array filterArray = (Array)filterObject;
                                            StringsKt__AppendableKt.trace();
                                            Filter filter = new Filter();

                                            for (PListObject conditionObject : filterArray.data) {
                                                // Array
                                                if (conditionObject.type.ordinal() != 0) {
                                                    conditionObject.toString();
                                                    continue;
                                                }
                                                final Array conditionArray = (Array)conditionObject;
                                                StringsKt__AppendableKt.trace();
                                                Condition condition = new Condition();

                                                for (PListObject checkItemObject : conditionArray.data) {
                                                    // Dict
                                                    if (checkItemObject.type.ordinal() != 3) {
                                                        checkItemObject.toString();
                                                        continue;
                                                    }
                                                    final Dict checkItemDict = (Dict)checkItemObject;
                                                    StringsKt__AppendableKt.trace();
                                                    final Object categoryObject = checkItemDict.getConfigurationObject("Category");
                                                    final String categoryName = ((com.longevitysoft.android.xml.plist.domain.String)categoryObject).getValue();
                                                    EnumCategory category = null;
                                                    // Category is matched by exact toString() name. An
                                                    // unmatched name hits shouldNeverReachHere and falls
                                                    // back to Unknown.
                                                    for (EnumCategory candidate : EnumCategory.values()) {
                                                        if (candidate.toString().equals(categoryName)) {
                                                            category = candidate;
                                                            break;
                                                        }
                                                    }
                                                    if (category == null) {
                                                        AdbAssert.shouldNeverReachHere();
                                                        category = EnumCategory.Unknown;
                                                    }
                                                    // Also false when the plist literally names the
                                                    // Unknown category, so the following assertion
                                                    // covers both an unmatched name and an explicit
                                                    // Unknown.
                                                    final boolean isKnownCategory = category != EnumCategory.Unknown;
                                                    category.toString();
                                                    AdbAssert.isTrue(isKnownCategory);

                                                    final Object typeObject = checkItemDict.getConfigurationObject("Type");
                                                    final String typeName = ((com.longevitysoft.android.xml.plist.domain.String)typeObject).getValue();
                                                    EnumType type = null;
                                                    // Type is resolved in the same way as Category:
                                                    // exact name match, with Unknown as the fallback
                                                    // after the assertion.
                                                    for (EnumType candidate : EnumType.values()) {
                                                        if (candidate.toString().equals(typeName)) {
                                                            type = candidate;
                                                            break;
                                                        }
                                                    }
                                                    if (type == null) {
                                                        AdbAssert.shouldNeverReachHere();
                                                        type = EnumType.Unknown;
                                                    }
                                                    final boolean isKnownType = type != EnumType.Unknown;
                                                    type.toString();
                                                    AdbAssert.isTrue(isKnownType);

                                                    final Object valueObject = checkItemDict.getConfigurationObject("Value");
                                                    final String value = ((com.longevitysoft.android.xml.plist.domain.String)valueObject).getValue();
                                                    // Defaults are written first and then overwritten
                                                    // with the parsed category, value and type.
                                                    final CheckItem checkItem = new CheckItem(0);
                                                    checkItem.mCategory = EnumCategory.Unknown;
                                                    checkItem.mValue = "";
                                                    checkItem.mType = EnumType.Unknown;
                                                    StringsKt__AppendableKt.trace$1();
                                                    checkItem.mCategory = category;
                                                    checkItem.mValue = value;
                                                    checkItem.mType = type;
                                                    final ArrayList<CheckItem> checkItems = condition.mCheckItems;

                                                    // A condition holds at most two check items. The
                                                    // item is added only when AdbAssert.isTrue(hasRoom)
                                                    // reports true, and hasRoom is false once two are
                                                    // already present.
                                                    final boolean hasRoom = checkItems.size() < 2;
                                                    checkItems.size();

                                                    if (AdbAssert.isTrue(hasRoom)) {
                                                        StringsKt__AppendableKt.trace$1();
                                                        checkItems.add(checkItem);
                                                    }
                                                }
                                                StringsKt__AppendableKt.trace$1();
                                                // Conditions are added even when no check item was
                                                // accepted; filters at the next level are treated
                                                // the same way.
                                                filter.mConditions.add(condition);
                                            }
                                            StringsKt__AppendableKt.trace$1();
                                            filterList.mFilters.add(filter);
                                        }
                                    }

                                    displayDialog = new DisplayDialog();
                                    displayDialog.mTitle = "";
                                    displayDialog.mDescription = "";
                                    displayDialog.mFilterList = new FilterList();
                                    StringsKt__AppendableKt.trace$1();
                                    displayDialog.mScore = score;
                                    // The literal "$#x20;" text becomes a space in both the title
                                    // and the description. The description also turns each
                                    // "&#xD;&#xA;" run into the system line separator.
                                    displayDialog.mTitle = title.replace("$#x20;", " ");
                                    displayDialog.mDescription = description.replace("$#x20;", " ").replace("&#xD;&#xA;", System.getProperty("line.separator"));
                                    displayDialog.mFilterList = filterList;
                                }
                                mNews.setValue(enumAnnounceOption, displayDialog);
                            }
                            // VerifyItem
                            else if (enumAnnounceOption == EnumAnnounceOption.VerifyItem) {
                                VerifyItem verifyItem = null;
                                final Dict verifyItemDict = (Dict) optionsDict.getConfigurationObject(enumAnnounceOption.toString());
                                if (verifyItemDict == null) {

                                } else {
                                    StringsKt__AppendableKt.trace();

                                    // ID
                                    final String id = ((com.longevitysoft.android.xml.plist.domain.String) verifyItemDict.getConfigurationObject("ID")).getValue();

                                    verifyItem = new VerifyItem();
                                    verifyItem.mId = "";
                                    StringsKt__AppendableKt.trace$1();
                                    // mId keeps "" when the parsed ID is null.
                                    if (AdbAssert.isNotNull(id)) {
                                        verifyItem.mId = id;
                                    }
                                }

                                mNews.setValue(enumAnnounceOption, verifyItem);
                            }
                            // Androidへの通知
                            else if (enumAnnounceOption == EnumAnnounceOption.SendNotificationToAndroid) {
                                // Stored only when the value's type ordinal is the true or the
                                // false variant; any other plist type leaves the option unset.
                                PListObject configurationObject = optionsDict.getConfigurationObject("SendNotificationToAndroid");
                                if (configurationObject != null) {
                                    final int ordinal = configurationObject.type.ordinal();
                                    // true
                                    if (ordinal == 7) {
                                        mNews.setValue(enumAnnounceOption, Boolean.TRUE);
                                    }
                                    // false
                                    else if (ordinal == 8) {
                                        mNews.setValue(EnumAnnounceOption.SendNotificationToAndroid, Boolean.FALSE);
                                    }
                                    else {
                                        Objects.toString(configurationObject.type);
                                    }
                                }
                                // iOSへの通知
                            } else if (enumAnnounceOption == EnumAnnounceOption.SendNotificationToIOS) {
                                // The iOS flag is deliberately not read on this platform.
                                continue;
                            }
                            // StoreURL
                            else if (enumAnnounceOption == EnumAnnounceOption.StoreURL) {
                                // StoreURL, AddonImageURL and SchemeOrPackage are each stored only
                                // when present; an absent string leaves the option unset.
                                if ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString()) != null) {
                                    mNews.setValue(enumAnnounceOption, ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString())).getValue());
                                }
                            }
                            // AddonImageURL
                            else if (enumAnnounceOption == EnumAnnounceOption.AddonImageURL) {
                                if ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString()) != null) {
                                    mNews.setValue(enumAnnounceOption, ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString())).getValue());
                                }
                            }
                            // SchemeOrPackage
                            else if (enumAnnounceOption == EnumAnnounceOption.SchemeOrPackage) {
                                if ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString()) != null) {
                                    mNews.setValue(enumAnnounceOption, ((com.longevitysoft.android.xml.plist.domain.String) optionsDict.getConfigurationObject(enumAnnounceOption.toString())).getValue());
                                }
                            } else {
                                Objects.toString(enumAnnounceOption);
                            }
                        }
                    }
                    // 強制表示
                    else if (announceItemKey == EnumAnnounceItemKey.Forcibly) {
                        // Stored only when the value's type ordinal is the true or the false
                        // variant, as with the Android notification flag; other types leave
                        // Forcibly unset.
                        PListObject configurationObject1 = dict.getConfigurationObject("Forcibly");
                        final int ordinal = configurationObject1.type.ordinal();
                        // true
                        if (ordinal == 7) {
                            mNews.setValue(EnumAnnounceItemKey.Forcibly, Boolean.TRUE);
                        }
                        // false
                        else if (ordinal == 8) {
                            mNews.setValue(EnumAnnounceItemKey.Forcibly, Boolean.FALSE);
                        }
                        else {
                            Objects.toString(configurationObject1.type);
                        }
                    }
                    // 画像
                    else if (announceItemKey == EnumAnnounceItemKey.ImageURL) {
                        // The stored URL gets "_HR" inserted before its last dot. For example,
                        // "img/news1.png" becomes "img/news1_HR.png".
                        final String imageUrl = ((com.longevitysoft.android.xml.plist.domain.String) dict.getConfigurationObject(announceItemKey.toString())).getValue();
                        int index = imageUrl.lastIndexOf(".");
                        final String hrImageUrl = imageUrl.substring(0, index) + "_HR" + imageUrl.substring(imageUrl.lastIndexOf("."));
                        mNews.setValue(announceItemKey, hrImageUrl);
                    }
                    else {
                        mNews.setValue(announceItemKey, ((com.longevitysoft.android.xml.plist.domain.String) dict.getConfigurationObject(announceItemKey.toString())).getValue());
                    }
                }

                if (mNewsList != null) {
                    // The value built in news mode is the InfoData created for this entry.
                    final InfoData infoData = (InfoData) mNews.get();
                    // Items without their mandatory data are dropped and never added to the list.
                    if (infoData.isMandatoryData()) {
                        mNewsList.mNewsList.size();
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        // 同じGUIDのニュースは追加しない
                        boolean isDuplicated = false;
                        final Iterator<InfoData> iterator2 = mNewsList.mNewsList.iterator();
                        while (iterator2.hasNext()) {
                            if (infoData.getGuid().equals((iterator2.next()).getGuid())) {
                                isDuplicated = true;
                                break;
                            }
                        }
                        if (isDuplicated) {
                            // A duplicate GUID skips only this item; parsing continues with the
                            // next AnnounceItem dict.
                            continue;
                        }
                        mNewsList.mNewsList.add(infoData);
                        // The list is re-sorted on every insertion by InfoData's natural order, so
                        // it stays ordered across several feeds.
                        Collections.sort(mNewsList.mNewsList);
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        mNewsList.print();
                        // A UTC timestamp is recorded only for GUIDs not yet in mDownloadedTimes,
                        // so an item keeps its first-seen time across calls.
                        final Iterator<InfoData> iterator3 = mNewsList.mNewsList.iterator();
                        while (iterator3.hasNext()) {
                            final InfoData infoData1 = iterator3.next();
                            if (!mNewsList.mDownloadedTimes.containsKey(infoData1.getGuid())) {
                                mNewsList.mDownloadedTimes.put(infoData1.getGuid(), (GregorianCalendar)Calendar.getInstance(TimeZone.getTimeZone("UTC")));
                            }
                        }
                        RealmFlowFactory.trimTag("CONNECTION_INFO");

                        for (final Map.Entry<String, GregorianCalendar> entry : mNewsList.mDownloadedTimes.entrySet()) {
                            final String key = entry.getKey();
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(entry.getValue().getTime());
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                        }
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        mNewsList.mNewsList.size();
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                    } else {
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                    }
                } else if (addOnList != null) {
                    // The add-on path does no mandatory-data or duplicate check before appending.
                    addOnList.add((AddOnInfoObject) mNews.get());
                }
            }
        }
    }

    /**
     * Returns false as soon as a non-empty URL cannot be opened or parsed, which leaves the
     * remaining URLs unprocessed. Returns true once every URL has been handled.
     */
    public final boolean execute() {
        final Iterator<Uri> iterator = (Iterator<Uri>)mUrls.keySet().iterator();
        while (iterator.hasNext()) {
            final Uri next = iterator.next();
            final String fileName = (String)mUrls.get(next);

            // The raw copy is written only when the folder exists and is a directory. The map
            // value names the file through getFileName, and the response is copied one byte at a
            // time.
            if (MathKt.getFolder().exists() && MathKt.getFolder().isDirectory()) {
                try (final OutputStream outputStream = new FileOutputStream(new File(MathKt.getFolder(), getFileName(fileName)))) {
                    final URL url = new URL(next.toString());
                    final URLConnection connection = NetworkUtil.openConnection(EnumNetwork.Internet, url);
                    if (AdbAssert.isNotNull(connection)) {
                        try (final InputStream inputStream = connection.getInputStream()) {
                            while (true) {
                                final int read = inputStream.read();
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(read);
                            }
                        }
                    }
                }
                catch (IOException ex) {
                    // A failure while saving is only asserted, so parsing the same URL is still
                    // attempted below.
                    AdbAssert.shouldNeverReachHereOnException();
                }
            }

            // URL から
            if (!next.toString().isEmpty()) {
                StringsKt__AppendableKt.trace$1();
                try {
                    final URL url2 = new URL(next.toString());
                    final URLConnection connection2 = NetworkUtil.openConnection(EnumNetwork.Internet, url2);
                    if (AdbAssert.isNotNull(connection2)) {
                        // This uses a second connection to the same URL, separate from the one
                        // used for the saved copy.
                        this.parsePList(connection2.getInputStream());
                        continue;
                    }
                }
                catch (Exception e) {
                    AdbAssert.shouldNeverReachHereOnException();
                }

                // Reached when the connection is null or any exception was thrown while opening or
                // parsing.
                return false;
            }
        }

        RealmFlowFactory.trimTag("CONNECTION_INFO");

        // ニュースをプリント
        if (mNewsList != null) {
            // Prints the list only in news mode; add-on mode has nothing to print here.
            mNewsList.print();
        }

        return true;
    }
}
