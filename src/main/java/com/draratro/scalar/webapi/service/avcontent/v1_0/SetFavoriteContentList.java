/*
 * Declares a Service operation that takes a FavoriteContentList together with a
 * SetFavoriteContentListCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.FavoriteContentList;

public interface SetFavoriteContentList extends Service {
    int setFavoriteContentList(FavoriteContentList favoriteContentList, SetFavoriteContentListCallback setFavoriteContentListCallback);
}
