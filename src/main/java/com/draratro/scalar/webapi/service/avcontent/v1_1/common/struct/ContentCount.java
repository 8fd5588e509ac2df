package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * count has no initializer, so it is 0 until set.
 */
public class ContentCount {
    // Number of content
    public int count;
}
