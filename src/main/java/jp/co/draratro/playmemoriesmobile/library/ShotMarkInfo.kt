/*
 * Holds one shot mark's label and frame position. timeMillis stays 0 until getShotMarkList
 * converts the frame.
 */
package jp.co.draratro.playmemoriesmobile.library

data class ShotMarkInfo(
    val label: String,
    val frameCount: Int
) {
    var timeMillis: Int = 0
}
