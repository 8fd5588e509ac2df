/*
 * Holds sync sample time and duration; shotMarkList sits outside equals and copy.
 */
package jp.co.draratro.playmemoriesmobile.library

data class VideoInfo(val syncSampleTime: Int, val duration: Int) {
    val shotMarkList = ArrayList<ShotMarkInfo>()
}
