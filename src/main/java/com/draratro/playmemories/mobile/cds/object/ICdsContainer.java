package com.draratro.playmemories.mobile.cds.object;

import java.util.ArrayList;

/**
 * A container of the camera's content directory (the root, or a date folder) whose children are
 * fetched by index and copied to the phone.
 */
public interface ICdsContainer extends ICdsObject {
    boolean canGetObjectAtOnce(int index);

    void cancelCopyObjects();

    void cancelGetObjects();

    void copyObjects(ArrayList<ICdsObject> cdsObjects, ICopyCdsItemCallback callback);

    String getId();

    int getMaxOrItemCount();

    String getName();

    void getObject(int index, IGetCdsObjectsCallback callback);

    void getObjects(int[] indexes, IGetCdsObjectsCallback callback);

    void getObjectsCount(IGetCdsObjectsCallback callback);
}
